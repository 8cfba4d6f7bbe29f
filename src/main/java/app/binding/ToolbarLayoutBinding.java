/*
 * Holds the image, scroll view and material toolbar of a coordinator layout; the root passed to
 * either constructor is not kept.
 */
package app.binding;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarLayoutBinding {
   
   public final ImageView image;
   
   public final NestedScrollView scrollView;
   
   public final MaterialToolbar toolbar;

   public ToolbarLayoutBinding(CoordinatorLayout rootView, ImageView image, NestedScrollView scrollview, MaterialToolbar toolbar) {
      this.image = image;
      this.scrollView = scrollview;
      this.toolbar = toolbar;
   }

   /**
    * Makes the same assignments as the first constructor, with the toolbar and scroll view
    * parameters in swapped order, so both orders produce identical fields.
    */
   public ToolbarLayoutBinding(CoordinatorLayout rootView, ImageView image, MaterialToolbar toolbar, NestedScrollView scrollview) {
      this.image = image;
      this.toolbar = toolbar;
      this.scrollView = scrollview;
   }

}
