/*
 * Drives the monthly attendance details screen from the activity's selected-date LiveData. Mode 0
 * runs on each date change. It titles the screen with the month and year, requests the attendance
 * summary for that date and registers a mode 1 observer tagged with the requested date. Mode 1
 * fills the present and leave counts and hands the holiday and attendance lists to the details
 * adapter, but only while its tagged date still equals the selected one.
 */
package app.listeners;

import android.widget.TextView;

import com.app.iblib.model.ModelAttendance;
import com.app.iblib.model.ModelHoliday;
import com.app.iblib.repository.ResultCallback;

import app.ui.list.MultiViewAdapter;
import app.api.ApiClient;
import app.ui.AppUtils;

import java.time.LocalDate;
import java.util.List;
import java.util.Objects;

public final class AttendanceDetailsObserver implements androidx.lifecycle.Observer {
    public final int mode;
    public final com.app.iblib.activity.AttendanceDetailsListActivity activity;
    /**
     * Set only on mode 1 observers, to the date their summary was requested for; mode 0 observers
     * leave it null.
     */
    private LocalDate requestDate;

    public AttendanceDetailsObserver(com.app.iblib.activity.AttendanceDetailsListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        final var activity = this.activity;

        switch (mode) {
            case 0: {
                java.time.LocalDate selectedDate = (LocalDate) obj;
                TextView monthTitle = (TextView) activity.binding.monthTitle;
                // The title is read from the LiveData rather than from the delivered value, and
                // requireNonNull throws a NullPointerException when no date is selected.
                LocalDate titleDate = (LocalDate) activity.selectedDate.getValue();
                Objects.requireNonNull(titleDate);
                monthTitle.setText(AppUtils.formatMonthYear(titleDate));

                LocalDate requestDate = (LocalDate) activity.selectedDate.getValue();
                Objects.requireNonNull(requestDate);
                // LocalDate.toString gives the ISO yyyy-MM-dd form, so the full date is sent, not
                // only the year and month.
                String month = requestDate.toString();
                androidx.lifecycle.MutableLiveData result = new androidx.lifecycle.MutableLiveData();
                ApiClient.getAttendanceApi().getAttendanceSummary(month).enqueue(new ResultCallback(result, activity.activity, 10));
                // Each month change registers a new observer on a fresh LiveData, and every
                // earlier request still delivers to its own observer, which ignores a summary
                // for a date no longer selected.
                AttendanceDetailsObserver summaryObserver = new AttendanceDetailsObserver(activity, 1);
                summaryObserver.requestDate = requestDate;
                result.observe(activity.activity, summaryObserver);
                break;
            }
            default: {
                // Objects.equals treats two nulls as equal, and a response whose date differs from
                // the current selection is dropped here.
                if (!Objects.equals(this.requestDate, activity.selectedDate.getValue())) {
                    break;
                }
                var data = (com.app.iblib.model.ModelAttendanceSummary) obj;
                ((TextView) activity.binding.presentCount).setText(com.app.iblib.activity.AttendanceDetailsListActivity.buildTitle(data.getPresents(), "Present(s)"));
                ((TextView) activity.binding.leaveCount).setText(com.app.iblib.activity.AttendanceDetailsListActivity.buildTitle(data.getLeaves().replace(".0", ""), "Leave(s)"));

                MultiViewAdapter adapter = activity.detailsAdapter;
                List<ModelHoliday> holidays = data.getAbsence();
                List<ModelAttendance> attendance = data.getAttendance();

                // Holidays go to the adapter's extra slot and attendance to its items, and both
                // are set before the single notifyDataSetChanged.
                adapter.extra = holidays;
                adapter.items = attendance;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
