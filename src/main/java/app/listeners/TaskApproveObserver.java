/*
 * Observes the approval screen's LiveData by kind: 0 receives approval details and fills the
 * screen, and any other kind receives an action response. A null details value finishes the
 * activity, and a non-null successful response also finishes it. Requester and approver are
 * resolved through AppUtils.fetchUser. Their names are set directly, and their images are loaded
 * with TaskApproveListener kinds 1 and 2, which target the requester and approver views.
 */
package app.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.model.ContactInfo;
import app.ui.AppUtils;
import app.ui.MediaFiles;

import com.app.iblib.activity.TaskApproveActivity;
import com.app.iblib.model.ModelTaskApprovalDetails;
import com.app.iblib.model.ResponseModel;

public final class TaskApproveObserver implements Observer {
    public final int kind;
    public final TaskApproveActivity activity;
    
    public TaskApproveObserver(final TaskApproveActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public void onChanged(final Object o) {
        final TaskApproveActivity activity = this.activity;
        switch (kind) {
            case 0:
                final ModelTaskApprovalDetails modelTaskApprovalDetails = (ModelTaskApprovalDetails) o;
                final int default_VALUE = TaskApproveActivity.DEFAULT_VALUE;
                // Details and comments are set whenever details arrive, even when one or both
                // users can't be found; each missing user leaves its name and image untouched.
                if (modelTaskApprovalDetails != null) {
                    final ContactInfo fetchUser = AppUtils.fetchUser(modelTaskApprovalDetails.getRequester(), false);
                    if (fetchUser != null) {
                        ((TextView) activity.binding.requesterName).setText(fetchUser.getDisplayName());
                        final String profileFolder = MediaFiles.profileFolder;
                        MediaFiles.loadImage(new TaskApproveListener(activity, 1), activity.activity, profileFolder, fetchUser.imagePath);
                    }
                    final ContactInfo fetchUser2 = AppUtils.fetchUser(modelTaskApprovalDetails.getApprover(), false);
                    if (fetchUser2 != null) {
                        ((TextView) activity.binding.approverName).setText(fetchUser2.getDisplayName());
                        final String profileFolder2 = MediaFiles.profileFolder;
                        MediaFiles.loadImage(new TaskApproveListener(activity, 2), activity.activity, profileFolder2, fetchUser2.imagePath);
                    }
                    ((TextView) activity.binding.detailsText).setText(modelTaskApprovalDetails.getDetails());
                    ((TextView) activity.binding.commentsText).setText(modelTaskApprovalDetails.getComments());
                    break;
                }
                activity.finish();
                break;
            default:
                final ResponseModel responseModel = (ResponseModel) o;
                final int default_VALUE2 = TaskApproveActivity.DEFAULT_VALUE;
                // A null or unsuccessful response leaves the screen open, so the user can retry.
                if (responseModel != null && responseModel.getSuccess()) {
                    activity.finish();
                    break;
                }
                break;
        }
    }
}
