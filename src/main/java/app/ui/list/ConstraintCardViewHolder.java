/*
 * Holds the text views, button and content layout of one ContactBinding card for DashboardAdapter.
 * Taps on that layout go to a ClickDispatcher that is given this holder.
 */
package app.ui.list;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

import app.contact.ContactBinding;

public final class ConstraintCardViewHolder extends ViewHolder {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView dateText;
    public final DashboardAdapter owner;
    public final ConstraintLayout container;
    public final Button actionButton;

    public ConstraintCardViewHolder(DashboardAdapter dashboardAdapter, ContactBinding binding) {
        super((MaterialCardView) binding.root);
        this.owner = dashboardAdapter;
        // Keeping the content layout as a field lets the adapter reach the view that carries the
        // click listener.
        this.container = (ConstraintLayout) binding.content;
        // The mapping differs from ActionViewHolder2: here heading is the title, while there note
        // is.
        this.titleText = (TextView) binding.heading;
        this.subtitleText = (TextView) binding.caption;
        this.detailText = (TextView) binding.note;
        this.dateText = (TextView) binding.label;
        this.actionButton = (Button) binding.button;
        container.setOnClickListener(new ClickDispatcher(14, this));
    }
}
