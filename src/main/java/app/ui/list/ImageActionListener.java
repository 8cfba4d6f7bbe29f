/*
 * Callbacks that GalleryViewHolder uses to hand off row actions and files it cannot open locally.
 */
package app.ui.list;

import android.widget.ImageView;

public interface ImageActionListener {
    void onItemAction(int position, String itemData);
    void loadImage(ImageView imageView, String imagePath);
}
