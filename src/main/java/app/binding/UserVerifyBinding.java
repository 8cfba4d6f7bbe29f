package app.binding;

import android.widget.Button;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the account verification form: submit button, progress bar and the mobile, OTP, password and username inputs with their layouts.
 */
public final class UserVerifyBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final Button buttonSubmit;

   public final ProgressBar progressBar;

   public final TextInputEditText inputMobile;

   public final TextInputLayout layoutMobile;

   public final TextInputEditText inputOtp;

   public final TextInputLayout layoutOtp;

   /** The OTP layout under the name the verify observer uses. */
   public final TextInputLayout verificationLayout;

   /** The mobile number layout, locked by the verify observer once the OTP went to that number. */
   public final TextInputLayout requestButton;

   public final TextInputEditText inputPassword;

   public final TextInputLayout layoutPassword;

   public final TextInputEditText inputUsername;

   public final TextInputLayout layoutUsername;

   public UserVerifyBinding(ConstraintLayout root, Button buttonSubmit, ProgressBar progressBar, TextInputEditText inputMobile, TextInputLayout layoutMobile, TextInputEditText inputOtp, TextInputLayout layoutOtp, TextInputEditText inputPassword, TextInputLayout layoutPassword, TextInputEditText inputUsername, TextInputLayout layoutUsername) {
      this.root = root;
      this.buttonSubmit = buttonSubmit;
      this.progressBar = progressBar;
      this.inputMobile = inputMobile;
      this.layoutMobile = layoutMobile;
      this.inputOtp = inputOtp;
      this.layoutOtp = layoutOtp;
      this.verificationLayout = layoutOtp;
      this.requestButton = layoutMobile;
      this.inputPassword = inputPassword;
      this.layoutPassword = layoutPassword;
      this.inputUsername = inputUsername;
      this.layoutUsername = layoutUsername;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
