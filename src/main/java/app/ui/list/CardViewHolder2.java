/*
 * Wraps one section card for ListSectionAdapter. The card root becomes the item view, and a
 * ClickHandler built with this holder is attached to the binding's inner cardView rather than to
 * the root.
 */
package app.ui.list;

import androidx.cardview.widget.CardView;

import app.media.ItemSectionBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CardViewHolder2 extends ViewHolder {
    public final ItemSectionBinding binding;
    public final ListSectionAdapter owner;

    public CardViewHolder2(ListSectionAdapter context, ItemSectionBinding binding) {
        super((CardView) binding.root);
        this.owner = context;
        this.binding = binding;
        ClickHandler cardLayout = new ClickHandler(15, this);
        ((CardView) binding.cardView).setOnClickListener(cardLayout);
    }

}
