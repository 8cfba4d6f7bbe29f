/*
 * Holds a titled nested RecyclerView for one section row of ListSectionAdapter, and sends taps on
 * the title to a ClickDispatcher with code 22 and this holder.
 */
package app.ui.list;

import app.binding.LinearListBinding;
import app.listeners.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CommentsHolder extends ViewHolder {
    /**
     * The nested list is only exposed here; its adapter and layout manager are not set by this
     * constructor.
     */
    public final RecyclerView commentsList;
    public final ListSectionAdapter owner;
    public final TextView titleText;

    public CommentsHolder(ListSectionAdapter listSectionAdapter, LinearListBinding linearListBinding) {
        super(linearListBinding.rootView);
        this.owner = listSectionAdapter;
        this.titleText = linearListBinding.titleView;
        this.commentsList = linearListBinding.recyclerView;
        titleText.setOnClickListener(new ClickDispatcher(22, this));
    }
}
