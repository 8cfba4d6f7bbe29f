/*
 * Handles the timetable screen's buttons: mode 0 opens the time-period screen, and any other mode
 * opens the edit-details screen for the day currently shown.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.app.iblib.activity.TimePeriodActivity;
import com.app.iblib.activity.TimetableActivity;
import com.app.iblib.activity.TimetableEditDetailsActivity;

import app.ui.AppUtils;

public final class TimetableClickListener implements View.OnClickListener {
    public final int mode;
    public final TimetableActivity activity;

    public TimetableClickListener(TimetableActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TimetableActivity timetableActivity = this.activity;
        switch (this.mode) {
            case 0:
                AppUtils.openActivity(timetableActivity.self, (Class<?>) TimePeriodActivity.class);
                break;
            default:
                Bundle bundle = new Bundle();
                // currentDay is written when a pager page is selected, so this passes the day of
                // the page on screen at the time of the click.
                bundle.putString("selectedDay", timetableActivity.currentDay);
                AppUtils.openActivityWithBundle(timetableActivity.self, (Class<?>) TimetableEditDetailsActivity.class, bundle);
                break;
        }
    }
}
