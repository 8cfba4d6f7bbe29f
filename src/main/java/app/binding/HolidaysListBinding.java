package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the holidays list (HolidaysListActivity): firstView is the add button, secondView the
 * holiday list and thirdView the year tabs.
 */
public final class HolidaysListBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final FloatingActionButton firstView;

   public final RecyclerView secondView;

   public final TabLayout thirdView;

   public HolidaysListBinding(ConstraintLayout root, FloatingActionButton firstView, RecyclerView secondView, TabLayout thirdView) {
      this.root = root;
      this.firstView = firstView;
      this.secondView = secondView;
      this.thirdView = thirdView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
