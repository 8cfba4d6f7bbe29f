/*
 * Dismisses the given dialog when its view is clicked; both mode values do the same thing, so mode
 * only tells instances apart.
 */
package app.listeners;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;

    public final androidx.appcompat.app.AppCompatDialog dialog;

    public DismissClickListener(androidx.appcompat.app.AppCompatDialog appCompatDialog, int mode) {
        this.mode = mode;
        this.dialog = appCompatDialog;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            dialog.dismiss();
        } else {
            dialog.dismiss();
        }
    }
}
