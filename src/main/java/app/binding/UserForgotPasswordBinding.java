/*
 * Holds the forgot password form's views as final fields, set once by the constructor and read by
 * the code that drives the form; getRoot returns the ConstraintLayout typed as such. Each input is
 * stored beside its TextInputLayout, so a caller can read text from one and show an error or hint
 * on the other.
 */
package app.binding;

import android.widget.Button;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the forgot password form: submit button, progress bar and the confirm password, new password, OTP and username inputs with their layouts.
 */
public final class UserForgotPasswordBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final Button submitButton;

   /**
    * Kept as its own field; the binding never changes its visibility, so showing or hiding it is
    * up to the caller.
    */
   public final ProgressBar progressBar;

   public final TextInputEditText confirmPasswordInput;

   public final TextInputLayout confirmPasswordLayout;

   public final TextInputEditText newPasswordInput;

   public final TextInputLayout newPasswordLayout;

   public final TextInputEditText otpInput;

   public final TextInputLayout otpLayout;

   public final TextInputEditText usernameInput;

   public final TextInputLayout usernameLayout;

   /**
    * Parameters come as input-then-layout pairs after the button and progress bar; swapping two
    * inputs or two layouts still compiles but ties text to the wrong field's error display.
    */
   public UserForgotPasswordBinding(ConstraintLayout root, Button submitButton, ProgressBar progressBar, TextInputEditText confirmPasswordInput, TextInputLayout confirmPasswordLayout, TextInputEditText newPasswordInput, TextInputLayout newPasswordLayout, TextInputEditText otpInput, TextInputLayout otpLayout, TextInputEditText usernameInput, TextInputLayout usernameLayout) {
      this.root = root;
      this.submitButton = submitButton;
      this.progressBar = progressBar;
      this.confirmPasswordInput = confirmPasswordInput;
      this.confirmPasswordLayout = confirmPasswordLayout;
      this.newPasswordInput = newPasswordInput;
      this.newPasswordLayout = newPasswordLayout;
      this.otpInput = otpInput;
      this.otpLayout = otpLayout;
      this.usernameInput = usernameInput;
      this.usernameLayout = usernameLayout;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
