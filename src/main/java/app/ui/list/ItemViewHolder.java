/*
 * Holds one row of a MultiViewAdapter list, keeping its label, icon and divider views for binding.
 * Taps on the whole row go to a ClickDispatcher that receives this holder, so the dispatcher can
 * reach the adapter and the row's views through it.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.ClickDispatcher;
import app.media.ItemSectionBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.list.MultiViewAdapter;

public final class ItemViewHolder extends ViewHolder {
    public final MultiViewAdapter adapter;
    public final View divider;
    public final ImageView imageView;
    public final TextView nameView;

    public ItemViewHolder(MultiViewAdapter adapter, ItemSectionBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.nameView = (TextView) binding.label;
        this.imageView = (ImageView) binding.icon;
        this.divider = (View) binding.divider;
        ((LinearLayout) binding.root).setOnClickListener(new ClickDispatcher(26, this));
    }
}
