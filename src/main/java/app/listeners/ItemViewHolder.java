/*
 * Holds one RecyclerView row built from a binding: the payload, cast to ConstraintLayout, becomes
 * the row's root view and the owner, cast to ImageView, becomes its icon.
 */
package app.listeners;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.compat.TaskHandler;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final RecyclerView.Adapter adapter;

    public ItemViewHolder(RecyclerView.Adapter adapter, TaskHandler binding) {
        super(((ConstraintLayout)binding.payload));
        this.adapter = adapter;
        this.icon = (ImageView)binding.owner;
    }
}
