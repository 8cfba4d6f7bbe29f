/*
 * Holds one card in a DashboardAdapter list, exposing its title, value, label, button and divider
 * views. Taps on the card content go to a ClickDispatcher that receives this holder.
 * buildSpannable formats a two-line label and value text: the label is coloured with a colour
 * resource taken from the adapter's context, and the value line is shrunk.
 */
package app.ui.list;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.AppUtils;
import app.card.CardBinding;
import androidx.core.content.ContextCompat;
import com.google.android.material.card.MaterialCardView;

import java.time.ZoneId;

public final class DetailViewHolder extends ViewHolder {
    public final DashboardAdapter adapter;
    public final Button actionButton;
    public final View divider;
    public final TextView valueView;
    public final TextView labelView;
    public final TextView titleView;

    public DetailViewHolder(DashboardAdapter adapter, CardBinding binding) {
        super((MaterialCardView) binding.root);
        this.adapter = adapter;
        this.titleView = (TextView) binding.title;
        this.valueView = (TextView) binding.value;
        this.labelView = (TextView) binding.label;
        this.actionButton = (Button) binding.button;
        this.divider = (View) binding.divider;
        ((ConstraintLayout) binding.content).setOnClickListener(new ClickDispatcher(8, this));
    }

    /**
     * The label keeps full size in the muted colour, while everything from the newline on is drawn
     * at three-quarter size. For label Fee and value 500, the text is Fee, a newline, then 500;
     * the colour span covers indices 0 to 3 and the size span covers 3 to 7.
     */
    public final SpannableString buildSpannable(String label, String value) {
        String full = label + "\n" + value;

        SpannableString spannable = new SpannableString(full);

        Context context = this.adapter.context;
        ZoneId tz = AppUtils.indiaZone;
        int muteColor = ContextCompat.getColor(context, 2131099720);

        spannable.setSpan(
                new ForegroundColorSpan(muteColor),
                0,
                label.length(),
                34
        );

        spannable.setSpan(
                new RelativeSizeSpan(0.75f),
                label.length(),
                spannable.length(),
                34
        );

        return spannable;
    }
}
