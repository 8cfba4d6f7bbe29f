package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an image, a list and a title. The root view passed to the constructor is not kept.
 */
public final class ListHeaderBinding {
   
   public final ImageView imageView;
   
   public final RecyclerView recyclerView;
   
   public final TextView titleView;

   public ListHeaderBinding(ConstraintLayout rootView, ImageView imageView, RecyclerView recyclerview, TextView titleView) {
      this.imageView = imageView;
      this.recyclerView = recyclerview;
      this.titleView = titleView;
   }

}
