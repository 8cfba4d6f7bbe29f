/*
 * Keeps the subject details screen's views in final fields set once by the constructor; getRoot
 * returns the ConstraintLayout typed as such, so callers need no cast.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the subject details screen: its toolbar include and its topic list.
 */
public final class StudySubjectDetailsBinding implements ViewBinding {

   public final ConstraintLayout root;

   /**
    * A nested binding, not a view: the toolbar is reached through that binding's own fields.
    */
   public final ToolbarViewBinding toolbar;

   public final RecyclerView container;

   public StudySubjectDetailsBinding(ConstraintLayout root, ToolbarViewBinding toolbar, RecyclerView container) {
      this.root = root;
      this.toolbar = toolbar;
      this.container = container;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
