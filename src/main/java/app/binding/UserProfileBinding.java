package app.binding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the profile form: gender field, save button and the date of birth, first name and last name inputs, with the layouts of all four fields.
 */
public final class UserProfileBinding implements ViewBinding {

   public final NestedScrollView root;

   public final AutoCompleteTextView genderInput;

   public final Button saveButton;

   public final TextInputEditText dateOfBirthInput;

   /** The date-of-birth field under the name the date picker callback (CallbackAdapter) uses. */
   public final TextInputEditText dateInput;

   /** The date-of-birth field under the name the save button's listener (ClickDispatcher) uses. */
   public final TextInputEditText birthDateInput;

   public final TextInputEditText firstNameInput;

   public final TextInputEditText lastNameInput;

   public final TextInputLayout dateOfBirthLayout;

   public final TextInputLayout firstNameLayout;

   public final TextInputLayout genderLayout;

   public final TextInputLayout lastNameLayout;

   public UserProfileBinding(NestedScrollView root, AutoCompleteTextView genderInput, Button saveButton, TextInputEditText dateOfBirthInput, TextInputEditText firstNameInput, TextInputEditText lastNameInput, TextInputLayout dateOfBirthLayout, TextInputLayout firstNameLayout, TextInputLayout genderLayout, TextInputLayout lastNameLayout) {
      this.root = root;
      this.genderInput = genderInput;
      this.saveButton = saveButton;
      this.dateOfBirthInput = dateOfBirthInput;
      this.dateInput = dateOfBirthInput;
      this.birthDateInput = dateOfBirthInput;
      this.firstNameInput = firstNameInput;
      this.lastNameInput = lastNameInput;
      this.dateOfBirthLayout = dateOfBirthLayout;
      this.firstNameLayout = firstNameLayout;
      this.genderLayout = genderLayout;
      this.lastNameLayout = lastNameLayout;
   }

   @Override
   public NestedScrollView getRoot() {
      return root;
   }
}
