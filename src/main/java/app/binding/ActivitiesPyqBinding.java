/*
 * Holds the root and one list view, both fixed at construction.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the activities / PYQ subject screen (ActivitiesPyqSubjectActivity): the subject list.
 */
public final class ActivitiesPyqBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final RecyclerView recyclerView;

   /**
    * Stores both views as given, with no null check.
    */
   public ActivitiesPyqBinding(ConstraintLayout root, RecyclerView recyclerView) {
      this.root = root;
      this.recyclerView = recyclerView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
