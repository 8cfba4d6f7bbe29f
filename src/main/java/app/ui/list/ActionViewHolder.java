/*
 * Holds the views of one MultiTypeAdapter row built from a ContactItemBinding: a leading icon, a
 * label and a trailing action icon, plus the adapter that created it.
 */
package app.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ContactItemBinding;
import app.listeners.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ActionViewHolder extends ViewHolder {
    public final MultiTypeAdapter adapter;

    public final ImageView iconView;
    public final TextView labelView;
    public final ImageView actionIcon;

    public ActionViewHolder(MultiTypeAdapter adapter2, ContactItemBinding actionButtonBinding) {
        super((ConstraintLayout) actionButtonBinding.root);
        this.adapter = adapter2;

        this.iconView = (ImageView) actionButtonBinding.iconView;
        this.labelView = (TextView) actionButtonBinding.labelView;
        this.actionIcon = (ImageView) actionButtonBinding.actionIcon;

        // Only the action icon is clickable. Its taps go to a ClickDispatcher built with code 11
        // and this holder, and the row root gets no listener here.
        this.actionIcon.setOnClickListener(new ClickDispatcher(11,this));
    }
}
