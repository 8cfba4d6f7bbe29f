/*
 * Receives the callbacks raised while adding a meeting and writes their results back onto the one
 * AddMeetingActivity it was built with. Found files and returned contacts replace both the
 * activity's list and the matching adapter's items. A file-sharing result goes straight to
 * saveMeeting, and a chosen invitee is sent to the meeting view model.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import app.ui.FileListCallback;
import app.ui.list.ContactSelectListener;
import app.ui.list.FileSubjectAdapter;
import app.ui.list.InviteeSelectListener;
import app.ui.list.MultiTypeAdapter;

import com.app.iblib.activity.AddMeetingActivity;
import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelMeetingInvitee;
import com.app.iblib.view_model.FileCallback;
import com.app.iblib.view_model.MeetingViewModel2;

import java.util.ArrayList;
import java.util.Objects;

public final class AddMeetingListener implements ContactSelectListener, InviteeSelectListener, FileListCallback, ActivityResultCallback, FileCallback {

    public final AddMeetingActivity activity;

    public AddMeetingListener(AddMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilesFound(String s, ArrayList arrayList) {
        // The activity field and the adapter both take the incoming list. The message is shown
        // only when it is non-empty, so an empty string means a silent update.
        activity.localFiles = arrayList;
        FileSubjectAdapter adapter = activity.localFilesAdapter;
        adapter.items = arrayList;
        adapter.notifyDataSetChanged();
        if (!s.isEmpty()) {
            Toast.makeText(activity.activity, s, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onContactSelected(ModelContact contact) {
        AddMeetingActivity activity3 = activity;
        // Removal relies on ModelContact equality; a contact that is not in the list leaves it
        // unchanged.
        activity3.contacts.remove(contact);
    }

    @Override
    public void onResult(String str) {
        int initialIndex2 = AddMeetingActivity.INITIAL_INDEX;
        // The string is passed on unchanged; the click listener itself calls saveMeeting with an
        // empty string when there are no files.
        activity.saveMeeting(str);
    }

    @Override
    public void onInviteeSelected(int i, ModelMeetingInvitee modelMeetingInvitee) {
        AddMeetingActivity addMeetingActivity = activity;
        // A null invitee ends the call. Otherwise the meeting must already exist, since its id
        // keys the update, and the row position is handed to the observer.
        if (modelMeetingInvitee == null) {
            int initialIndex = AddMeetingActivity.INITIAL_INDEX;
            addMeetingActivity.getClass();
            return;
        }
        MeetingViewModel2 meetingViewModel2 = addMeetingActivity.meetingViewModel;
        String id = addMeetingActivity.meeting.getId();
        meetingViewModel2.updateInvitee(addMeetingActivity.activity, id, modelMeetingInvitee)
                .observe(addMeetingActivity, new ResponseObserver(addMeetingActivity, i, 0));
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int initialIndex3 = AddMeetingActivity.INITIAL_INDEX;
        AddMeetingActivity context = activity;
        context.getClass();
        // -1 is Activity.RESULT_OK, so cancelling the picker keeps the current contacts. An OK
        // result must carry an intent, or requireNonNull throws.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            Objects.requireNonNull(intent);
            Bundle extras = intent.getExtras();
            if (extras != null) {
                ArrayList<ModelContact> contacts = extras.getParcelableArrayList("selectedContacts");
                context.contacts = contacts;
                MultiTypeAdapter adapter = context.contactsAdapter;
                adapter.items = contacts;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
