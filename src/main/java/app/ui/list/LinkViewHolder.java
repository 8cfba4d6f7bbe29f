/*
 * Holds a label text and a value text from an ItemSectionBinding card for ContentAdapter. Taps
 * anywhere on the card root go to a ClickHandler that is given this holder.
 */
package app.ui.list;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

import app.media.ItemSectionBinding;

public final class LinkViewHolder extends ViewHolder {

    public final TextView labelText;
    public final TextView valueText;
    public final ContentAdapter owner;

    public LinkViewHolder(ContentAdapter owner, ItemSectionBinding binding) {
        super((MaterialCardView) binding.root);
        this.owner = owner;
        this.labelText = (TextView) binding.heading;
        this.valueText = (TextView) binding.caption;
        ((MaterialCardView) binding.root).setOnClickListener(new ClickHandler(18, this));
    }
}
