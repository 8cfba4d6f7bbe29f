/*
 * Serves the timetable screen as both a tab labeller and a popup-menu handler. Tabs take their
 * text from the activity's dayNames by position, the same list the page-selection callback reads,
 * so tab labels and the stored current day stay aligned. Picking a menu item switches the year
 * being shown.
 */
package app.listeners;

import android.view.MenuItem;

import com.app.iblib.activity.TimetableActivity;

import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy;
import app.ui.AppUtils;

public final class TimetableMenuListener implements TabConfigurationStrategy, OnMenuItemClickListener {
    public final TimetableActivity activity;

    public TimetableMenuListener(TimetableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText((CharSequence) activity.dayNames.get(position));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        TimetableActivity timetableActivity = activity;
        // The menu item's title becomes the current year, is shown as a formatted subtitle, and is
        // handed to the pager adapter as its filter; notifyDataSetChanged then makes the pages
        // rebuild for the new year.
        timetableActivity.currentYear = String.valueOf(item.getTitle());
        timetableActivity.actionBar.setSubtitle(AppUtils.formatClassName(timetableActivity.currentYear));
        TimetablePagerAdapter timetablePagerAdapter = activity.pagerAdapter;
        timetablePagerAdapter.filter = activity.currentYear;
        timetablePagerAdapter.notifyDataSetChanged();
        // Returning true marks the menu click as handled.
        return true;
    }
}
