/*
 * Keeps the timetable edit screen's views in final fields filled once by the constructor; getRoot
 * returns the root ConstraintLayout typed as such. The binding only stores references, so reading
 * and checking what the fields hold is left to the caller.
 */
package app.binding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the timetable edit screen: its save button, the day, period, subject, teacher and year group fields, the start and end date inputs and the period layout.
 */
public final class TimetableEditDetailsBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final Button saveButton;

   /**
    * The day, period, subject, teacher and year group fields are AutoCompleteTextViews, so the
    * caller can attach a suggestion adapter to each of them; the two date fields are plain text
    * inputs.
    */
   public final AutoCompleteTextView dayField;

   public final TextInputEditText endDateField;

   public final AutoCompleteTextView periodField;

   public final TextInputEditText startDateField;

   public final AutoCompleteTextView subjectField;

   public final AutoCompleteTextView teacherField;

   public final AutoCompleteTextView yearGroupField;

   /**
    * The only TextInputLayout field: the binding keeps no layout for any of the other fields.
    */
   public final TextInputLayout periodLayout;

   public TimetableEditDetailsBinding(ConstraintLayout root, Button saveButton, AutoCompleteTextView dayField, TextInputEditText endDateField, AutoCompleteTextView periodField, TextInputEditText startDateField, AutoCompleteTextView subjectField, AutoCompleteTextView teacherField, AutoCompleteTextView yearGroupField, TextInputLayout periodLayout) {
      this.root = root;
      this.saveButton = saveButton;
      this.dayField = dayField;
      this.endDateField = endDateField;
      this.periodField = periodField;
      this.startDateField = startDateField;
      this.subjectField = subjectField;
      this.teacherField = teacherField;
      this.yearGroupField = yearGroupField;
      this.periodLayout = periodLayout;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
