/*
 * Reacts to LiveData updates on the performance screen by filling a popup menu anchored on the
 * given view. The kind chosen at construction picks the branch. Kind 0 takes a list of
 * ModelDataResponse, stores it on the activity and lists each item's response text under "Select
 * Students" with firstListener. Any other kind takes a ModelStringArray and lists its strings
 * under "Select Year Group" with secondListener. The extraItems and tabFragments lists written
 * here are read back by PerformanceMenuListener, which maps a picked title to its item by index.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.app.iblib.activity.PerformanceTabbedActivity;
import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelStringArray;

import java.util.ArrayList;
import java.util.Iterator;

public final class PerformanceDataObserver implements Observer {

    // 0: student list, otherwise: year groups
    public final int kind;
    public final PerformanceTabbedActivity activity;
    public final View view;

    public PerformanceDataObserver(PerformanceTabbedActivity performanceTabbedActivity, View view, int i) {
        this.kind = i;
        this.activity = performanceTabbedActivity;
        this.view = view;
    }

    @Override
    public final void onChanged(Object object) {
        PerformanceTabbedActivity performanceTabbedActivity = this.activity;
        View view = this.view;
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) object;
                // A null list leaves the activity's lists and the menu untouched.
                if (arrayList != null) {
                    performanceTabbedActivity.extraItems = arrayList;
                    // Clearing first stops titles from an earlier update piling up; after the
                    // loop, tabFragments position i is the title of extraItems element i.
                    performanceTabbedActivity.tabFragments.clear();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        performanceTabbedActivity.tabFragments.add(((ModelDataResponse) it.next()).getResponse());
                    }
                    performanceTabbedActivity.showPopupMenu(view, performanceTabbedActivity.tabFragments, performanceTabbedActivity.firstListener, "Select Students");
                    return;
                }
                int studentDefault = PerformanceTabbedActivity.CLASS_INIT;
                performanceTabbedActivity.getClass();
                return;
            default:
                ModelStringArray modelStringArray = (ModelStringArray) object;
                int yearDefault = PerformanceTabbedActivity.CLASS_INIT;
                performanceTabbedActivity.getClass();
                // A null model, null data or an empty list shows no menu.
                if (modelStringArray != null && modelStringArray.getData() != null && !modelStringArray.getData().isEmpty()) {
                    performanceTabbedActivity.showPopupMenu(view, modelStringArray.getData(), performanceTabbedActivity.secondListener, "Select Year Group");
                    return;
                }
                return;
        }
    }
}
