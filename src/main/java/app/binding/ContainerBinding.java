/*
 * Holds the root constraint layout and one image view of a layout as final references, which the
 * constructor sets once.
 */
package app.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding {
   
   public final ConstraintLayout rootView;
   
   public final ImageView imageView;

   public ContainerBinding(ConstraintLayout rootView, ImageView imageView) {
      this.rootView = rootView;
      this.imageView = imageView;
   }

}
