/*
 * Keeps the title and icon views of one row from LinearItemBinding along with its
 * MultiViewAdapter, and sends taps anywhere on the row to a ClickHandler built with this holder.
 */
package app.group.ui;

import app.binding.LinearItemBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.list.ClickHandler;
import app.ui.list.MultiViewAdapter;

import android.widget.ImageView;
import android.widget.TextView;

// Item View Holder Class
public final class ItemViewHolder extends ViewHolder {
    public final MultiViewAdapter adapter;
    public final TextView title;
    public final ImageView icon;

    public ItemViewHolder(MultiViewAdapter adapter, LinearItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.title = binding.title;
        this.icon = binding.icon;

        binding.root.setOnClickListener(new ClickHandler(23, this));
    }
}
