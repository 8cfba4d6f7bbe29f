/*
 * Holds the icon and label views of one contact row belonging to a DashboardAdapter. The binding's
 * hidden view is set to GONE when the holder is created. A click on the row root goes to a
 * ClickDispatcher built with code 29 and this holder.
 */
package app.ui.list;

import app.contact.ContactBinding;
import app.listeners.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class InviteeItemHolder extends ViewHolder {

    public final DashboardAdapter adapter;

    public final ImageView iconView;

    public final TextView labelView;

    public InviteeItemHolder(DashboardAdapter DashboardInviteeHolder, ContactBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = DashboardInviteeHolder;

        this.iconView = (ImageView) binding.iconView;
        this.labelView = (TextView) binding.labelView;

        ((TextView) binding.hiddenView).setVisibility(View.GONE);

        ((ConstraintLayout) binding.root).setOnClickListener(
                new ClickDispatcher(29, this));
    }
}
