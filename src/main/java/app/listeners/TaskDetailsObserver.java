/*
 * Fills the task details screen from LiveData. Kind 0 receives a task, works out the user's rights
 * over it and shows its fields; any other kind receives a ResponseModel and closes the screen on
 * success. The task and the canApprove and canEdit flags are stored on the activity, and the
 * options menu is invalidated so it is rebuilt after each task arrives.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import app.player.CallbackAdapter;
import app.ui.AppUtils;
import app.ui.MediaFiles;
import app.model.ContactInfo;
import com.app.iblib.activity.TaskDetailsActivity;
import com.app.iblib.model.ModelTask;
import com.app.iblib.model.ResponseModel;

public final class TaskDetailsObserver implements Observer<Object> {
    public final int kind;
    public final TaskDetailsActivity activity;

    public TaskDetailsObserver(TaskDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        TaskDetailsActivity activity = this.activity;
        switch (kind) {
            case 0: {
                ModelTask t = (ModelTask) value;
                if (t != null) {
                    activity.task = t;
                    // An approval task sets only canApprove (the user is the assignee), and other
                    // types set only canEdit (the user is the creator). The flag that is not
                    // assigned keeps its earlier value. Both comparisons are case-sensitive and
                    // need non-null names.
                    if ("approval".equalsIgnoreCase(t.getType())) {
                        activity.canApprove = activity.task.getAssignedTo().equals(activity.userName);
                    } else {
                        activity.canEdit = activity.task.getCreator().equals(activity.userName);
                    }
                    // The status check below sets the share icon's visibility again in both
                    // branches, so its final state follows the status.
                    activity.shareIcon.setVisibility(activity.canEdit ? View.VISIBLE : View.GONE);
                    // The button text is one of two string resources, chosen by canEdit.
                    activity.actionButton.setText(activity.canEdit ? 2132017882 : 2132017816);
                    // The creator's display name, shown in dueDateView, and the creator's photo
                    // appear only when fetchUser finds the creator.
                    ContactInfo sender = AppUtils.fetchUser(activity.task.getCreator(), false);
                    if (sender != null) {
                        activity.dueDateView.setText(sender.getDisplayName());
                        MediaFiles.loadImage(new CallbackAdapter(27, activity), activity.activity, MediaFiles.profileFolder, sender.imagePath);
                    }
                    // The type is lowercased with underscores turned into spaces, e.g. PROJECT
                    // becomes project, before AppUtils.capitalize.
                    activity.titleView.setText(AppUtils.capitalize(activity.task.getType().toLowerCase().replace("_", " ")));
                    activity.descriptionView.setText(AppUtils.valueOrDash(activity.task.getDetail()));
                    // The start, end and assign times are each formatted and labelled, then placed
                    // in the priority, assignee and status views respectively.
                    activity.priorityView.setText(TaskDetailsActivity.formatLabel(AppUtils.formatMeetingDate(activity.task.getStartTime()), "(Start Date & Time)"));
                    activity.assigneeView.setText(TaskDetailsActivity.formatLabel(AppUtils.formatMeetingDate(activity.task.getEndTime()), "(End Date & Time)"));
                    activity.statusView.setText(TaskDetailsActivity.formatLabel(AppUtils.formatMeetingDate(activity.task.getAssignTime()), "(Assign Date & Time)"));
                    // Only NOT_STARTED or IN_PROGRESS, compared case-insensitively, show the
                    // action button and share icon; any other status hides both, and a null status
                    // throws.
                    if (activity.task.getStatus().equalsIgnoreCase("NOT_STARTED") || activity.task.getStatus().equalsIgnoreCase("IN_PROGRESS")) {
                        activity.actionButton.setVisibility(View.VISIBLE);
                        activity.shareIcon.setVisibility(View.VISIBLE);
                        activity.invalidateOptionsMenu();
                    } else {
                        activity.actionButton.setVisibility(View.GONE);
                        activity.shareIcon.setVisibility(View.GONE);
                        activity.invalidateOptionsMenu();
                    }
                } else {
                    int i2 = TaskDetailsActivity.DEFAULT_VALUE;
                    activity.getClass();
                }
                break;
            }
            default: {
                ResponseModel response = (ResponseModel) value;
                int i = TaskDetailsActivity.DEFAULT_VALUE;
                activity.getClass();
                // Only a successful response closes the screen.
                if (response != null && response.getSuccess()) {
                    activity.finish();
                }
                break;
            }
        }
    }
}
