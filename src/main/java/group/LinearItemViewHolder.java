package group;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.LinearItemBinding;
import app.ui.list.MultiViewAdapter;

/**
 * Row of an icon and a title (MultiViewAdapter mode 7); the adapter sets both when binding.
 */
public final class LinearItemViewHolder extends ViewHolder {
    public final MultiViewAdapter adapter;
    public final ImageView icon;
    public final TextView title;

    public LinearItemViewHolder(MultiViewAdapter adapter, LinearItemBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.icon = binding.imageView;
        this.title = binding.titleView;
    }
}
