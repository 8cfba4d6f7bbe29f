/*
 * Updates the subject details screen from LiveData, and the mode picks the type of value. Mode 0
 * loads a subject list into the adapter and highlights the selection only in test-paper mode. Any
 * other mode reads a count from a JSON object, stores it and shows the tutorial for that count.
 */
package app.listeners;

import java.util.ArrayList;

public final class StudySubjectObserver implements androidx.lifecycle.Observer {
    public final int mode;
    public final com.app.iblib.activity.StudySubjectDetailsActivity activity;

    public StudySubjectObserver(com.app.iblib.activity.StudySubjectDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        final var activity = this.activity;

        switch (mode) {
            case 0: {
                ArrayList dataList = (ArrayList) obj;
                var adapter = activity.subjectAdapter;
                boolean testPaperMode = activity.testPaperMode;

                // Both settings are applied before the single notifyDataSetChanged redraws the
                // list.
                adapter.items = dataList;
                adapter.highlightSelected = testPaperMode;
                adapter.notifyDataSetChanged();
                break;
            }
            default: {
                com.google.gson.JsonObject sort = (com.google.gson.JsonObject) obj;
                int i = com.app.iblib.activity.StudySubjectDetailsActivity.DEFAULT_VALUE;
                activity.getClass();
                if (sort != null) {
                    // A null object is skipped, but a missing "count" key makes get return null
                    // and getAsInt throw.
                    int count = sort.get("count").getAsInt();
                    activity.selectedCount = count;
                    activity.showTutorial(count);
                }
                break;
            }
        }
    }
}
