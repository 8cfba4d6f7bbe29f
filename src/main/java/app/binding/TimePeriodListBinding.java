/*
 * Keeps the time period screen's views in final fields set once by the constructor; getRoot
 * returns the ConstraintLayout typed as such.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.iblib.utils.LCEERecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the time period list screen: its add button and its period list.
 */
public final class TimePeriodListBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final FloatingActionButton addButton;

   /**
    * Typed as LCEERecyclerView rather than a plain RecyclerView, so callers can use that class's
    * own methods without a cast.
    */
   public final LCEERecyclerView periodList;

   public TimePeriodListBinding(ConstraintLayout root, FloatingActionButton addButton, LCEERecyclerView periodList) {
      this.root = root;
      this.addButton = addButton;
      this.periodList = periodList;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
