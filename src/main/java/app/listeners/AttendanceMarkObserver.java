/*
 * Reacts to LiveData changes on the attendance marking screen, and the mode decides what kind of
 * value arrives. Mode 0 handles a new date: the editing controls show only when the date is today,
 * the subtitle is rebuilt and attendance reloads for the current class. Mode 1 handles a new
 * session id and reloads attendance for it with the selected date. Mode 2 loads a teacher list
 * into the adapter, and any other mode shows a save response and closes the screen on success.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.app.iblib.model.ResponseModel;

import app.ui.AppUtils;

import java.time.LocalDate;
import java.util.List;
import java.util.Objects;

public final class AttendanceMarkObserver implements androidx.lifecycle.Observer {
    public final int mode;
    public final com.app.iblib.activity.AttendanceMarkActivity activity;

    public AttendanceMarkObserver(com.app.iblib.activity.AttendanceMarkActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        final var activity = this.activity;

        switch (mode) {
            case 0: {
                java.time.LocalDate date = (LocalDate) obj;
                int i = com.app.iblib.activity.AttendanceMarkActivity.NO_INDEX;
                activity.getClass();
                // checked controls the save button and both edit layouts below, so on any date
                // other than today they are hidden.
                activity.checked = AppUtils.isToday(date);
                // Reformats the ISO date string from yyyy-MM-dd into dd MMM yy, and selectedKey is
                // stored so that mode 1 can reuse it in its subtitle.
                activity.selectedKey = AppUtils.convertDateTimeZone(
                        date.toString(), "yyyy-MM-dd", "dd MMM yy");

                ((Button) activity.binding.saveButton).setVisibility(activity.checked ? View.VISIBLE : View.GONE);
                ((LinearLayout) activity.binding.editLayout).setVisibility(activity.checked ? View.VISIBLE : View.GONE);
                ((LinearLayout) activity.binding.editActionsLayout).setVisibility(activity.checked ? View.VISIBLE : View.GONE);

                androidx.appcompat.app.ActionBar actionBar = activity.actionBar;
                actionBar.setSubtitle(activity.selectedKey + " | " +
                        AppUtils.formatClassName((String) activity.currentYearLiveData.getValue()));

                // Attendance reloads for the class held in currentYearLiveData, paired with the
                // new date.
                activity.loadAttendance((String) activity.currentYearLiveData.getValue(), date);
                break;
            }
            case 1: {
                String sessionId = (String) obj;
                androidx.appcompat.app.ActionBar actionBar = activity.actionBar;
                actionBar.setSubtitle(activity.selectedKey + " | " +
                        AppUtils.formatClassName((String) activity.currentYearLiveData.getValue()));

                // The date comes from selectedDateLiveData because this mode's value is the
                // session id, and requireNonNull throws if no date is set yet.
                java.time.LocalDate date = (LocalDate) activity.selectedDateLiveData.getValue();
                Objects.requireNonNull(date);
                activity.loadAttendance(sessionId, date);
                break;
            }
            case 2: {
                List teachers = (List) obj;
                if (teachers != null) {
                    // The same list goes to both the activity and the adapter, and a null list
                    // keeps the previous one.
                    activity.items = teachers;
                    activity.adapter.items = teachers;
                    activity.adapter.notifyDataSetChanged();
                } else {
                    int i = com.app.iblib.activity.AttendanceMarkActivity.NO_INDEX;
                    activity.getClass();
                }
                break;
            }
            default: {
                ResponseModel response = (ResponseModel) obj;
                int i = com.app.iblib.activity.AttendanceMarkActivity.NO_INDEX;
                activity.getClass();
                if (response != null) {
                    String msg = response.getMessage();
                    Toast.makeText(activity.activity, msg, Toast.LENGTH_LONG).show();
                    // The message is toasted whether or not the save succeeded, and only a success
                    // closes the screen.
                    if (response.getSuccess())
                        activity.finish();
                }

                break;
            }
        }
    }
}
