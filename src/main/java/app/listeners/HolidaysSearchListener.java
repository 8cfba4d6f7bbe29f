package app.listeners;

import com.app.iblib.activity.HolidaysListActivity;

import java.util.Objects;

/**
 * Reloads holidays for the year named by the chosen tab.
 */
public final class HolidaysSearchListener implements G9.c_2 {
    public final HolidaysListActivity activity;

    public HolidaysSearchListener(HolidaysListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(G9.f_2 tabItem) {
        CharSequence tabQuery = tabItem.a;
        // A tab without text throws here, before the year is changed.
        Objects.requireNonNull(tabQuery);
        activity.selectedYear = tabQuery.toString();
        activity.loadHolidays();
    }
}
