/*
 * Handles two cloud-storage buttons chosen by kind: 0 asks for confirmation before uploading a
 * file, and any other value opens a Create Folder dialog. Both dialogs are shown over the
 * activity's activity field. The upload dialog's answer goes to a TypedHolder and the folder
 * dialog's to an ActionDispatcher, each built with 6 and the activity.
 */
package app.listeners;

import android.view.View;

import app.dispatch.ActionDispatcher;
import app.ui.AppUtils;

import com.app.iblib.activity.CloudStorageActivity;

import versioning.TypedHolder;

public final class CloudStorageClickListener implements View.OnClickListener {
    public final int kind;
    public final CloudStorageActivity activity;
    
    public CloudStorageClickListener(final CloudStorageActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final CloudStorageActivity activity = this.activity;
        switch (kind) {
            case 0: {
                final int default_VALUE = CloudStorageActivity.DEFAULT_VALUE;
                final TypedHolder holder = new TypedHolder(6, activity);
                // The null third argument passes no initial value to the dialog.
                AppUtils.showInputDialog(activity.activity, "Are You Sure You want to upload a file?", null, holder);
                break;
            }
            default: {
                final int default_VALUE_1 = CloudStorageActivity.DEFAULT_VALUE;
                final ActionDispatcher actionDispatcher = new ActionDispatcher(6, activity);
                AppUtils.showInputDialog(activity.activity, "Create Folder", null, actionDispatcher);
                break;
            }
        }
    }
}
