package app.binding;

import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the e-mail update screen (EmailUpdateActivity): the submit button, its progress bar
 * and the e-mail input with its layout.
 */
public final class EmailUpdateBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final Button submitButton;

   public final ProgressBar progressBar;

   public final TextInputEditText emailInput;

   public final TextInputLayout emailLayout;

   /** The submit button under the name ActionClickListener reads. */
   public final Button actionButton;

   public EmailUpdateBinding(ConstraintLayout root, Button submitButton, ProgressBar progressBar, TextInputEditText emailInput, TextInputLayout emailLayout) {
      this.root = root;
      this.submitButton = submitButton;
      this.progressBar = progressBar;
      this.emailInput = emailInput;
      this.emailLayout = emailLayout;
      this.actionButton = submitButton;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
