/*
 * Caches the views of a contact row from its binding and wires two ItemClickListener instances.
 * Action 0 on the row layout opens the member menu, and action 1 on the action button toggles the
 * member's hidden state.
 */
package app.ui.list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.databinding.ContactBinding;

public final class ContactItemHolder extends ViewHolder {
    public final ContactAdapter adapter;
    public final Button actionButton;
    public final View divider;
    public final ImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;

    public ContactItemHolder(ContactAdapter adapter, ContactBinding contactBinding) {
        super((ConstraintLayout) contactBinding.root);
        this.adapter = adapter;
        this.icon = (ImageView) contactBinding.icon;
        this.titleView = (TextView) contactBinding.titleText;
        this.subtitleView = (TextView) contactBinding.subtitleText;
        this.divider = (View) contactBinding.divider;
        this.actionButton = (Button) contactBinding.actionButton;
        ItemClickListener itemClickListener = new ItemClickListener(this, 0);
        ((ConstraintLayout) contactBinding.rowLayout).setOnClickListener(itemClickListener);
        // Both listeners look up the contact by this holder's adapter position, so they act on
        // whatever contact the row is bound to at click time.
        this.actionButton.setOnClickListener(new ItemClickListener(this, 1));
    }
}
