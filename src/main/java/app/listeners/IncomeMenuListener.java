/*
 * Handles popup menu picks on the income and expense summary screen. Mode 0 stores the picked
 * title as the selected student id LiveData value. Modes 1 and 2 look up the picked title in a
 * list of names and open BillingsActivity with the record at the same position in the parallel
 * list of pending or paid items.
 */
package app.listeners;

import android.os.Bundle;
import android.view.MenuItem;

import com.app.iblib.activity.BillingsActivity;
import com.app.iblib.activity.IncomeExpenseSummaryActivity;
import com.app.iblib.model.ModelDataResponse;

import app.ui.AppUtils;

public final class IncomeMenuListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

    public final int mode;

    public final IncomeExpenseSummaryActivity activity;

    public IncomeMenuListener(IncomeExpenseSummaryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (mode == 0) {
            activity.selectedStudentId.setValue(String.valueOf(menuItem.getTitle()));
        } else if (mode == 1) {
            IncomeExpenseSummaryActivity activity = this.activity;
            // Relies on selectedIds and pendingItems sharing one order, as SpinnerOptionsObserver
            // fills them: the name at index i belongs to the record at index i.
            int tabPosition = activity.selectedIds.indexOf(menuItem.getTitle().toString());
            ModelDataResponse selectedStudent = (ModelDataResponse) activity.pendingItems.get(tabPosition);
            Bundle item = new Bundle();
            item.putParcelable("username", selectedStudent);
            AppUtils.openActivityWithBundle(activity.activity, BillingsActivity.class, item);
        } else {
            IncomeExpenseSummaryActivity activity = this.activity;
            int tabPosition = activity.employeeList.indexOf(menuItem.getTitle().toString());
            ModelDataResponse user = (ModelDataResponse) activity.paidItems.get(tabPosition);
            Bundle bundle = new Bundle();
            bundle.putParcelable("username", user);
            AppUtils.openActivityWithBundle(activity.activity, BillingsActivity.class, bundle);
        }
        // Returning true marks the click as handled for every mode.
        return true;
    }
}
