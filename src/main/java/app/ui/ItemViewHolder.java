/*
 * View holder for one text row in ContentAdapter2, keeping the adapter and the bound views so
 * later code can reach them without looking them up again.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.RecyclerStringBinding;
import app.alvevel.ClickHandler;
import app.ui.list.ContentAdapter2;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ContentAdapter2 adapter;
    public final LinearLayout container;
    public final TextView titleView;

    public ItemViewHolder(ContentAdapter2 adapter, RecyclerStringBinding stateHolder) {
        // The binding root must be a LinearLayout; it becomes the holder's itemView.
        super((LinearLayout) stateHolder.root);
        this.adapter = adapter;
        this.container = (LinearLayout) stateHolder.container;
        // Clicks on the whole row go to a ClickHandler that receives this holder, so the handler
        // can use the adapter and views stored here.
        this.titleView = (TextView) stateHolder.text;
        ((LinearLayout) stateHolder.root).setOnClickListener(new ClickHandler(3, this));
    }
}
