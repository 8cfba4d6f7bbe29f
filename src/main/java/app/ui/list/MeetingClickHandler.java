/*
 * Routes clicks from a meeting row to the owning adapter's extra object, which must implement
 * MeetingActionListener. Each click looks up the meeting at the row's current adapter position.
 * Action 0 calls onVideoMeetingClick when the meeting type equals YOUTUBE and onOtherMeetingClick
 * otherwise. Any other action calls onMeetingAction.
 */
package app.ui.list;

import android.view.View;

import com.app.iblib.model.ModelMeeting;

import java.util.List;

public final class MeetingClickHandler implements View.OnClickListener {
    public final MeetingRowHolder owner;
    public final int action;

    public MeetingClickHandler(MeetingRowHolder holder, int actionId) {

        this.action = actionId;
        this.owner = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                MeetingRowHolder playHolder = this.owner;

                ModelMeeting m = (ModelMeeting) ((List) playHolder.owner.items).get(playHolder.getAdapterPosition());
                // The comparison is case-sensitive, so a meeting whose type is youtube in lower
                // case goes to onOtherMeetingClick.
                if (m.getType().equals("YOUTUBE")) {
                    playHolder.getAdapterPosition();
                    ((MeetingActionListener) playHolder.owner.extra).onVideoMeetingClick(
                            m);
                    return;
                }
                playHolder.getAdapterPosition();
                ((MeetingActionListener) playHolder.owner.extra).onOtherMeetingClick(
                        m);
                return;
            default:
                MeetingRowHolder clickedHolder = this.owner;

                ModelMeeting meeting = (ModelMeeting) ((List) clickedHolder.owner.items).get(clickedHolder.getAdapterPosition());
                clickedHolder.getAdapterPosition();
                ((MeetingActionListener) clickedHolder.owner.extra)
                        .onMeetingAction(meeting);
        }
    }
}
