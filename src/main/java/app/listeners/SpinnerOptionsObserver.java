/*
 * Turns option lists loaded for the summary screen into popup menus anchored at the given view.
 * Modes 0 and 2 store the fetched records as pending or paid items, rebuild the matching name list
 * in the same order, and show it with the second or third menu listener. Mode 1 shows year group
 * strings with the first listener; a null result shows nothing in any mode.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.app.iblib.activity.IncomeExpenseSummaryActivity;
import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelStringArray;

import java.util.ArrayList;

public final class SpinnerOptionsObserver implements Observer<Object> {

    public final int mode;

    public final View anchorView;

    public final IncomeExpenseSummaryActivity activity;

    public SpinnerOptionsObserver(IncomeExpenseSummaryActivity activity, View view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.anchorView = view;
    }

    @Override
    public void onChanged(Object response) {
        View view =  this.anchorView;
        IncomeExpenseSummaryActivity sheet = activity;
        if (mode == 0) {
            ArrayList<ModelDataResponse> data = (ArrayList<ModelDataResponse>) response;
            if (data != null) {
                sheet.pendingItems = data;
                ArrayList<String> selectedIds = sheet.selectedIds;
                // Clearing before refilling keeps the names the same length and order as
                // pendingItems, which IncomeMenuListener uses to map a picked name back to its
                // record.
                selectedIds.clear();
                for (ModelDataResponse response1 : data) {
                    selectedIds.add(response1.getResponse());
                }

                sheet.showPopupMenu(view, selectedIds, sheet.listenerSecond, "Select Student");
            }
        } else if (mode == 1) {
            ModelStringArray mapView = (ModelStringArray) response;
            // A missing or empty list of year groups shows no menu.
            if (mapView != null && mapView.getData() != null && !mapView.getData().isEmpty()) {
                sheet.showPopupMenu(view, mapView.getData(), sheet.listenerFirst, "Select Year Group");
            }
        } else {
            ArrayList<ModelDataResponse> data = (ArrayList<ModelDataResponse>) response;
            if (data != null) {
                sheet.paidItems = data;
                // employeeList is rebuilt the same way to stay in step with paidItems.
                ArrayList<String> selectedIds = sheet.employeeList;
                selectedIds.clear();
                for (ModelDataResponse response1 : data) {
                    selectedIds.add(response1.getResponse());
                }

                sheet.showPopupMenu(view, selectedIds, sheet.listenerThird, "Select Employee");
            }
        }
    }
}
