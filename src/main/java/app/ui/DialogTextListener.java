/*
 * Callbacks for a dialog being attached and for its text changing.
 */
package app.ui;

import android.text.Editable;

import android.app.Dialog;

public interface DialogTextListener {
    void onDialogAttached(Dialog dialog);
    void onTextChanged(Dialog dialog, Editable s);
}
