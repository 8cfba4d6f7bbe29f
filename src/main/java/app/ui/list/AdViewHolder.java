/*
 * Holds one inflated ad card for AdsAdapter. It keeps the binding and the owning adapter so the
 * bind code can reach the card's views and the adapter context. It also attaches a ClickDispatcher
 * built with this holder to the card root.
 */
package app.ui.list;

import app.listeners.ClickDispatcher;
import app.binding.AdCardBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

public final class AdViewHolder extends ViewHolder {
    public final AdCardBinding binding;
    public final AdsAdapter owner;

    public AdViewHolder(AdsAdapter owner, AdCardBinding binding) {
        super((MaterialCardView) binding.primary);
        this.owner = owner;
        this.binding = binding;
        MaterialCardView cardView = (MaterialCardView) binding.primary;
        cardView.setOnClickListener(new ClickDispatcher(12, this));
    }
}
