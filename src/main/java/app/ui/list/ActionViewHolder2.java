/*
 * Holds the views of one card row for DashboardAdapter, taken from a ContactBinding whose root is
 * a MaterialCardView. Taps on the card's content layout go to a ClickDispatcher that is given this
 * holder.
 */
package app.ui.list;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

import app.contact.ContactBinding;

public final class ActionViewHolder2 extends ViewHolder {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final Button actionButton;
    public final DashboardAdapter owner;

    public ActionViewHolder2(DashboardAdapter dashboardAdapter, ContactBinding binding) {
        super((MaterialCardView) binding.root);
        this.owner = dashboardAdapter;
        TextView textView = (TextView) binding.caption;
        // The caption is hidden once, when the holder is created, so a row bound through this
        // holder shows no caption unless later code makes it visible again.
        textView.setVisibility(View.GONE);
        this.titleText = (TextView) binding.note;
        this.subtitleText = (TextView) binding.heading;
        this.detailText = (TextView) binding.label;
        this.actionButton = (Button) binding.button;
        // The listener goes on the content layout, not the card root, and the holder passes itself
        // so the dispatcher can reach these fields and owner.
        ClickDispatcher clickDispatcher = new ClickDispatcher(15, this);
        ((ConstraintLayout) binding.content).setOnClickListener(clickDispatcher);
    }
}
