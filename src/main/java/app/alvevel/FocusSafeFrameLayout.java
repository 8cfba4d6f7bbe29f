/*
 * FrameLayout that ignores clearFocus while getVisibility() returns 4 and passes the call on for
 * every other visibility.
 */
package app.alvevel;

import android.content.Context;
import android.widget.FrameLayout;

public final class FocusSafeFrameLayout extends FrameLayout {
    @Override
    public final void clearFocus() {
        if (getVisibility() != 4) {
            super.clearFocus();
        }
    }

    public FocusSafeFrameLayout(Context context) {
        super(context);
    }
}
