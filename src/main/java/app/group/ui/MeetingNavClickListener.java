/*
 * Handles the meeting screen's navigation buttons by action code: 0 opens AddMeetingActivity, 1
 * steps the fragment's week back, and any other value steps it forward. Each step then relabels
 * the month from the new week start and reloads calendar info for that week.
 */
package app.group.ui;

import android.view.View;

import app.ui.AppUtils;

import com.app.iblib.activity.AddMeetingActivity;
import com.app.iblib.fragment.MeetingFragment;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

public final class MeetingNavClickListener implements View.OnClickListener{
    public final int action;
    public final MeetingFragment fragment;

    public MeetingNavClickListener(MeetingFragment fragment, int a) {
        this.action = a;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:            AppUtils.openActivity(this.fragment.context, AddMeetingActivity.class);
                return;
            // previous(SUNDAY) is strict: from a Sunday it goes back seven days, from a Wednesday
            // back three. next(SUNDAY) below mirrors this, so a Sunday weekStart moves by exactly
            // one week either way.
            case 1: LocalDate dt = this.fragment.weekStart.with(TemporalAdjusters.previous(DayOfWeek.SUNDAY));
                this.fragment.weekStart = dt;
                this.fragment.monthLabel.setText(AppUtils.formatMonthYear(dt));
                this.fragment.calendarViewModel.loadCalendarInfo(this.fragment.context, this.fragment.weekStart.toString(), false);             return;
            default: LocalDate d = this.fragment.weekStart.with(TemporalAdjusters.next(DayOfWeek.SUNDAY));
                this.fragment.weekStart = d;
                this.fragment.monthLabel.setText(AppUtils.formatMonthYear(d));
                this.fragment.calendarViewModel.loadCalendarInfo(this.fragment.context, this.fragment.weekStart.toString(), false);
        }
    }

}
