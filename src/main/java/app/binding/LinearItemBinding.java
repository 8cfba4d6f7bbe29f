package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a linear row's root, image and title, assigned once.
 */
public final class LinearItemBinding {
   
   public final LinearLayout rootView;
   
   public final ImageView imageView;
   
   public final TextView titleView;

   public LinearItemBinding(LinearLayout rootView, ImageView imageView, TextView titleView) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.titleView = titleView;
   }

}
