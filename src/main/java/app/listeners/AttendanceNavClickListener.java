/*
 * Handles the attendance screen's buttons by action code. Codes 0 and 1 move the selected date one
 * month forward or back and reload attendance, code 2 opens the holidays list, and any other code
 * opens the absence details list.
 */
package app.listeners;

import android.view.View;

import app.ui.AppUtils;

public final class AttendanceNavClickListener implements View.OnClickListener {
    public final com.app.iblib.activity.AttendanceActivity activity;
    public final int action;

    public AttendanceNavClickListener(com.app.iblib.activity.AttendanceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                // LocalDate is immutable, so the shifted date is stored back before loadAttendance
                // runs; plusMonths clamps the day, so a day 31 becomes the last day of a shorter
                // month.
                activity.selectedDate = activity.selectedDate.plusMonths(1);
                activity.loadAttendance();
                break;
            case 1:
                activity.selectedDate = activity.selectedDate.minusMonths(1);
                activity.loadAttendance();
                break;
            case 2:
                AppUtils.openActivity(activity.self, com.app.iblib.activity.HolidaysListActivity.class);
                break;
            default:
                AppUtils.openActivity(activity.self, com.app.iblib.activity.AbsenceDetailsListActivity.class);
                break;
        }
    }
}
