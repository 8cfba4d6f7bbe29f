package app.prefetch;

import app.ui.TimeSlotDialog;

/**
 * Listener of the time-slot rows of a TimeSlotDialog (ContentAdapter2 string rows): holds the
 * dialog whose slot list and callback the row clicks use.
 */
public final class TimeSlotListener {
    public final TimeSlotDialog dialog;

    public TimeSlotListener(TimeSlotDialog dialog) {
        this.dialog = dialog;
    }
}
