/*
 * Holds one card row for MixedItemAdapter, keeping both the adapter and the ItemSectionBinding on
 * the holder. The constructor hands the item's root view to ViewHolder and attaches a
 * ClickDispatcher, built from selector 19 and this holder, to the card.
 */
package app.ui.list;

import app.listeners.ClickDispatcher;
import app.media.ItemSectionBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.cardview.widget.CardView;

public final class NotificationViewHolder extends ViewHolder {

    public final MixedItemAdapter adapter;
    public final ItemSectionBinding binding;

    public NotificationViewHolder(MixedItemAdapter adapter, ItemSectionBinding binding) {
        super((CardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        ClickDispatcher ref = new ClickDispatcher(19, this);
        ((CardView) binding.card).setOnClickListener(ref);
    }
}
