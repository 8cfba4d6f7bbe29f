package app.binding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the login screen (LoginActivity), in layout order: first the progress bar, second the
 * login button, third / fourth the password input and its layout, fifth / sixth the username
 * input and its layout, seventh to ninth the three link texts.
 */
public final class LoginBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final ProgressBar first;

   public final Button second;

   public final TextInputEditText third;

   public final TextInputLayout fourth;

   public final TextInputEditText fifth;

   public final TextInputLayout sixth;

   public final TextView seventh;

   public final TextView eighth;

   public final TextView ninth;

   public LoginBinding(ConstraintLayout root, ProgressBar first, Button second, TextInputEditText third, TextInputLayout fourth, TextInputEditText fifth, TextInputLayout sixth, TextView seventh, TextView eighth, TextView ninth) {
      this.root = root;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.eighth = eighth;
      this.ninth = ninth;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
