/*
 * Exposes the image viewer's root and its list of images as final fields set once in the
 * constructor.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the full-screen image viewer (FullScreenImageActivity): the paged image list.
 */
public final class FullScreenImageBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final RecyclerView recyclerView;

   public FullScreenImageBinding(ConstraintLayout root, RecyclerView recyclerView) {
      this.root = root;
      this.recyclerView = recyclerView;
   }

   @Override
   public ConstraintLayout getRoot() {
      // getRoot here is declared with the narrower ConstraintLayout return type, so callers get
      // the root without a cast.
      return root;
   }
}
