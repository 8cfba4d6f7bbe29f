/*
 * Receives the participant picker's result for a test-paper assignment. On RESULT_OK it reads the
 * selectedContacts list from the returned intent and takes the first contact. It then asks for
 * confirmation in a dialog whose ConfirmDialogListener, with code 7, carries that contact, and
 * finally clears the stored selection.
 */
package app.listeners;

import android.os.Bundle;

import com.app.iblib.model.ModelContact;

import app.ui.AppUtils;

public final class ContactPickResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final com.app.iblib.activity.StudyTestPaperAssignActivity activity;

    public ContactPickResultCallback(com.app.iblib.activity.StudyTestPaperAssignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object data) {
        android.content.Intent intent;
        Bundle extras;
        var result = (androidx.activity.result.ActivityResult) data;
        int i = com.app.iblib.activity.StudyTestPaperAssignActivity.defaultFlag;
        var self = activity;
        if (result.getResultCode() == android.app.Activity.RESULT_OK) {
            // A RESULT_OK that comes without intent data throws here instead of being ignored.
            intent = java.util.Objects.requireNonNull(result.getData());
            extras = intent.getExtras();
            if (extras != null) {
                self.selectedItems = extras.getParcelableArrayList("selectedContacts");

                // Only the first entry is used, and an empty list or a null first entry shows no
                // dialog.
                if (self.selectedItems != null && !self.selectedItems.isEmpty() && self.selectedItems.get(0) != null) {
                    ModelContact selectedParticipant = (ModelContact) self.selectedItems.get(0);

                    String message = "Are You Sure You Want To Continue?\nAssigning Test / Worksheet to\n\n"
                            .concat(AppUtils.fetchUser(selectedParticipant.getContactName(), false).getDisplayName());
                    AppUtils.showInputDialog(self.hostActivity,
                            message, null, new ConfirmDialogListener(7, self, selectedParticipant, false));
                    // The contact already travels with the dialog listener, so emptying the stored
                    // list here does not affect the confirmation.
                    self.selectedItems.clear();
                }
            }
        }
    }

}
