/*
 * Observes a single result whose type depends on kind. Kind 0 expects an invitee update for a
 * MeetingDetailsActivity host; any other kind expects a list for a StudyTestPaperListActivity
 * host. The accepted flag means different things per kind: it picks the accept or reject toast for
 * 0 and the empty-list text otherwise.
 */
package app.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.list.MultiViewAdapter;

import com.app.iblib.activity.MeetingDetailsActivity;
import com.app.iblib.activity.StudyTestPaperListActivity;
import com.app.iblib.model.ModelMeetingInvitee;

import java.util.ArrayList;

public final class InviteResultObserver implements Observer<Object> {

    public final int kind;
    public final AppCompatActivity host;
    public final boolean accepted;

    public InviteResultObserver(AppCompatActivity activityHost, boolean accepted, int kind) {
        this.kind = kind;
        host = activityHost;
        this.accepted = accepted;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean accepted = this.accepted;
        AppCompatActivity host = this.host;
        switch (kind) {
            case 0:
                ModelMeetingInvitee invitee = (ModelMeetingInvitee) obj;
                // The host cast follows kind, so building this with kind 0 for any other activity
                // throws ClassCastException here.
                MeetingDetailsActivity activity2 = (MeetingDetailsActivity) host;
                // A null invitee shows nothing and leaves the meeting as it is; a non-null one
                // shows a toast and reloads the meeting.
                if (invitee != null) {
                    MeetingDetailsActivity hostActivity = activity2.activity;
                    if (accepted) {
                        Toast.makeText(hostActivity, "Event Accepted Successfully.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(hostActivity, "Event Rejected Successfully.", Toast.LENGTH_SHORT).show();
                    }
                    activity2.refreshMeeting();
                    return;
                }
                int defaultExtraValue = MeetingDetailsActivity.DEFAULT_MODE;
                activity2.getClass();
                return;
            default:
                // Every kind other than 0 takes this path.
                ArrayList result = (ArrayList) obj;
                MultiViewAdapter adapter = ((StudyTestPaperListActivity) host).adapter;
                // The flag only picks the empty-list text. The received list replaces the adapter
                // items.
                adapter.extra = accepted ? "No Pending Worksheets" : "No Pending Tests";
                adapter.items = result;
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
