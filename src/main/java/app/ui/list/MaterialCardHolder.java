/*
 * Wraps a row whose root is the binding's MaterialCardView, keeping both the adapter and the whole
 * binding so later binding code can reach the row's views through it.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import views.ItemStatusBinding;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardHolder extends ViewHolder {

    public final ReferralListAdapter innerBinding;
    public final ItemStatusBinding cardBinding;

    public MaterialCardHolder(ReferralListAdapter adapter, ItemStatusBinding binding) {
        super((MaterialCardView) binding.root);

        innerBinding = adapter;
        cardBinding = binding;
    }

}
