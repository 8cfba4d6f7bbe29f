/*
 * Holds two final fields set once by the constructor. getRoot returns the root typed as
 * ConstraintLayout rather than View, so callers can use it without a cast.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the test paper list screen's root layout and its list.
 */
public final class PaperListBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final RecyclerView recyclerView;

   public PaperListBinding(ConstraintLayout root, RecyclerView recyclerView) {
      this.root = root;
      this.recyclerView = recyclerView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
