/*
 * Keeps the whole ContactItemBinding for MixedItemAdapter, so binding code reads views from it
 * directly. Taps on the card root go to a ClickHandler that is given this holder.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

import app.binding.ContactItemBinding;

public final class GenericCardViewHolder extends ViewHolder {
    public final ContactItemBinding binding;
    public final MixedItemAdapter owner;

    public GenericCardViewHolder(MixedItemAdapter contactViewHolder, ContactItemBinding contactItemBinding) {
        super((MaterialCardView) contactItemBinding.root);
        this.owner = contactViewHolder;
        this.binding = contactItemBinding;
        ((MaterialCardView) contactItemBinding.root).setOnClickListener(new ClickHandler(17, this));
    }
}
