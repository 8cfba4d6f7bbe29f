package app.listeners;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.compat.TaskHandler;
import app.prefetch.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder {
    public final ImageView icon;
    public final ImageItemAdapter adapter;

    /**
     * The root of the binding's payload becomes the item view, and its owner is the icon image.
     */
    public ItemViewHolder(ImageItemAdapter adapter, TaskHandler binding) {
        super(((ConstraintLayout)binding.payload));
        this.adapter = adapter;
        this.icon = (ImageView)binding.owner;
    }
}
