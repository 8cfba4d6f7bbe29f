/*
 * Reacts to LiveData results on the test-paper assignment screen, and the mode given at
 * construction decides how each value is read. Mode 0 takes an assignment response. On success it
 * clears the schedule box and, when a worksheet id is set, fetches the assigned scores and
 * observes them with a new mode 1 observer, which loads the list into the adapter. Any other mode
 * takes a string-array result and, when it is non-empty, opens the moderator dialog wired to a
 * ContactPickResultCallback.
 */
package app.listeners;

import android.widget.CheckBox;
import android.widget.Toast;

import com.app.iblib.model.ModelStringArray;
import com.app.iblib.model.ResponseModel;
import com.app.iblib.repository.ResponseCallback;

import app.api.ApiClient;
import app.group.ui.ModeratorFragment;

import java.util.ArrayList;

public final class AssignResultObserver implements androidx.lifecycle.Observer {
    public final int action;
    public final com.app.iblib.activity.StudyTestPaperAssignActivity activity;

    public AssignResultObserver(com.app.iblib.activity.StudyTestPaperAssignActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        final var activity = this.activity;

        switch (action) {
            case 0: {
                int i = com.app.iblib.activity.StudyTestPaperAssignActivity.defaultFlag;
                activity.getClass();
                var result = (ResponseModel) obj;
                // A null response produces neither a toast nor a refresh.
                if (result != null) {
                    if (result.getSuccess()) {
                        ((CheckBox) activity.binding.scheduleCheckBox).setChecked(false);
                        String worksheetId = activity.worksheetId;
                        if (worksheetId != null) {
                            androidx.lifecycle.MutableLiveData res = new androidx.lifecycle.MutableLiveData();
                            // The fresh LiveData is handed to ResponseCallback with code 29, and
                            // the scores are read from it by the mode 1 observer registered on the
                            // next line.
                            ApiClient.getStudyApi().getAssignedTestPaperScores(worksheetId, 0).enqueue(new ResponseCallback(res, activity.hostActivity, 29));
                            res.observe(activity.hostActivity, new AssignResultObserver(activity, 1));
                        }
                    } else
                        Toast.makeText(activity.hostActivity, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case 1: {
                ArrayList topics = (ArrayList) obj;

                // A null list leaves the adapter's current items in place.
                if (topics != null) {
                    activity.adapter.items = topics;
                    activity.adapter.notifyDataSetChanged();
                } else {
                    int i = com.app.iblib.activity.StudyTestPaperAssignActivity.defaultFlag;
                    activity.getClass();
                }

                break;
            }
            default: {
                var data = (ModelStringArray) obj;
                int i = com.app.iblib.activity.StudyTestPaperAssignActivity.defaultFlag;
                activity.getClass();
                // Missing or empty data leaves the dialog closed.
                if (data != null && data.getData() != null && !data.getData().isEmpty()) {
                    ModeratorFragment fragment = activity.actionBar;
                    ContactPickResultCallback listener = new ContactPickResultCallback(activity);

                    // Data and callback are set on the fragment before show, so both are in place
                    // when it is displayed.
                    fragment.moderatorData = data;
                    fragment.adapter = listener;
                    fragment.show(activity.getSupportFragmentManager(), ModeratorFragment.LOG_TAG);
                }

                break;
            }
        }
    }
}
