/*
 * Handles two task screen clicks by kind: 0 flips the view model's loading flag, and any other
 * value opens TaskEditDetailsActivity.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.ui.AppUtils;

import com.app.iblib.activity.TaskActivity;
import com.app.iblib.activity.TaskEditDetailsActivity;

public final class TaskClickListener implements View.OnClickListener {
    public final int kind;
    public final TaskActivity activity;
    
    public TaskClickListener(final TaskActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final TaskActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                final MutableLiveData c = activity.viewModel.loading;
                // The flag is inverted from its current value, which must be a non-null Boolean,
                // because unboxing null throws NullPointerException.
                c.setValue(!(boolean) c.getValue());
                break;
            }
            default: {
                final int default_VALUE = TaskActivity.DEFAULT_VALUE;
                AppUtils.openActivity(activity, TaskEditDetailsActivity.class);
                break;
            }
        }
    }
}
