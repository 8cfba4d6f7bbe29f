/*
 * Holds a list screen's linear root, its recycler view and a title text view as final references,
 * which the constructor copies once.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearListBinding {
   
   public final LinearLayout rootView;
   
   public final RecyclerView recyclerView;
   
   public final TextView titleView;

   public LinearListBinding(LinearLayout rootView, RecyclerView recyclerview, TextView titleView) {
      this.rootView = rootView;
      this.recyclerView = recyclerview;
      this.titleView = titleView;
   }

}
