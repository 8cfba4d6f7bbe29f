package dialogs;

import app.api.ApiClient;
import app.listeners.MeetingDetailsResultObserver;
import app.ui.AppUtils;
import app.ui.TimeSlotCallback;
import app.ui.list.DateSelectionListener;

import androidx.lifecycle.MutableLiveData;

import com.app.iblib.activity.AddMeetingActivity;
import com.app.iblib.activity.MeetingDetailsActivity;
import com.app.iblib.fragment.CalendarViewFragment;
import com.app.iblib.repository.MeetingDetailsCallback;

import java.time.LocalDate;

/**
 * Callback shared by several screens; kind picks the screen and the type of target. Kind 9 is the
 * month calendar of CalendarViewFragment (extra = the fragment's view). Kinds 3 and 4 take the
 * time picked in a TimeSlotDialog after the date (extra = the one-element String[] the date went
 * into): 3 fills AddMeetingActivity's start time, 4 duplicates MeetingDetailsActivity's meeting at
 * that date and time.
 */
public final class DialogHelper implements DateSelectionListener, TimeSlotCallback {
    public final Object target;
    public final int kind;
    public final Object extra;

    public DialogHelper(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onDateSelected(LocalDate selectedDate) {
        switch (kind) {
            case 9:
            default: {
                CalendarViewFragment fragment = (CalendarViewFragment) target;
                // The tapped day goes to the activity-scoped view model, which the meeting screen
                // observes; the month shown here stays as it is.
                fragment.viewModel.selectedDate.setValue(selectedDate);
                return;
            }
        }
    }

    @Override
    public void onTimeSelected(String time) {
        String dateTime = ((String[]) extra)[0] + " " + time;
        switch (kind) {
            case 3: {
                // The field shows local time as "yyyy-MM-dd HH:mm"; the click listener checks it with
                // that pattern and saveMeeting converts it to the server's zone.
                ((AddMeetingActivity) target).startTimeInput.setText(dateTime);
                return;
            }
            case 4:
            default: {
                MeetingDetailsActivity activity = (MeetingDetailsActivity) target;
                // The copy goes to the same meeting path with the new time, in the server's zone;
                // MeetingDetailsResultObserver kind 2 confirms it.
                MutableLiveData liveData = new MutableLiveData();
                ApiClient.getSessionApi().getMeetingAtTime(activity.meeting.getId(), AppUtils.toIndiaTime(dateTime))
                        .enqueue(new MeetingDetailsCallback(liveData, activity.activity, 0));
                liveData.observe(activity, new MeetingDetailsResultObserver(activity, 2));
                return;
            }
        }
    }
}
