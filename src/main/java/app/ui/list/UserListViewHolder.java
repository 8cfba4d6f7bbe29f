/*
 * Holds a row built from a TaskHandler. Its payload, cast to ConstraintLayout, becomes the item
 * view and gets a ClickDispatcher that receives this holder, and its owner field, cast to
 * TextView, is kept as titleView alongside the ContentAdapter2.
 */
package app.ui.list;

import app.compat.TaskHandler;
import app.listeners.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class UserListViewHolder extends ViewHolder {
    public final ContentAdapter2 adapter;
    public final TextView titleView;

    public UserListViewHolder(ContentAdapter2 adapter, TaskHandler view) {
        super(((ConstraintLayout) view.payload));
        this.adapter = adapter;
        this.titleView = (TextView) view.owner;
        ((ConstraintLayout) view.payload).setOnClickListener(new ClickDispatcher(24, this));
    }
}
