package bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the referral code screen (layout kind 7): submit button, progress bar and the code
 * input with its layout.
 */
public final class ItemStatusBinding implements ViewBinding {

    public final ViewGroup root;

    public final View submitButton;

    public final View progressBar;

    public final View codeInput;

    public final View codeLayout;

    public final int kind;

    public ItemStatusBinding(ViewGroup root, View submitButton, View progressBar, View codeInput,
            View codeLayout, int kind) {
        this.root = root;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
