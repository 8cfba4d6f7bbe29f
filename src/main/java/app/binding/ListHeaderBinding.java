/*
 * Holds a header's constraint root, close image, recycler view and title text, and implements
 * ViewBinding so callers get the root through getRoot. The constructor assigns each view to two
 * fields: icon, recycler and title are aliases of buttonClose, recyclerView and titleHeader.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListHeaderBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final ImageView buttonClose;
   
   public final RecyclerView recyclerView;
   
   public final TextView titleHeader;

   /** The names MainMenuFragment reads (item_list_header): the same three views. */
   public final ImageView icon;

   public final RecyclerView recycler;

   public final TextView title;

   public ListHeaderBinding(ConstraintLayout rootView, ImageView buttonClose, RecyclerView recyclerview, TextView titleHeader) {
      this.root = rootView;
      this.buttonClose = buttonClose;
      this.recyclerView = recyclerview;
      this.titleHeader = titleHeader;
      this.icon = buttonClose;
      this.recycler = recyclerview;
      this.title = titleHeader;
   }

   /**
    * Returns the constraint layout passed as rootView.
    */
   @Override
   public View getRoot() {
      return this.root;
   }
}
