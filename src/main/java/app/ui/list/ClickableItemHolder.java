/*
 * Holds a linear list binding for a ChapterListAdapter row and makes only its title view
 * clickable, through a ClickDispatcher created with code 21 and this holder.
 */
package app.ui.list;

import app.binding.LinearListBinding;
import app.listeners.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ClickableItemHolder extends ViewHolder {

    public final ChapterListAdapter adapter;
    public final LinearListBinding binding;

    public ClickableItemHolder(ChapterListAdapter adapter, LinearListBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
        ClickDispatcher listener = new ClickDispatcher(21, this);
        binding.titleView.setOnClickListener(listener);
    }
}
