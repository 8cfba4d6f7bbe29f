/*
 * Holds a row's linear layout, icon image and title text, and exposes each view under two field
 * names, so both sets of names point at the same three objects.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearItemBinding {
   
   public final LinearLayout rootView;
   
   public final ImageView imageView;
   
   public final TextView titleView;

   /** The names the Main Menu row holder reads: the same views. */
   public final LinearLayout root;

   public final ImageView icon;

   public final TextView title;

   public LinearItemBinding(LinearLayout rootView, ImageView imageView, TextView titleView) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.titleView = titleView;
      this.root = rootView;
      this.icon = imageView;
      this.title = titleView;
   }

}
