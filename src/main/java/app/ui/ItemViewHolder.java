package app.ui;

import L1.o0_2;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.StateHolder;
import app.alvevel.ClickHandler;
import app.ui.list.ContentAdapter2;

public final class ItemViewHolder extends o0_2 {
    public final ContentAdapter2 adapter;
    public final LinearLayout container;
    public final TextView titleView;

    /**
     * primary must be a LinearLayout and becomes the item view, secondary a LinearLayout and
     * tertiary a TextView; other types throw at the casts.
     */
    public ItemViewHolder(ContentAdapter2 adapter, StateHolder stateHolder) {
        super((LinearLayout) stateHolder.primary);
        this.adapter = adapter;
        this.container = (LinearLayout) stateHolder.secondary;
        this.titleView = (TextView) stateHolder.tertiary;
        ((LinearLayout) stateHolder.primary).setOnClickListener(new ClickHandler(3, this));
    }
}
