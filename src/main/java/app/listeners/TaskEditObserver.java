/*
 * Fills the task edit form when a task arrives, or closes the screen after a save, by kind: 0
 * loads, and any other value finishes. Loading records whether the user created the task and shows
 * the other party. It then checks the chip for the task's type, which also decides whether the
 * form fields are enabled. The value is cast to ModelTask before the kind is checked, so both
 * kinds expect a ModelTask or null.
 */
package app.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.app.iblib.activity.TaskEditDetailsActivity;
import com.app.iblib.model.ModelTask;

import app.model.ContactInfo;
import app.ui.AppUtils;
import app.ui.MediaFiles;

public final class TaskEditObserver implements Observer<Object> {
    public final int kind;
    public final TaskEditDetailsActivity activity;

    public TaskEditObserver(TaskEditDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        TaskEditDetailsActivity activity = this.activity;
        int kind = this.kind;
        ModelTask task = (ModelTask) value;
        switch (kind) {
            case 0: {
                if (task != null) {
                    activity.task = task;
                    // isCreator is a case-sensitive match, while the assignee checks below ignore
                    // case.
                    activity.isCreator = task.getCreator().equals(activity.userName);
                    activity.saveButton.setText(2132017882);
                    activity.titleInput.setText(activity.task.getDetail());
                    // The start time is written into endInput and the end time into startInput,
                    // each converted with the same yyyy-MM-dd HH:mm pattern in and out.
                    activity.endInput.setText(AppUtils.convertDateTimeZone(activity.task.getStartTime(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                    activity.startInput.setText(AppUtils.convertDateTimeZone(activity.task.getEndTime(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                    // There are three cases. A user who both created and is assigned the task sees
                    // no owner section. A user who is assigned but not the creator sees the
                    // creator under one label, with a photo. Anyone else sees the assignee's name
                    // under another label.
                    if (activity.isCreator && activity.task.getAssignedTo().equalsIgnoreCase(activity.userName)) {
                        ((ConstraintLayout) activity.binding.ownerLayout).setVisibility(View.GONE);
                    } else if (!activity.isCreator && activity.task.getAssignedTo().equalsIgnoreCase(activity.userName)) {
                        activity.binding.assigneeLabel.setText(2132017839);
                        ContactInfo sender = AppUtils.fetchUser(activity.task.getCreator(), false);
                        if (sender != null) {
                            activity.binding.assigneeName.setText(sender.getDisplayName());
                            // The loaded photo is drawn into photoView by
                            // TaskEditCallbacks.onRequestReady.
                            MediaFiles.loadImage(new TaskEditCallbacks(activity), activity.self, MediaFiles.profileFolder, sender.imagePath);
                        }
                    } else {
                        activity.binding.assigneeLabel.setText(2132017840);
                        activity.binding.assigneeName.setText(activity.task.getAssignedTo());
                    }
                    // The type is matched lowercased, so PROJECT, as written by the chips, checks
                    // the second chip. An unknown type checks no chip and disables the fields.
                    switch (activity.task.getType().toLowerCase()) {
                        case "project":
                            activity.dayChipGroup.check(activity.secondChip.getId());
                            activity.setFieldsEnabled(true);
                            break;
                        case "blog":
                            activity.dayChipGroup.check(activity.thirdChip.getId());
                            activity.setFieldsEnabled(true);
                            break;
                        case "instruction":
                            activity.dayChipGroup.check(activity.defaultChip.getId());
                            activity.setFieldsEnabled(true);
                            break;
                        default:
                            activity.setFieldsEnabled(false);
                            break;
                    }
                } else {
                    int i2 = TaskEditDetailsActivity.DEFAULT_MODE;
                    activity.getClass();
                }
                break;
            }
            default: {
                int i = TaskEditDetailsActivity.DEFAULT_MODE;
                // Any non-null task closes the screen, and null leaves it open.
                if (task != null) {
                    activity.finish();
                } else {
                    activity.getClass();
                }
                break;
            }
        }
    }
}
