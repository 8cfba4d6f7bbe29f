/*
 * Handles clicks on a calendar fragment's controls, based on the kind given at construction. Kinds
 * 0 and 1 move the fragment's selected date one month forward or back and then ask it to refresh.
 * Any other kind opens the holidays list activity from the fragment's context.
 */
package app.group.ui;

import android.view.View;

import app.ui.AppUtils;

import com.app.iblib.activity.HolidaysListActivity;
import com.app.iblib.fragment.CalendarViewFragment;

public final class CalendarClickListener implements View.OnClickListener {
    // 0: next month, 1: previous month, otherwise: open the holidays list
    public final int kind;

    public final CalendarViewFragment fragment;

    public CalendarClickListener(CalendarViewFragment calendarViewFragment, int kind) {
        this.kind = kind;
        this.fragment = calendarViewFragment;
    }

    @Override
    public final void onClick(View view) {
        CalendarViewFragment calendarViewFragment;
        switch (this.kind) {
            case 0:
                calendarViewFragment = fragment;
                // The shifted date is assigned back to the fragment before refresh runs, so the
                // refresh reads the new month.
                calendarViewFragment.selectedDate = calendarViewFragment.selectedDate.plusMonths(1L);
                calendarViewFragment.refresh();
                return;
            case 1:
                calendarViewFragment = fragment;
                calendarViewFragment.selectedDate = calendarViewFragment.selectedDate.minusMonths(1L);
                calendarViewFragment.refresh();
                return;
            default:
                // Only the fragment's context is used here; the selected date is left unchanged.
                AppUtils.openActivity(fragment.context, HolidaysListActivity.class);
                return;
        }
    }
}
