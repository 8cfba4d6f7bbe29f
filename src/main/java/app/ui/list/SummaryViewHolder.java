/*
 * Holds one summary card for SummaryAdapter. It maps the binding's primary, secondary and tertiary
 * texts to the title, total and active fields the adapter fills, and sends taps on the card to a
 * ClickHandler that receives this holder.
 */
package app.ui.list;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.list.ClickHandler;
import app.ui.list.SummaryAdapter;
import com.google.android.material.card.MaterialCardView;
import summary.ItemStatusBinding;

public final class SummaryViewHolder extends ViewHolder {
    public final SummaryAdapter adapter;
    public final TextView titleView;
    public final TextView totalView;
    public final TextView activeView;

    public SummaryViewHolder(SummaryAdapter adapter, ItemStatusBinding binding) {
        super((MaterialCardView) binding.root);
        this.adapter = adapter;
        MaterialCardView cardView = (MaterialCardView) binding.root;
        TextView textView = (TextView) binding.primaryText;
        this.titleView = textView;
        TextView textView2 = (TextView) binding.secondaryText;
        this.totalView = textView2;
        TextView textView3 = (TextView) binding.tertiaryText;
        this.activeView = textView3;
        cardView.setOnClickListener(new ClickHandler(6, this));
    }
}
