/*
 * Holds a card row's binding and its AdsAdapter, and routes clicks on the card view to a
 * ClickDispatcher created with code 18 and this holder.
 */
package app.ui.list;

import app.listeners.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemPairBinding;
import com.google.android.material.card.MaterialCardView;

public final class CardItemHolder extends ViewHolder {
    public final ItemPairBinding binding;
    public final AdsAdapter adapter;

    public CardItemHolder(AdsAdapter adapter, ItemPairBinding cardBinding) {
        super((MaterialCardView) cardBinding.r);
        this.adapter = adapter;
        this.binding = cardBinding;
        ((MaterialCardView) cardBinding.r).setOnClickListener(new ClickDispatcher(18, this));
    }
}
