package app.binding;

import android.widget.Button;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the forgot username form: submit button, the contact and OTP inputs with their layouts, and the progress bar.
 */
public final class UserForgotUsernameBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final Button submitButton;

   public final TextInputEditText contactInput;

   public final TextInputLayout contactInputLayout;

   public final TextInputEditText otpInput;

   public final TextInputLayout otpLayout;

   /** The OTP layout under the name the response observer uses. */
   public final TextInputLayout otpInputLayout;

   public final ProgressBar progressBar;

   public UserForgotUsernameBinding(ConstraintLayout root, Button submitButton, TextInputEditText contactInput, TextInputLayout contactInputLayout, TextInputEditText otpInput, TextInputLayout otpLayout, ProgressBar progressBar) {
      this.root = root;
      this.submitButton = submitButton;
      this.contactInput = contactInput;
      this.contactInputLayout = contactInputLayout;
      this.otpInput = otpInput;
      this.otpLayout = otpLayout;
      this.otpInputLayout = otpLayout;
      this.progressBar = progressBar;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
