/*
 * Holds twelve final view references of one form, all set by the constructor; seven of them are
 * dropdowns of the same type, so what each field means depends only on the order in which the
 * builder passes them.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the school weekdays form (AttendanceWeekdaysActivity): the save button, the seven
 * day-type dropdowns and the start and end date inputs.
 */
public final class AttendanceWeekdaysBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final Button saveButton;

   public final View divider;

   /**
    * Seven AutoCompleteTextView fields follow in a row; nothing here ties them to particular days,
    * only their names and their constructor positions.
    */
   public final AutoCompleteTextView firstHalfDropdown;

   public final AutoCompleteTextView morningDropdown;

   public final AutoCompleteTextView secondHalfDropdown;

   public final AutoCompleteTextView sundayDropdown;

   public final AutoCompleteTextView optionalDropdown;

   public final AutoCompleteTextView saturdayDropdown;

   public final AutoCompleteTextView offDayDropdown;

   public final TextInputEditText startDateInput;

   public final TextInputEditText endDateInput;

   /**
    * Each argument is assigned as given, with no null check; the seven dropdowns and the two date
    * inputs share types, so any swapped pair still compiles and binds the wrong field.
    */
   public AttendanceWeekdaysBinding(ConstraintLayout root, Button saveButton, View divider, AutoCompleteTextView firstHalfDropdown, AutoCompleteTextView morningDropdown, AutoCompleteTextView secondHalfDropdown, AutoCompleteTextView sundayDropdown, AutoCompleteTextView optionalDropdown, AutoCompleteTextView saturdayDropdown, AutoCompleteTextView offDayDropdown, TextInputEditText startDateInput, TextInputEditText endDateInput) {
      this.root = root;
      this.saveButton = saveButton;
      this.divider = divider;
      this.firstHalfDropdown = firstHalfDropdown;
      this.morningDropdown = morningDropdown;
      this.secondHalfDropdown = secondHalfDropdown;
      this.sundayDropdown = sundayDropdown;
      this.optionalDropdown = optionalDropdown;
      this.saturdayDropdown = saturdayDropdown;
      this.offDayDropdown = offDayDropdown;
      this.startDateInput = startDateInput;
      this.endDateInput = endDateInput;
   }

   /**
    * Returns the root with its concrete ConstraintLayout type, a covariant override of getRoot.
    */
   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
