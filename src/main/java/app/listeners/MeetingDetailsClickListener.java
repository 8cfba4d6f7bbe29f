/*
 * Handles the buttons of MeetingDetailsActivity, picked by kind. Kind 0 opens AddMeetingActivity
 * with the current meeting under meeting_data. Kind 1 opens the meeting's link or loads its
 * config. Kind 2 accepts the invitation, and any other value declines it, both through
 * updateInviteeStatus.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.app.iblib.activity.AddMeetingActivity;
import com.app.iblib.activity.MeetingDetailsActivity;

import app.ui.AppUtils;
import app.ui.SessionManager;

public final class MeetingDetailsClickListener implements View.OnClickListener {


    private final int kind;
    private final MeetingDetailsActivity activity;

    public MeetingDetailsClickListener(MeetingDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Without a loaded meeting, the edit click is ignored.
                if (this.activity.meeting != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("meeting_data", this.activity.meeting);
                    AppUtils.openActivityWithBundle(this.activity.activity, AddMeetingActivity.class, bundle);
                }

                return;
            case 2:
                int acceptExtra = MeetingDetailsActivity.DEFAULT_MODE;
                this.activity.updateInviteeStatus("ACCEPTED", true);
                return;
            default:
                int declineExtra = MeetingDetailsActivity.DEFAULT_MODE;
                this.activity.updateInviteeStatus("DECLINED", false);
                return;
            case 1:
                // This path needs meeting to be set, since it reads it without the null check that
                // kind 0 makes.
                if (this.activity.meeting.getType().equals("YOUTUBE")) {
                    if (!URLUtil.isValidUrl(this.activity.meeting.getGuestLink())) {
                        Toast.makeText(this.activity.activity, "Invalid Video Url", Toast.LENGTH_SHORT).show();
                    } else {
                        String videoId = SessionManager.extractVideoId(this.activity.meeting.getGuestLink());
                        // An extracted id that is empty, or is just http or https, is dropped
                        // without any message, unlike the invalid-URL case above.
                        if (AppUtils.isNotEmpty(videoId) && !videoId.equals("http") && !videoId.equals("https"))
                            AppUtils.showOpenWithDialog(this.activity.activity, this.activity.meeting.getGuestLink());
                    }
                } else {
                    // Any other meeting type asks the view model for the meeting's config. The
                    // result arrives later through a kind-4 MeetingDetailsResultObserver bound to
                    // the activity's lifecycle.
                    this.activity.meetingDetailsViewModel.getMeetingConfig(this.activity.activity, this.activity.meeting.getId()).observe(this.activity, new MeetingDetailsResultObserver(this.activity, 4));
                }

        }
    }
}
