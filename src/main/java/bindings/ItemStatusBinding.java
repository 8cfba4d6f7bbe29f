package bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of the referral code screen (layout kind 7): submit button, progress bar and the code
 * input with its layout. The code input is also reachable as referralCodeInput.
 */
public final class ItemStatusBinding implements ViewBinding {

    public final ViewGroup root;

    public final Button submitButton;

    public final ProgressBar progressBar;

    public final TextInputEditText codeInput;

    public final TextInputLayout codeLayout;

    public final TextInputEditText referralCodeInput;

    public final int kind;

    public ItemStatusBinding(ViewGroup root, Button submitButton, ProgressBar progressBar,
            TextInputEditText codeInput, TextInputLayout codeLayout, int kind) {
        this.root = root;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.referralCodeInput = codeInput;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
