/*
 * Moves the details screen's selected date one month forward for action 0 and one month back for
 * any other action. Writing the new date into the selectedDate LiveData lets its observers refresh
 * the screen.
 */
package app.listeners;

import android.view.View;

import java.time.LocalDate;
import java.util.Objects;

public final class MonthNavClickListener implements View.OnClickListener {
    public final com.app.iblib.activity.AttendanceDetailsListActivity activity;
    public final int action;

    public MonthNavClickListener(com.app.iblib.activity.AttendanceDetailsListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        var activity = this.activity;
        switch (action) {
            case 0: {
                LocalDate date = (LocalDate) activity.selectedDate.getValue();
                // Throws if no date has been selected yet, and plusMonths clamps a day past the
                // month's end to that month's last day.
                Objects.requireNonNull(date);
                activity.selectedDate.setValue(date.plusMonths(1));
                break;
            }
            default: {
                LocalDate date = (LocalDate) activity.selectedDate.getValue();
                Objects.requireNonNull(date);
                activity.selectedDate.setValue(date.minusMonths(1));
                break;
            }
        }
    }

}
