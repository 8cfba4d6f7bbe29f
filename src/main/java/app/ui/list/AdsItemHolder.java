/*
 * Holds the card binding for an ad row in MixedItemAdapter's mode 0, where binding fills the title
 * from the ad's text.
 */
package app.ui.list;

import androidx.cardview.widget.CardView;

import app.media.ItemSectionBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class AdsItemHolder extends ViewHolder {

    public final MixedItemAdapter adapter;
    public final ItemSectionBinding binding;

    public AdsItemHolder(MixedItemAdapter adapter, ItemSectionBinding binding) {
        super((CardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        // Only the action view gets this click listener, not the whole card.
        ClickHandler listener = new ClickHandler(1, this);
        ((CardView) binding.actionView).setOnClickListener(listener);
    }
}
