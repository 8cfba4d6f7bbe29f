/*
 * Serves the meeting details screen in two ways: it sends a chosen invitee's update to the view
 * model, and it receives the built request for the host's profile image.
 */
package app.listeners;

import app.ui.ImageCallback;
import app.ui.ImageRequestBuilder;
import app.ui.list.InviteeSelectListener;

import com.app.iblib.activity.MeetingDetailsActivity;
import com.app.iblib.model.ModelMeetingInvitee;
import com.app.iblib.view_model.MeetingViewModel2;

public final class MeetingDetailsInviteListener implements InviteeSelectListener, ImageCallback {

    public final MeetingDetailsActivity activity;

    public MeetingDetailsInviteListener(MeetingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInviteeSelected(int position, ModelMeetingInvitee invitee) {
        MeetingDetailsActivity meetingActivity = activity;
        // A null invitee does nothing. Otherwise the update is keyed by the meeting id, and the
        // kind 1 observer shows the server message and reloads the meeting on success.
        if (invitee == null) {
            int defaultExtraValue = MeetingDetailsActivity.DEFAULT_MODE;
            meetingActivity.getClass();
            return;
        }
        MeetingViewModel2 meetingViewModel2 = meetingActivity.meetingDetailsViewModel;
        String id = meetingActivity.meeting.getId();
        meetingViewModel2.updateInvitee(meetingActivity.activity, id, invitee)
                .observe(meetingActivity, new MeetingDetailsResultObserver(meetingActivity, 1));
    }

    @Override
    public void onRequestReady(ImageRequestBuilder info) {
        int def = MeetingDetailsActivity.DEFAULT_MODE;
        activity.getClass();
        // MeetingDetailsResultObserver passes this listener to MediaFiles.loadImage, so the host
        // picture arrives here and is drawn circle-cropped into statusImageView.
        info.circleCrop().into(activity.statusImageView);
    }
}
