/*
 * Holds three text views from an ItemRowBinding, using its r field as the MaterialCardView item
 * view and B, D and C as the name, count and date views. It sets no listeners.
 */
package app.ui.list;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;
import app.binding.ItemRowBinding;

public final class SummaryViewHolder2 extends ViewHolder {
    public final TextView nameText;
    public final TextView countText;
    public final TextView dateText;

    public SummaryViewHolder2(ItemRowBinding binding) {
        super((MaterialCardView) binding.r);
        this.nameText = (TextView) binding.B;
        this.countText = (TextView) binding.D;
        this.dateText = (TextView) binding.C;
    }
}
