package app.listeners;

import android.view.View;

import app.ui.AppUtils;

import com.app.iblib.activity.TaskDetailsActivity;

/**
 * Kind 0 is the action button: it opens the approve and/or edit screen. Any other kind is the share
 * icon: it shares the task as shown, with the title as subject and the details as text.
 */
public final class TaskDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final TaskDetailsActivity activity;

    public TaskDetailsClickListener(final TaskDetailsActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final TaskDetailsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.openActionScreen();
                break;
            default:
                AppUtils.shareApp(activity, activity.titleView.getText().toString(),
                        activity.descriptionView.getText().toString());
                break;
        }
    }
}
