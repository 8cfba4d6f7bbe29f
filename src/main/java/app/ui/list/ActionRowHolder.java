/*
 * Wraps one inflated row binding as a RecyclerView item and sends taps on the binding's y
 * ImageView to a ClickHandler with code 2 and this holder.
 */
package app.ui.list;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ActionRowHolder extends ViewHolder {
    public final app.binding.ItemRowBinding binding;
    public final ReferralListAdapter owner;

    public ActionRowHolder(ReferralListAdapter referralListAdapter, app.binding.ItemRowBinding viewBinding) {
        // The binding's r must be a ConstraintLayout or this cast fails at construction; that view
        // becomes the item view.
        super((ConstraintLayout) viewBinding.r);
        this.owner = referralListAdapter;
        this.binding = viewBinding;
        ((ImageView) viewBinding.y).setOnClickListener(new ClickHandler(2, this));
    }
}
