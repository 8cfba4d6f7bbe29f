/*
 * Groups the views of a form: a submit button, a progress bar, and four text inputs, each paired
 * with the input layout that wraps it. The constructor only copies references into final fields.
 * It does not keep the root layout it receives, so callers reach the form only through these
 * fields.
 */
package app.binding;

import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding {
   
   public final Button submitButton;
   
   public final ProgressBar progressBar;
   
   /**
    * Each input field is paired with the layout field that follows it, for example firstInput with
    * firstInputLayout, and the second, third and fourth pairs follow the same pattern.
    */
   public final TextInputEditText firstInput;
   
   public final TextInputLayout firstInputLayout;
   
   public final TextInputEditText secondInput;
   
   public final TextInputLayout secondInputLayout;
   
   public final TextInputEditText thirdInput;
   
   public final TextInputLayout thirdInputLayout;
   
   public final TextInputEditText fourthInput;
   
   public final TextInputLayout fourthInputLayout;

   public FormBinding(ConstraintLayout rootView, Button submitButton, ProgressBar progressBar, TextInputEditText firstInput, TextInputLayout firstInputLayout, TextInputEditText secondInput, TextInputLayout secondInputLayout, TextInputEditText thirdInput, TextInputLayout thirdInputLayout, TextInputEditText fourthInput, TextInputLayout fourthInputLayout) {
      this.submitButton = submitButton;
      this.progressBar = progressBar;
      this.firstInput = firstInput;
      this.firstInputLayout = firstInputLayout;
      this.secondInput = secondInput;
      this.secondInputLayout = secondInputLayout;
      this.thirdInput = thirdInput;
      this.thirdInputLayout = thirdInputLayout;
      this.fourthInput = fourthInput;
      this.fourthInputLayout = fourthInputLayout;
   }

}
