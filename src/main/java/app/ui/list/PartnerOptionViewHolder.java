/*
 * Holds one row built from an ItemPairBinding, together with the ResponseAdapter it belongs to.
 * The constructor makes the binding's LinearLayout the item view and attaches a ClickDispatcher
 * that receives this holder.
 */
package app.ui.list;

import app.listeners.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.LinearLayout;

import app.binding.ItemPairBinding;

public final class PartnerOptionViewHolder extends ViewHolder {

    public final ResponseAdapter adapter;
    public final ItemPairBinding binding;

    public PartnerOptionViewHolder(final ResponseAdapter adapter, final ItemPairBinding binding) {
        super((LinearLayout) binding.r);
        this.adapter = adapter;
        this.binding = binding;
        ((LinearLayout) binding.r).setOnClickListener(new ClickDispatcher(25, this));
    }
}
