/*
 * Handles two buttons of the task edit screen, with mode choosing which. Mode 0 opens the
 * participant picker with the currently selected contacts and a limit of one pick; its result
 * returns through the activity's result launcher. Any other mode validates the detail and both
 * time inputs and fills the screen's ModelTask. It then sets creator and assignee for new tasks
 * and sends the task to the server, where a TaskEditObserver of kind 1 watches a LiveData for the
 * reply.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.TaskService;
import app.ui.AppUtils;
import com.app.iblib.activity.AddParticipantsActivity;
import com.app.iblib.activity.TaskEditDetailsActivity;
import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelTask;
import com.app.iblib.repository.ApiCallback;

public final class TaskEditClickListener implements View.OnClickListener {

    // region Fields
    public final int mode;
    public final TaskEditDetailsActivity activity;
    // endregion

    // region Constructor
    public TaskEditClickListener(TaskEditDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    // endregion

    // region Overridden Methods
    @Override
    public final void onClick(View view) {
        TaskEditDetailsActivity activity = this.activity;

        switch(mode) {
            case 0:

                // Go to the add participants screen
                Intent intent = new Intent(activity.self, AddParticipantsActivity.class);
                // The current selection is sent along so the picker can start from it. Groups are
                // allowed, and selection_limit 1 caps the pick at one entry.
                intent.putParcelableArrayListExtra("selectedContacts", activity.items);
                intent.putExtra("include_groups", true);
                intent.putExtra("selection_limit", 1);
                activity.resultLauncher.launch(intent);
                break;

            default:

                // whether all inputs are valid
                boolean valid = true;

                // Check the input detail

                //noinspection DataFlowIssue
                if (activity.titleInput.getText().length() > 0) {
                    // A filled field clears any error left from an earlier attempt.
                    activity.binding.detailLayout.setErrorEnabled(false);
                    activity.task.setDetail(activity.titleInput.getText().toString());
                } else {
                    valid = false;
                    activity.binding.detailLayout.setErrorEnabled(true);
                    activity.binding.detailLayout.setError("Please Input Task Details");
                }

                // Check the start time

                //noinspection DataFlowIssue
                if (activity.endInput.getText().length() > 0) {
                    activity.binding.startTimeLayout.setErrorEnabled(false);
                    // The entered text goes through AppUtils.toIndiaTime before it is stored on
                    // the task.
                    activity.task.setStartTime(AppUtils.toIndiaTime(activity.endInput.getText().toString()));
                } else {
                    valid = false;
                    activity.binding.startTimeLayout.setErrorEnabled(true);
                    activity.binding.startTimeLayout.setError("Please Input Start Date & Time");
                }

                // Check the end time

                //noinspection DataFlowIssue
                if (activity.startInput.getText().length() > 0) {
                    activity.binding.endTimeLayout.setErrorEnabled(false);
                    activity.task.setEndTime(AppUtils.toIndiaTime(activity.startInput.getText().toString()));
                } else {
                    valid = false;
                    activity.binding.endTimeLayout.setErrorEnabled(true);
                    activity.binding.endTimeLayout.setError("Please Input End Date & Time");
                }

                if (valid) {
                    // Creator and assignee are set only for new tasks; an existing task keeps the
                    // values it already has.
                    if (activity.isNewTask) {
                        activity.task.setCreator(activity.userName);

                        // When the box is unchecked, the task is assigned to the current user;
                        // when it is checked, it goes to the first picked contact.
                        if (!activity.activeCheckBox.isChecked()) {
                            activity.task.setAssignedTo(activity.userName);
                        } else {
                            // With no picked contact, a toast is shown and nothing is sent, though
                            // the field values set above stay on the task.
                            if (activity.items.isEmpty() || activity.items.get(0) == null) {
                                Toast.makeText(activity.self, "Please Add User To Assign Task",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }

                            activity.task.setAssignedTo(((ModelContact) activity.items.get(0)).getContactName());
                        }
                    }

                    // Send the task to the server and observe the result
                    ModelTask task = activity.task;
                    // A fresh LiveData is made for each click and handed to ApiCallback with kind
                    // 5. It is then observed under the activity's lifecycle, so the observer stops
                    // with the screen.
                    androidx.lifecycle.MutableLiveData result = new androidx.lifecycle.MutableLiveData();
                    TaskService service = ApiClient.getTasksApi();
                    service.createTask("https://www.learning-portal.example/api/tasks/", task)
                            .enqueue(new ApiCallback(result, activity.self, 5));
                    result.observe(activity.self, new TaskEditObserver(activity, 1));
                }
                break;
        }
    }
    // endregion
}
