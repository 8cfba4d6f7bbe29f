package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.iblib.utils.LCEERecyclerView;

/**
 * Views of the purchased courses screen (CoursePurchasedActivity): the course grid, which also
 * shows the empty state.
 */
public final class CoursePurchasedBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final LCEERecyclerView recyclerView;

   public CoursePurchasedBinding(ConstraintLayout root, LCEERecyclerView recyclerView) {
      this.root = root;
      this.recyclerView = recyclerView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
