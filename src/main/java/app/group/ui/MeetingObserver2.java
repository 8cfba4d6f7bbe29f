/*
 * Applies the meeting screen's LiveData updates to the MeetingFragment, with the action code
 * naming the value's kind: 0 a selected date, 1 the week's day items, 2 the meeting list, anything
 * else a meeting config. Each branch writes into the fragment's shared fields and adapters, so the
 * label, view model and adapters it touches must exist before any value arrives.
 */
package app.group.ui;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.ui.AppUtils;
import app.ui.list.MultiViewAdapter;
import com.app.iblib.fragment.MeetingFragment;
import com.app.iblib.model.ModelMeetingConfig;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;

public final class MeetingObserver2 implements Observer {
    public final int action;
    public final MeetingFragment fragment;

    public MeetingObserver2(MeetingFragment fragment, int a) {
        this.action = a;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (action) {
            case 0: LocalDate d = (LocalDate) obj;
                if (d == null) {
                    return;
                }
                
                this.fragment.selectedDate = d;
                // previousOrSame keeps a Sunday as it is, unlike the navigation buttons; from a
                // Tuesday it gives the Sunday two days back. The month label uses the selected
                // date, not the week start, so a week spanning two months shows the selected day's
                // month.
                this.fragment.weekStart = d.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
                this.fragment.monthLabel.setText(AppUtils.formatMonthYear(this.fragment.selectedDate));
                this.fragment.calendarViewModel.loadCalendarInfo(this.fragment.context, fragment.weekStart.toString(), false);
                this.fragment.loadMeetings();             return;
            case 1: ArrayList items = (ArrayList) obj;
                // This is a reference check: posting the same list object again skips the reset. A
                // null counts as new only while a list is held, and it is then replaced by an
                // empty list, so the adapter never receives null.
                if (this.fragment.dayItems != items) {
                    if (items == null) items = new ArrayList<>();
                    this.fragment.dayItems = items;
                    app.listeners.MultiViewAdapter calendarAdapter = this.fragment.calendarAdapter;
                    LocalDate todaysDate = this.fragment.selectedDate;
                    calendarAdapter.items = items;
                    calendarAdapter.source = todaysDate;
                    calendarAdapter.notifyDataSetChanged();
                    Log.d(MeetingFragment.logTag, "viewModelObservers: calendarWeeklyList");
                }             return;
            case 2: ArrayList meetings = (ArrayList) obj;
                if (this.fragment.meetingItems != meetings) {
                    if (meetings == null) meetings = new ArrayList<>();
                    this.fragment.meetingItems = meetings;
                    MultiViewAdapter adapter = this.fragment.meetingAdapter;
                    adapter.items = meetings;
                    adapter.notifyDataSetChanged();
                    Log.d(MeetingFragment.logTag, "viewModelObservers: meetingsList");
                }             return;
            default: ModelMeetingConfig config =(ModelMeetingConfig) obj;
            if (config != null) {
                AppUtils.joinMeeting(this.fragment.context, config);
            } else {
                Toast.makeText(fragment.context,"Unable To Get Meeting Config From Server",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
