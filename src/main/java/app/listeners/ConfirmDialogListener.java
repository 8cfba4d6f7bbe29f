package app.listeners;

import android.app.Dialog;
import android.text.Editable;

import app.group.ui.RefreshListFragment;
import app.group.ui.RequestActionListener;
import app.ui.DialogTextListener;

import com.app.iblib.activity.StudyTestPaperAssignActivity;
import com.app.iblib.activity.TaskApproveActivity;
import com.app.iblib.model.ModelContact;
import com.google.gson.JsonObject;

/**
 * Positive action of a confirmation dialog. Kind 7 assigns the test paper to the picked contact
 * (owner a StudyTestPaperAssignActivity, payload the ModelContact); every other kind sends the
 * delegation in payload (owner a TaskApproveActivity, payload the JsonObject). Kind 21 accepts the
 * contact request in payload (owner a RefreshListFragment, payload the ModelContact). A cancel only
 * dismisses the dialog.
 */
public final class ConfirmDialogListener implements DialogTextListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ConfirmDialogListener(int kind, Object owner, Object payload, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onDialogAttached(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public final void onTextChanged(Dialog dialog, Editable text) {
        switch (kind) {
            case 7:
                StudyTestPaperAssignActivity.assignTestPaper((StudyTestPaperAssignActivity) owner, ((ModelContact) payload).getContactName());
                dialog.dismiss();
                break;
            case 21:
                RequestActionListener.acceptRequest((RefreshListFragment) owner, (ModelContact) payload);
                dialog.dismiss();
                break;
            default:
                ((TaskApproveActivity) owner).save((JsonObject) payload);
                dialog.dismiss();
                break;
        }
    }
}
