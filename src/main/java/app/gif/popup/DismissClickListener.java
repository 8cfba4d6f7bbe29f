package app.gif.popup;

import android.app.Dialog;
import android.view.View;

import app.ui.DialogTextListener;

/**
 * Click listener of the input dialog's negative button (AppUtils.showInputDialog, kind 11): the
 * dialog's listener is told through onDialogAttached, and each listener dismisses the dialog there.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object extra;

    public DismissClickListener(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                ((DialogTextListener) this.target).onDialogAttached((Dialog) this.extra);
        }
    }
}
