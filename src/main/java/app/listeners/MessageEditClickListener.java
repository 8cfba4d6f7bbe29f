/*
 * Handles the taps of the group edit screen by kind: 0 saves the group, 1 opens participant
 * selection, and any other value requests the camera permission, handing the answer to
 * MessageEditCallbacks. Saving sends createGroup and then watches the view model's groupInfo. Each
 * later value goes to a MessageGroupObserver, which either adds the members or saves the details.
 */
package app.listeners;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.app.iblib.activity.AddParticipantsActivity;
import com.app.iblib.activity.MessageEditDetailsActivity;
import com.app.iblib.model.ModelGroupInfo;
import com.app.iblib.view_model.ContactGroupCallback;
import com.app.iblib.view_model.ContactViewModel;

import app.api.ApiClient;
import app.ui.SessionManager;

public final class MessageEditClickListener implements View.OnClickListener {

    public final int kind;

    public final MessageEditDetailsActivity activity;

    public MessageEditClickListener(MessageEditDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MessageEditDetailsActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // The name is checked first. After that, only an editable or new group goes on,
                // and a new group also needs at least one participant.
                if (activity.groupNameInput.getText().toString().isEmpty()) {
                    Toast.makeText(activity, "Group Name Cannot Be Empty", Toast.LENGTH_SHORT).show();
                } else if (activity.canEdit || activity.isNewGroup) {
                    if (activity.isNewGroup && activity.members.size() == 0) {
                        Toast.makeText(activity.activity, "Please Add Participants.", Toast.LENGTH_SHORT).show();
                    } else {
                        ModelGroupInfo info = new ModelGroupInfo();
                        // An existing group sends its own id, and a new group sends an empty id.
                        info.setId(activity.groupInfo != null ? activity.groupInfo.getId() : "");
                        info.setName(activity.groupNameInput.getText().toString());
                        ContactViewModel viewModel = activity.groupViewModel;
                        // The request's callback is a ContactGroupCallback built with the view
                        // model and 1; groupInfo is watched below for the outcome.
                        ApiClient.getUserApi().createGroup(info).enqueue(new ContactGroupCallback(viewModel, activity.activity, 1));
                        // Only a result that arrives after this save is passed on.
                        final Object previous = viewModel.groupInfo.getValue();
                        final MessageGroupObserver observer = new MessageGroupObserver(activity, 0);
                        // Earlier observers on groupInfo for this activity are removed, so
                        // repeated taps do not stack handlers. The check below compares by
                        // reference, so a new object equal in content to the previous value still
                        // passes.
                        viewModel.groupInfo.removeObservers(activity);
                        viewModel.groupInfo.observe(activity, value -> {
                            if (value != previous) {
                                observer.onChanged(value);
                            }
                        });
                    }
                }
                break;
            }
            case 1: {
                int i = MessageEditDetailsActivity.DEFAULT_INDEX;
                activity.getClass();
                Intent intent = new Intent(activity, AddParticipantsActivity.class);
                // The current members are sent as selectedContacts, the key MessageEditCallbacks
                // reads back from a result. group_id is added only when the group has an id.
                intent.putParcelableArrayListExtra("selectedContacts", activity.members);
                if (activity.groupInfo != null && activity.groupInfo.getId() != null) {
                    intent.putExtra("group_id", activity.groupInfo.getId());
                }
                // Started with the activity's cameraLauncher.
                activity.cameraLauncher.launch(intent);
                break;
            }
            default: {
                int i = MessageEditDetailsActivity.DEFAULT_INDEX;
                activity.getClass();
                // The callback is a MessageEditCallbacks, whose onResult opens the cropper when
                // given true.
                SessionManager.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, new MessageEditCallbacks(activity, 5));
                break;
            }
        }
    }
}
