package click;

import android.view.View;

/**
 * Click listener that captures nothing but its kind. MeetingFragment sets kind 2 on the month
 * label; with no screen state to act on, a click there does nothing.
 */
public final class MonthClickListener implements View.OnClickListener {
    public final int kind;

    public MonthClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
