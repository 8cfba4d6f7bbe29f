/*
 * Receives LiveData results for a ModeratorDetailFragment. Kind 0 replaces the adapter's items
 * with the delivered list and redraws. Any other kind treats the value as a meeting config and
 * joins the meeting with it through the fragment's context.
 */
package app.group.ui;

import android.widget.Toast;

import app.ui.AppUtils;
import app.ui.list.MultiViewAdapter;

import com.app.iblib.model.ModelMeetingConfig;

import java.util.List;

public final class MeetingObserver implements androidx.lifecycle.Observer {
    // 0: delivers the demo list, otherwise: delivers a meeting config
    public final int kind;

    public final ModeratorDetailFragment owner;

    public MeetingObserver(ModeratorDetailFragment moderatorDetailFragment, int kind) {
        this.kind = kind;
        this.owner = moderatorDetailFragment;
    }

    @Override // androidx.lifecycle.P_2
    public final void onChanged(Object obj) {
        MultiViewAdapter adapter;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                adapter = owner.adapter;
                // The adapter keeps a reference to the delivered list rather than a copy of it.
                adapter.items = list;
                adapter.notifyDataSetChanged();
                return;
            default:
                ModelMeetingConfig modelMeetingConfig = (ModelMeetingConfig) obj;
                ModeratorDetailFragment moderatorDetailFragment = owner;
                // A null config shows a short toast (duration 0) instead of joining, so nothing is
                // attempted without a config.
                if (modelMeetingConfig != null) {
                    AppUtils.joinMeeting(moderatorDetailFragment.context, modelMeetingConfig);
                    return;
                } else {
                    Toast.makeText(moderatorDetailFragment.context, "Unable To Get Meeting Config From Server", 0).show();
                    return;
                }
        }
    }
}
