/*
 * Observes a loaded list for the study performance screen and hands it to one of two adapters:
 * kind 0 fills the worksheet adapter's items, and any other kind fills the topic adapter's source.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import app.ui.list.MultiTypeAdapter;

import com.app.iblib.activity.StudyPerformanceListActivity;

import java.util.ArrayList;

public final class StudyPerformanceResultObserver implements Observer<Object> {

    public final int kind;
    public final StudyPerformanceListActivity activity;

    public StudyPerformanceResultObserver(StudyPerformanceListActivity studyPerformanceListActivity, int kind) {
        this.kind = kind;
        activity = studyPerformanceListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = kind;
        // The value is cast to ArrayList before the switch, so every kind needs a list. Each
        // branch swaps in the new list and redraws all rows.
        ArrayList results = (ArrayList) obj;
        StudyPerformanceListActivity localActivity = activity;
        switch (i) {
            case 0:
                MultiTypeAdapter adapter = localActivity.worksheetAdapter;
                adapter.items = results;
                adapter.notifyDataSetChanged();
                return;
            default:
                MultiViewAdapter adapter2 = localActivity.topicAdapter;
                adapter2.source = results;
                adapter2.notifyDataSetChanged();
        }
    }
}
