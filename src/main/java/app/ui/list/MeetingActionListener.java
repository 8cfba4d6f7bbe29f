/*
 * Receives a clicked meeting: YouTube meetings, other types, or whole-card clicks.
 */
package app.ui.list;

import com.app.iblib.model.ModelMeeting;

public interface MeetingActionListener {
    void onVideoMeetingClick(ModelMeeting modelMeeting);

    void onOtherMeetingClick(ModelMeeting modelMeeting);

    void onMeetingAction(ModelMeeting modelMeeting);
}
