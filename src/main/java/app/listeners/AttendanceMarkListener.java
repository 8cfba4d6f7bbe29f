/*
 * Feeds two UI picks into the attendance screen's LiveData. A date from the date selector goes to
 * selectedDateLiveData, and a popup menu item's title, turned into a string, goes to
 * currentYearLiveData.
 */
package app.listeners;

import android.view.MenuItem;

import app.ui.DateSelectionListener;

import com.app.iblib.activity.AttendanceMarkActivity;

import java.time.LocalDate;

import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener;

public final class AttendanceMarkListener implements OnMenuItemClickListener, DateSelectionListener {

    public final AttendanceMarkActivity activity;

    public AttendanceMarkListener(AttendanceMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(LocalDate date) {
        activity.selectedDateLiveData.setValue(date);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.currentYearLiveData.setValue(String.valueOf(item.getTitle()));
        // Returning true reports the menu click as handled.
        return true;
    }
}
