package app.ui;

import android.app.Dialog;
import android.text.Editable;

/**
 * Listener of the "go back" warning dialog a web page asks for (WebBridge.goBackWithWarning):
 * confirming closes the dialog and finishes the bridge's activity, cancelling only closes the
 * dialog.
 */
public final class BackWarningListener implements DialogTextListener {
    public final WebBridge bridge;

    public BackWarningListener(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onDialogAttached(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public final void onTextChanged(Dialog dialog, Editable s) {
        dialog.dismiss();
        this.bridge.activity.finish();
    }
}
