/*
 * Handles taps on a meeting card from MeetingCardHolder. It reads the tapped meeting with
 * PagingDataAdapter.peek, which does not trigger page loads. It then either forwards the meeting
 * to the adapter's ActionDispatcher or shows a short "not authorized" toast.
 */
package app.ui.list;

import android.view.View;
import android.widget.Toast;

import app.dispatch.ActionDispatcher;

import com.app.iblib.activity.CourseLectureSchedulesActivity;
import com.app.iblib.model.ModelMeeting;

public final class JoinMeetingClickListener implements View.OnClickListener {
    public final MeetingCardHolder holder;
    public final int mode;

    public JoinMeetingClickListener(MeetingCardHolder meetingCardHolder, int i) {
        this.mode = i;
        this.holder = meetingCardHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // mode 0 is the join button, any other mode is the whole card
        switch (mode) {
            case 0: {
                int position = holder.getAdapterPosition();
                MeetingAdapter adapter = holder.owner;
                ModelMeeting modelMeeting = (ModelMeeting) adapter.peek(position);
                // The adapter's handler field is typed Object; this cast holds only for the
                // adapter built with an ActionDispatcher, which is the mode 0 adapter that creates
                // MeetingCardHolder.
                ActionDispatcher actionDispatcher = (ActionDispatcher) adapter.handler;
                // Only YouTube meetings are gated on guest access here; every other type, and a
                // null item, goes to onOtherMeetingClick, so a null item reaches the dispatcher as
                // null.
                if (modelMeeting != null && modelMeeting.getType().equals("YOUTUBE")) {
                    if (modelMeeting.getIsGuestAllowed()) {
                        holder.getAdapterPosition();
                        actionDispatcher.onVideoMeetingClick(modelMeeting);
                    } else {
                        Toast.makeText((CourseLectureSchedulesActivity) adapter.context, "you are not authorized to join.", 0)
                                .show();
                    }
                } else {
                    holder.getAdapterPosition();
                    actionDispatcher.onOtherMeetingClick(modelMeeting);
                }
                return;
            }
            default: {
                int position = holder.getAdapterPosition();
                MeetingAdapter adapter = holder.owner;
                ModelMeeting modelMeeting = (ModelMeeting) adapter.peek(position);
                // Card taps are gated for every meeting type: a null item or one without guest
                // access gets the toast instead of onMeetingAction.
                if (modelMeeting != null && modelMeeting.getIsGuestAllowed()) {
                    holder.getAdapterPosition();
                    ((ActionDispatcher) adapter.handler).onMeetingAction(modelMeeting);
                } else {
                    Toast.makeText((CourseLectureSchedulesActivity) adapter.context, "you are not authorized to join.", 0)
                            .show();
                }
                return;
            }
        }
    }
}
