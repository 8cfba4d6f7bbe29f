/*
 * Holds a recycler view with a title and a subtitle text view; the constructor takes a root view
 * group but keeps only these three children.
 */
package app.binding;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
   
   public final RecyclerView recyclerView;
   
   public final TextView titleView;
   
   public final TextView subtitleView;

   public RecyclerBinding(ViewGroup rootView, RecyclerView recyclerview, TextView titleView, TextView subtitleView) {
      this.recyclerView = recyclerview;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

}
