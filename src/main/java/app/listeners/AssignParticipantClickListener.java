/*
 * Handles clicks on the test-paper assignment screen, and the action code fixed at construction
 * chooses what a click does. Action 0 opens the participant picker through the activity's result
 * launcher, so the pick comes back to that launcher's callback. Any other code asks the paper view
 * model for data and hands the resulting LiveData to an AssignResultObserver in mode 2.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.app.iblib.activity.StudyTestPaperAssignActivity;

public final class AssignParticipantClickListener implements View.OnClickListener {
    public final com.app.iblib.activity.StudyTestPaperAssignActivity activity;
    public final int action;

    public AssignParticipantClickListener(com.app.iblib.activity.StudyTestPaperAssignActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        android.content.Intent intent;

        StudyTestPaperAssignActivity activity = this.activity;

        switch (action) {
            case 0:
                int i = com.app.iblib.activity.StudyTestPaperAssignActivity.defaultFlag;
                activity.getClass();
                intent = new Intent(activity.hostActivity, com.app.iblib.activity.AddParticipantsActivity.class);
                // A null list opens the picker with nothing preselected, and a limit of 1 asks for
                // a single selection that may also be a group.
                intent.putParcelableArrayListExtra("selectedContacts", null);
                intent.putExtra("include_groups", true);
                intent.putExtra("selection_limit", 1);
                activity.resultLauncher.launch(intent);
                break;
            default:

                var result = activity.paperViewModel.fetchData(activity.hostActivity);
                // With the activity as lifecycle owner, delivery stops once the activity is
                // destroyed.
                result.observe(activity, new AssignResultObserver(activity, 2));
                break;
        }

    }
}
