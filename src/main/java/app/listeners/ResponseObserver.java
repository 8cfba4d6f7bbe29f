/*
 * Applies a server result to one list-backed screen, picked by kind, at the index given as
 * position. Kinds 0 to 2 take a ResponseModel. Only when it is non-null and successful do they
 * remove the item at position and notify its adapter, and kind 0 also toasts the server message.
 * Any other kind takes a ModelSchoolPost and replaces the item at position with it. position is
 * fixed at construction, so the list must not shift before the result arrives.
 */
package app.listeners;

import android.widget.Toast;

import com.app.iblib.activity.AddMeetingActivity;
import com.app.iblib.activity.SchoolPostAddActivity;
import com.app.iblib.activity.SchoolPostsListActivity;
import com.app.iblib.model.ModelSchoolPost;
import com.app.iblib.model.ResponseModel;

import app.dispatch.ActionDispatcher;
import app.actions.ActionHandler;

public final class ResponseObserver implements androidx.lifecycle.Observer {

    private final int kind;
    private final Object holder;
    private final int position;

    public ResponseObserver(Object object, int position, int n) {
        this.kind = n;
        this.holder = object;
        this.position = position;
    }

    @Override
    public final void onChanged(Object obj) {
        int pos = this.position;
        switch(this.kind) {
            case 0:
                ResponseModel response = (ResponseModel)obj;
                int meetingIndex = AddMeetingActivity.INITIAL_INDEX;
                AddMeetingActivity activity0 = (AddMeetingActivity)this.holder;
                if (response != null && response.getSuccess()) {
                    String message = response.getMessage();
                    Toast.makeText(activity0.activity, message, Toast.LENGTH_SHORT).show();
                    // The list is changed before notifyItemRemoved, so the adapter's count already
                    // matches the data it is told about.
                    activity0.invitees.remove(pos);
                    activity0.inviteesAdapter.notifyItemRemoved(pos);
                }
                break;
            case 1:
                ResponseModel response1 = (ResponseModel)obj;
                ActionDispatcher dispatcher = (ActionDispatcher)this.holder;

                if (response1 != null && response1.getSuccess()) {
                    // The activity is reached through the dispatcher's target, so holder here is
                    // the ActionDispatcher, not the activity. Kind 2 likewise goes through
                    // ActionHandler.data.
                    AddMeetingActivity activity1 = (AddMeetingActivity)dispatcher.target;
                    activity1.attachedFileNames.remove(pos);
                    activity1.filesAdapter.notifyItemRemoved(pos);
                }
                break;
            case 2:
                ResponseModel response2 = (ResponseModel)obj;
                ActionHandler handler = (ActionHandler)this.holder;

                if (response2 != null && response2.getSuccess()) {
                    SchoolPostAddActivity activity2 = (SchoolPostAddActivity)handler.data;
                    activity2.docs.remove(pos);
                    activity2.docsAdapter.notifyItemRemoved(pos);
                }
                break;
            default:
                ModelSchoolPost post = (ModelSchoolPost)obj;
                SchoolPostsListActivity listActivity = (SchoolPostsListActivity)this.holder;

                if (post != null) {
                    // set replaces in place, so the list keeps its size and only notifyItemChanged
                    // is needed. A null post leaves the row as it was.
                    listActivity.items.set(pos, post);
                    listActivity.postsAdapter.notifyItemChanged(pos);
                } else {
                    int defaultCode = SchoolPostsListActivity.DEFAULT_CODE;
                }
        }

    }
}
