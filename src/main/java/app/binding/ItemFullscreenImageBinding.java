package app.binding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.github.piasy.biv.view.BigImageView;

/**
 * Views of one page of the full-screen image pager (item_fullscreen_image): the zoomable image.
 */
public final class ItemFullscreenImageBinding implements ViewBinding {

   public final LinearLayout root;

   public final BigImageView imageView;

   public ItemFullscreenImageBinding(LinearLayout root, BigImageView imageView) {
      this.root = root;
      this.imageView = imageView;
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }
}
