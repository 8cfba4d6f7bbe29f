/*
 * Writes a picked date into the start field (kind 0) or the end field (any other kind) of the
 * attendance weekdays screen. The same LocalDate.toString value, in ISO form such as 2024-03-05,
 * goes both into the visible text input and into the activity's weekday model, so the two stay
 * equal.
 */
package app.listeners;

import com.app.iblib.activity.AttendanceWeekdaysActivity;
import com.google.android.material.textfield.TextInputEditText;

import java.time.LocalDate;

import app.ui.DateSelectionListener;

public final class AttendanceDateListener implements DateSelectionListener {
    public final int kind;
    public final AttendanceWeekdaysActivity activity;
    
    public AttendanceDateListener(final AttendanceWeekdaysActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void onDateSelected(final LocalDate localDate) {
        switch (this.kind) {
            case 0: {
                final AttendanceWeekdaysActivity activity = this.activity;
                ((TextInputEditText) activity.binding.startDateInput).setText(localDate.toString());
                activity.weekday.setStartDate(localDate.toString());
                break;
            }
            default: {
                final AttendanceWeekdaysActivity activity2 = this.activity;
                ((TextInputEditText) activity2.binding.endDateInput).setText(localDate.toString());
                activity2.weekday.setEndDate(localDate.toString());
                break;
            }
        }
    }
}
