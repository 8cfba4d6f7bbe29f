/*
 * Holds seven view references of a list screen, each set once in the constructor and final after
 * that; it performs no view lookups and keeps no other state.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of the absence list screen (AbsenceDetailsListActivity): the add button, the personal and
 * sick leave progress indicators and texts, and the absence list.
 */
public final class AbsenceListBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final FloatingActionButton addButton;

   public final CircularProgressIndicator personalLeavesProgress;

   public final CircularProgressIndicator sickLeavesProgress;

   public final RecyclerView recyclerView;

   public final TextView personalLeavesText;

   public final TextView sickLeavesText;

   /**
    * Each argument is stored as passed, with no null check; the two progress indicators and the
    * two texts come in personal-then-sick order, and swapping either pair still compiles because
    * the types match.
    */
   public AbsenceListBinding(ConstraintLayout root, FloatingActionButton addButton, CircularProgressIndicator personalLeavesProgress, CircularProgressIndicator sickLeavesProgress, RecyclerView recyclerView, TextView personalLeavesText, TextView sickLeavesText) {
      this.root = root;
      this.addButton = addButton;
      this.personalLeavesProgress = personalLeavesProgress;
      this.sickLeavesProgress = sickLeavesProgress;
      this.recyclerView = recyclerView;
      this.personalLeavesText = personalLeavesText;
      this.sickLeavesText = sickLeavesText;
   }

   /**
    * Returns the constructor's root with its concrete ConstraintLayout type.
    */
   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
