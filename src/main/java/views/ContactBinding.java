package views;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the test paper assign screen: its two buttons, schedule check box, list, date input and title.
 */
public final class ContactBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final Button primaryButton;

   public final Button secondaryButton;

   public final CheckBox scheduleCheckBox;

   public final RecyclerView recyclerView;

   public final TextInputEditText dateInput;

   public final TextInputLayout dateInputLayout;

   public final TextView titleText;

   /** The schedule date field and its layout under the names the schedule check box's listener (CheckChangeListener) uses. */
   public final TextInputEditText optionalInput;

   public final TextInputLayout optionalInputLayout;

   public ContactBinding(ConstraintLayout root, Button primaryButton, Button secondaryButton, CheckBox scheduleCheckBox, RecyclerView recyclerView, TextInputEditText dateInput, TextInputLayout dateInputLayout, TextView titleText) {
      this.root = root;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.scheduleCheckBox = scheduleCheckBox;
      this.recyclerView = recyclerView;
      this.dateInput = dateInput;
      this.dateInputLayout = dateInputLayout;
      this.titleText = titleText;
      this.optionalInput = dateInput;
      this.optionalInputLayout = dateInputLayout;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
