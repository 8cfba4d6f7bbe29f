package app.ui;

import android.text.Editable;

import host.Dialog2;

public interface DialogTextListener {
    void onDialogAttached(Dialog2 dialog);
    void onTextChanged(Dialog2 dialog, Editable s);
}
