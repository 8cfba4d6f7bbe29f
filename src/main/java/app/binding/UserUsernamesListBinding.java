/*
 * Keeps the usernames screen's views in final fields set once by the constructor; getRoot returns
 * the ConstraintLayout typed as such.
 */
package app.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the usernames list screen's root layout, its list and its title.
 */
public final class UserUsernamesListBinding implements ViewBinding {

   public final ConstraintLayout root;

   /**
    * A plain RecyclerView; the binding sets no adapter or layout manager, so the caller must.
    */
   public final RecyclerView recyclerView;

   public final TextView titleView;

   public UserUsernamesListBinding(ConstraintLayout root, RecyclerView recyclerView, TextView titleView) {
      this.root = root;
      this.recyclerView = recyclerView;
      this.titleView = titleView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
