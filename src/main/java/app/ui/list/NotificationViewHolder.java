package app.ui.list;

import app.listeners.ClickDispatcher;
import app.media.ItemSectionBinding;
import L1.o0_2;

import androidx.cardview.widget.CardView;

public final class NotificationViewHolder extends o0_2 {

    public final MixedItemAdapter adapter;
    public final ItemSectionBinding binding;

    public NotificationViewHolder(MixedItemAdapter adapter, ItemSectionBinding binding) {
        super((CardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        // The click listener goes on the card, not the root, and is set once per holder.
        ClickDispatcher ref = new ClickDispatcher(19, this);
        ((CardView) binding.card).setOnClickListener(ref);
    }
}
