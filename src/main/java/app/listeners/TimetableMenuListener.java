package app.listeners;

import android.view.MenuItem;

import com.app.iblib.activity.TimetableActivity;

import menu.DateSelectListener;
import tabs.TabConfigurator;
import tabs.TabItem;
import app.ui.AppUtils;

/**
 * Supplies tab labels and handles year menu picks for the timetable.
 */
public final class TimetableMenuListener implements TabConfigurator, DateSelectListener {
    public final TimetableActivity activity;

    public TimetableMenuListener(TimetableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(TabItem tab, int position) {
        // dayNames must hold an entry for every tab position.
        tab.setText((CharSequence) activity.dayNames.get(position));
    }

    @Override
    public void onMenuItemClick(MenuItem item) {
        TimetableActivity timetableActivity = activity;
        // The menu title text is the year key. It is stored, shown formatted in the action bar,
        // and set as the pager adapter's filter before f().
        timetableActivity.currentYear = String.valueOf(item.getTitle());
        timetableActivity.actionBar.w(AppUtils.formatClassName(timetableActivity.currentYear));
        TimetablePagerAdapter timetablePagerAdapter = activity.pagerAdapter;
        timetablePagerAdapter.filter = activity.currentYear;
        timetablePagerAdapter.f();
    }
}
