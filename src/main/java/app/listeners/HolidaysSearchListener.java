/*
 * Reloads the holidays list for whichever year tab the user picks. The tab's label is stored as
 * the activity's selected year, then loadHolidays is called; unselect and reselect events do
 * nothing.
 */
package app.listeners;

import com.app.iblib.activity.HolidaysListActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public final class HolidaysSearchListener implements TabLayout.OnTabSelectedListener {
    public final HolidaysListActivity activity;

    public HolidaysSearchListener(HolidaysListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tabItem) {
        CharSequence tabQuery = tabItem.getText();
        // A tab with no text throws here instead of storing a missing year.
        Objects.requireNonNull(tabQuery);
        activity.selectedYear = tabQuery.toString();
        activity.loadHolidays();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
