package app.binding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the holiday edit form (HolidayDetailsEditActivity): the save button, the date and
 * title inputs, the duration and visibility dropdowns and the title's input layout.
 */
public final class HolidayEditBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final Button saveButton;

   public final TextInputEditText dateInput;

   public final AutoCompleteTextView durationDropdown;

   public final TextInputEditText titleInput;

   public final AutoCompleteTextView visibilityDropdown;

   public final TextInputLayout titleLayout;

   /** The date input under the name HolidayEditObserver reads. */
   public final TextInputEditText mainView;

   public HolidayEditBinding(ConstraintLayout root, Button saveButton, TextInputEditText dateInput, AutoCompleteTextView durationDropdown, TextInputEditText titleInput, AutoCompleteTextView visibilityDropdown, TextInputLayout titleLayout) {
      this.root = root;
      this.saveButton = saveButton;
      this.dateInput = dateInput;
      this.durationDropdown = durationDropdown;
      this.titleInput = titleInput;
      this.visibilityDropdown = visibilityDropdown;
      this.titleLayout = titleLayout;
      this.mainView = dateInput;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
