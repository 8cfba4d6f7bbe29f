/*
 * Acts for the task approval screen in two ways. As a string-selection listener, it turns a picked
 * approver name into a confirm-delegation dialog. As an image callback, it fit-centers a loaded
 * profile image into either the requester view (kind 1) or the approver view (any other kind).
 * TaskApproveObserver creates the image callbacks with kinds 1 and 2 when it fills in the approval
 * details.
 */
package app.listeners;

import android.widget.ImageView;
import android.widget.PopupWindow;

import app.ui.AppUtils;
import app.ui.ImageCallback;
import app.ui.ImageRequestBuilder;
import app.ui.list.StringSelectionListener;

import com.app.iblib.activity.TaskApproveActivity;
import com.app.iblib.model.ModelDataResponse;
import com.google.gson.JsonObject;

public final class TaskApproveListener implements StringSelectionListener, ImageCallback {
    public final int kind;
    public final TaskApproveActivity activity;
    
    public TaskApproveListener(final TaskApproveActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public void onStringSelected(final String s) {
        // The selected index minus one indexes approvalDetails, so items must carry one extra
        // leading entry; for example, picking items[3] reads approvalDetails[2]. A string not in
        // items gives an index of -2.
        final int index = this.activity.items.indexOf((Object) s);
        final ModelDataResponse modelDataResponse = (ModelDataResponse) this.activity.approvalDetails.get(index - 1);
        // The dialog appears only when a task is loaded and the entry is non-null. Its payload
        // carries the task id and the entry's data as approver, and it goes to a
        // ConfirmDialogListener built with 8 and false.
        if (this.activity.task != null && modelDataResponse != null) {
            final JsonObject payload = new JsonObject();
            payload.addProperty("id", this.activity.task.getId());
            payload.addProperty("approver", modelDataResponse.getData());
            final StringBuilder sb = new StringBuilder("Are you sure? You want to Delegate / Assign this request to ");
            sb.append(modelDataResponse.getResponse());
            sb.append("?");
            AppUtils.showInputDialog(this.activity.activity, sb.toString(), null, new ConfirmDialogListener(8, this.activity, payload, false));
        }
        // The shared popup is dismissed whether or not a dialog was shown.
        final PopupWindow popupWindow = AppUtils.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
    
    @Override
    public void onRequestReady(final ImageRequestBuilder imageRequestBuilder) {
        // Kind 1 draws into the requester image; every other kind draws into the approver image.
        switch (this.kind) {
            case 1: {
                final int default_VALUE = TaskApproveActivity.DEFAULT_VALUE;
                imageRequestBuilder.fitCenter().into((ImageView) activity.binding.requesterImage);
                break;
            }
            default: {
                final int default_VALUE_ = TaskApproveActivity.DEFAULT_VALUE;
                imageRequestBuilder.fitCenter().into((ImageView) activity.binding.approverImage);
                break;
            }
        }
    }
}
