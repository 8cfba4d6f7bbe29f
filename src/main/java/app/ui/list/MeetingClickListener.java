/*
 * Routes taps on a meeting card to the adapter's handler, cast to MeetingActionListener. Each
 * instance is tied to one holder and one kind. At click time it fetches the meeting at the
 * holder's current position through the adapter's peek, so the action follows whatever item the
 * recycled holder now shows.
 */
package app.ui.list;

import android.view.View;

import com.app.iblib.model.ModelMeeting;

public final class MeetingClickListener implements View.OnClickListener {
    public final MeetingViewHolder owner;

    public MeetingClickListener(MeetingViewHolder meetingViewHolder, int kind) {
        this.kind=kind;
        this.owner = meetingViewHolder;
    }

    // 0: the action button, anything else: the whole card
    public final int kind;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {

            // Card tap: the item goes to onMeetingAction without a null check, so the listener
            // receives whatever peek returns.
            default:
                MeetingViewHolder meetingViewHolder = this.owner;
                ModelMeeting meetingItem = (ModelMeeting) meetingViewHolder.adapter.peek(meetingViewHolder.getPosition());
                MeetingActionListener actionListener = (MeetingActionListener) meetingViewHolder.adapter.handler;
                meetingViewHolder.getPosition();
                actionListener.onMeetingAction(meetingItem);
                return;
            case 0:

                MeetingViewHolder meetingViewHolder2 = this.owner;
                ModelMeeting meetingItem2 = (ModelMeeting) meetingViewHolder2.adapter.peek(meetingViewHolder2.getPosition());
                // Button tap: nothing happens for a null item. Otherwise the exact, case-sensitive
                // type "YOUTUBE" goes to onVideoMeetingClick and every other type goes to
                // onOtherMeetingClick. A null type throws from equals.
                if (meetingItem2 != null) {
                    if (meetingItem2.getType().equals("YOUTUBE")) {
                        MeetingActionListener actionListener2 = (MeetingActionListener) meetingViewHolder2.adapter.handler;
                        meetingViewHolder2.getPosition();
                        actionListener2.onVideoMeetingClick(meetingItem2);
                        return;
                    }
                    MeetingActionListener actionListener3 = (MeetingActionListener) meetingViewHolder2.adapter.handler;
                    meetingViewHolder2.getPosition();
                    actionListener3.onOtherMeetingClick(meetingItem2);
                    return;
                }
                return;
        }
    }
}
