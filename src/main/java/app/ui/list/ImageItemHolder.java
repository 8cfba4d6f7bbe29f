/*
 * Holds a single image view for a ContentAdapter row; only the image view is kept from the
 * binding, while the root goes to the ViewHolder.
 */
package app.ui.list;

import android.widget.ImageView;

import app.binding.ContainerBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ImageItemHolder extends ViewHolder {
    public final ContentAdapter adapter;
    public final ImageView imageView;

    public ImageItemHolder(ContentAdapter adapter, ContainerBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.imageView = binding.imageView;
    }
}
