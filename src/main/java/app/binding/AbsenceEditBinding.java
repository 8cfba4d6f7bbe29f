/*
 * Groups twelve views of one form behind final fields filled by a single constructor call; there
 * is no lookup and no logic, so the binding is only as right as the order in which its builder
 * passes the views.
 */
package app.binding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the absence edit form (AbsenceDetailsEditActivity): save button, detail input with its
 * layout, the type and duration dropdowns, the date inputs and the approver row.
 */
public final class AbsenceEditBinding implements ViewBinding {

   public final NestedScrollView root;

   public final Button saveButton;

   public final TextInputEditText detailInput;

   public final AutoCompleteTextView endDurationDropdown;

   public final AutoCompleteTextView startDurationDropdown;

   public final TextInputEditText endDateInput;

   public final TextInputEditText startDateInput;

   public final AutoCompleteTextView typeDropdown;

   public final ImageView approverImage;

   public final LinearLayout approverLayout;

   public final TextInputLayout detailLayout;

   public final TextView approverName;

   /**
    * Parameters of the same type sit side by side, end before start for both the duration
    * dropdowns and the date inputs, so swapping a pair compiles without complaint and reverses
    * which field the form reads; each value is stored unchanged and none is checked for null.
    */
   public AbsenceEditBinding(NestedScrollView root, Button saveButton, TextInputEditText detailInput, AutoCompleteTextView endDurationDropdown, AutoCompleteTextView startDurationDropdown, TextInputEditText endDateInput, TextInputEditText startDateInput, AutoCompleteTextView typeDropdown, ImageView approverImage, LinearLayout approverLayout, TextInputLayout detailLayout, TextView approverName) {
      this.root = root;
      this.saveButton = saveButton;
      this.detailInput = detailInput;
      this.endDurationDropdown = endDurationDropdown;
      this.startDurationDropdown = startDurationDropdown;
      this.endDateInput = endDateInput;
      this.startDateInput = startDateInput;
      this.typeDropdown = typeDropdown;
      this.approverImage = approverImage;
      this.approverLayout = approverLayout;
      this.detailLayout = detailLayout;
      this.approverName = approverName;
   }

   /**
    * Covariant override of ViewBinding.getRoot that hands back the NestedScrollView root itself,
    * so callers can use it as a scroll view without a cast.
    */
   @Override
   public NestedScrollView getRoot() {
      return root;
   }
}
