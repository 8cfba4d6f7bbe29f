/*
 * Gathers the task edit screen's views into final fields, so the screen's code reads them without
 * repeated lookups; the constructor fills every field once, and getRoot returns the root
 * ConstraintLayout typed as such. The binding has no behaviour of its own: it keeps no state
 * beyond these references and checks none of them, so a null passed in surfaces only when a caller
 * touches that field.
 */
package app.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the task edit screen: save button, active check box, day chips, owner and loading sections, add button, photo, list, detail/end/start inputs with their layouts, and the assignee texts.
 */
public final class TaskEditDetailsBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final Button saveButton;

   public final CheckBox activeCheckBox;

   /**
    * Stored next to the three Chip fields below but not linked to them; the binding never asks the
    * group for its children.
    */
   public final ChipGroup dayChipGroup;

   public final Chip defaultChip;

   public final Chip secondChip;

   public final Chip thirdChip;

   public final ConstraintLayout ownerLayout;

   public final ConstraintLayout loadingLayout;

   public final FloatingActionButton fab;

   public final ImageView photoView;

   public final RecyclerView recyclerView;

   /**
    * Inputs and their TextInputLayouts arrive as separate parameters, and nothing here pairs an
    * input with its layout, so which layout goes with which input depends only on what the caller
    * passes.
    */
   public final TextInputEditText titleInput;

   public final TextInputEditText endInput;

   public final TextInputEditText startInput;

   public final TextInputLayout detailLayout;

   public final TextInputLayout endTimeLayout;

   public final TextInputLayout startTimeLayout;

   public final TextView assigneeLabel;

   public final TextView assigneeName;

   public final TextView thirdText;

   /**
    * Twenty-one parameters assigned in declared order; same-typed neighbours can be swapped
    * without a compile error, such as the three ConstraintLayouts, three Chips, three
    * TextInputEditTexts, three TextInputLayouts or three TextViews.
    */
   public TaskEditDetailsBinding(ConstraintLayout root, Button saveButton, CheckBox activeCheckBox, ChipGroup dayChipGroup, Chip defaultChip, Chip secondChip, Chip thirdChip, ConstraintLayout ownerLayout, ConstraintLayout loadingLayout, FloatingActionButton fab, ImageView photoView, RecyclerView recyclerView, TextInputEditText titleInput, TextInputEditText endInput, TextInputEditText startInput, TextInputLayout detailLayout, TextInputLayout endTimeLayout, TextInputLayout startTimeLayout, TextView assigneeLabel, TextView assigneeName, TextView thirdText) {
      this.root = root;
      this.saveButton = saveButton;
      this.activeCheckBox = activeCheckBox;
      this.dayChipGroup = dayChipGroup;
      this.defaultChip = defaultChip;
      this.secondChip = secondChip;
      this.thirdChip = thirdChip;
      this.ownerLayout = ownerLayout;
      this.loadingLayout = loadingLayout;
      this.fab = fab;
      this.photoView = photoView;
      this.recyclerView = recyclerView;
      this.titleInput = titleInput;
      this.endInput = endInput;
      this.startInput = startInput;
      this.detailLayout = detailLayout;
      this.endTimeLayout = endTimeLayout;
      this.startTimeLayout = startTimeLayout;
      this.assigneeLabel = assigneeLabel;
      this.assigneeName = assigneeName;
      this.thirdText = thirdText;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
