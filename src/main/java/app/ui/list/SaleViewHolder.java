/*
 * Holds one sale card. It keeps its SaleAdapter, from which binding reads layoutMode and context,
 * and its GifPanelBinding, and on construction it attaches a ClickHandler to the card root.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.binding.GifPanelBinding;

import com.google.android.material.card.MaterialCardView;

public final class SaleViewHolder extends ViewHolder {
    public final SaleAdapter adapter;
    public final GifPanelBinding binding;

    public SaleViewHolder(SaleAdapter adapter, GifPanelBinding binding) {
        super((MaterialCardView) binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
        ((MaterialCardView) binding.rootView).setOnClickListener(new ClickHandler(3, this));
    }
}
