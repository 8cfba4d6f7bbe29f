/*
 * Keeps two final view references, both set by the constructor.
 */
package app.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the splash screen's root layout and its splash image.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final ImageView splashImage;

   /**
    * Assigns both arguments directly, with no null check.
    */
   public ActivitySplashScreenBinding(ConstraintLayout root, ImageView splashImage) {
      this.root = root;
      this.splashImage = splashImage;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
