package app.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the attendance marking screen (AttendanceMarkActivity): the save button, the
 * mark-all and SMS check boxes, the two edit rows shown only for today, and the student list.
 */
public final class AttendanceMarkBinding implements ViewBinding {

   public final LinearLayout root;

   public final Button saveButton;

   public final CheckBox selectAllCheckBox;

   public final CheckBox checkBox;

   public final LinearLayout editLayout;

   public final LinearLayout editActionsLayout;

   public final RecyclerView recyclerView;

   public AttendanceMarkBinding(LinearLayout root, Button saveButton, CheckBox selectAllCheckBox, CheckBox checkBox, LinearLayout editLayout, LinearLayout editActionsLayout, RecyclerView recyclerView) {
      this.root = root;
      this.saveButton = saveButton;
      this.selectAllCheckBox = selectAllCheckBox;
      this.checkBox = checkBox;
      this.editLayout = editLayout;
      this.editActionsLayout = editActionsLayout;
      this.recyclerView = recyclerView;
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }
}
