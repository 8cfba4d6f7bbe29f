/*
 * Observes results for the meeting details screen, with kind picking both the expected value type
 * and the reaction. Kinds 0 and 1 take a ResponseModel and then close the screen or reload the
 * meeting. Kind 2 takes a copied meeting, and kind 3 takes a fetched meeting and redraws the whole
 * screen. Any other kind takes a config used to join. Every branch works through the one
 * MeetingDetailsActivity passed in.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.model.ContactInfo;
import app.ui.AppUtils;
import app.ui.ImageRequestManager;
import app.ui.MediaFiles;
import app.ui.list.ContentAdapter2;

import com.app.iblib.activity.MeetingDetailsActivity;
import com.app.iblib.model.ModelMeeting;
import com.app.iblib.model.ModelMeetingConfig;
import com.app.iblib.model.ResponseModel;
import com.bumptech.glide.Glide;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

public final class MeetingDetailsResultObserver implements Observer<Object> {

    public final int kind;
    public final MeetingDetailsActivity activity;

    public MeetingDetailsResultObserver(MeetingDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        MeetingDetailsActivity context = activity;
        switch (kind) {
            case 0:
                int defaultExtraValue = MeetingDetailsActivity.DEFAULT_MODE;
                ResponseModel response = (ResponseModel) obj;
                context.getClass();
                // Only a non-null successful response acts, showing its message and closing the
                // screen; a failure or a null changes nothing.
                if (response != null && response.getSuccess()) {
                    String message = response.getMessage();
                    Toast.makeText(context.activity, message, Toast.LENGTH_SHORT).show();
                    context.finish();
                    return;
                }
                return;
            case 1:
                ResponseModel response2 = (ResponseModel) obj;
                int defaultExtraValue2 = MeetingDetailsActivity.DEFAULT_MODE;
                context.getClass();
                // Same check as kind 0, but success reloads the meeting in place instead of
                // finishing.
                if (response2 != null && response2.getSuccess()) {
                    String resultMessage = response2.getMessage();
                    Toast.makeText(context.activity, resultMessage, Toast.LENGTH_SHORT).show();
                    context.refreshMeeting();
                    return;
                }
                return;
            case 2:
                ModelMeeting createdMeeting = (ModelMeeting) obj;
                // A null result shows nothing.
                if (createdMeeting != null) {
                    Toast.makeText(context.activity, "Duplicate Meeting Created Successfully.", Toast.LENGTH_SHORT).show();
                } else {
                    int defaultExtraValue3 = MeetingDetailsActivity.DEFAULT_MODE;
                    context.getClass();
                }
                return;
            case 3:
                ModelMeeting fetchedMeeting = (ModelMeeting) obj;
                // The fetched meeting replaces the activity's copy first, since every later read
                // goes through context.meeting. A null result leaves the screen as it was drawn.
                if (fetchedMeeting != null) {
                    context.meeting = fetchedMeeting;
                    context.titleTextView.setText(fetchedMeeting.getName());
                    // An empty detail shows "-" in its place.
                    context.locationTextView.setText(!context.meeting.getDetail().isEmpty() ? context.meeting.getDetail() : "-");
                    // Shows "start - end, date" in the local zone
                    TextView dateView = context.dateTextView;
                    String startTime = context.meeting.getStartTime();
                    Integer duration = context.meeting.getDuration();
                    DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("hh:mm a");
                    DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy");
                    // The end time is the start plus the duration in minutes, so a start of 09:30
                    // with duration 45 reads "09:30 AM - 10:15 AM" followed by the day in dd MMM
                    // yyyy form. The start must parse, which the add-meeting form checks before
                    // saving.
                    LocalDateTime start = AppUtils.parseToLocalZone(startTime, "yyyy-MM-dd HH:mm");
                    dateView.setText(start.format(timeFormatter) + " - "
                            + start.plusMinutes(duration.intValue()).format(timeFormatter) + ", "
                            + start.format(dateFormatter));
                    // YOUTUBE meetings hide the details section; for other types the invitee list
                    // fills attachmentAdapter.
                    if (context.meeting.getType().equals("YOUTUBE")) {
                        context.detailsLayout.setVisibility(View.GONE);
                    } else {
                        context.attachmentList = context.meeting.getInvitees();
                        ContentAdapter2 attachmentAdapter = context.attachmentAdapter;
                        attachmentAdapter.items = context.attachmentList;
                        attachmentAdapter.notifyDataSetChanged();
                        context.detailsLayout.setVisibility(View.VISIBLE);
                    }
                    // The invitation banner appears only outside edit mode, for non-YOUTUBE
                    // meetings, and when the activity reports a current invitee. The host's name
                    // and picture fill it only when fetchUser finds the host.
                    if (!context.isEditMode && !context.meeting.getType().equals("YOUTUBE") && context.getCurrentInvitee() != null) {
                        context.attachmentLayout.setVisibility(View.VISIBLE);
                        ContactInfo host = AppUtils.fetchUser(context.meeting.getHost(), false);
                        if (host != null) {
                            MediaFiles.loadImage(new MeetingDetailsInviteListener(context), context.activity, MediaFiles.profileFolder, host.imagePath);
                            context.descriptionTextView.setText(host.getDisplayName().concat(" invited you to join this event."));
                        }
                        // The accept icon is hidden only when the status is exactly ACCEPTED and
                        // shown for any other status.
                        if (context.meeting.getInviteStatus().equals("ACCEPTED")) {
                            context.acceptImageView.setVisibility(View.GONE);
                        } else {
                            context.acceptImageView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (context.meeting.getFiles() != null && !context.meeting.getFiles().isEmpty()) {
                        // The files string holds names joined by "#@#", so "a.pdf#@#b.png" gives
                        // two rows; a null or empty string shows the empty-files text instead.
                        context.inviteeList = Arrays.asList(context.meeting.getFiles().split("#@#"));
                        ContentAdapter2 inviteeAdapter = context.inviteeAdapter;
                        inviteeAdapter.items = context.inviteeList;
                        inviteeAdapter.notifyDataSetChanged();
                        context.inviteeRecyclerView.setVisibility(View.VISIBLE);
                        ((TextView) context.binding.emptyFilesText).setVisibility(View.GONE);
                    } else {
                        context.inviteeRecyclerView.setVisibility(View.GONE);
                        ((TextView) context.binding.emptyFilesText).setVisibility(View.VISIBLE);
                    }
                    ((ImageView) context.binding.statusAnimation).setVisibility(View.GONE);
                    // The status animation is hidden first and shown again only in the two cases
                    // below. "starting soon" is matched ignoring case; it enables the button and
                    // labels it Start Now in edit mode or Join Now otherwise.
                    String meetingStatus = AppUtils.meetingStatus(context.meeting.getDuration(), context.meeting.getStartTime());
                    if (meetingStatus.equalsIgnoreCase("starting soon")) {
                        ((ImageRequestManager) Glide.with(context.activity))
                                .asDecodeTypeRequest()
                                .load(2131231287)
                                .into((ImageView) context.binding.statusAnimation);
                        ((ImageView) context.binding.statusAnimation).setVisibility(View.VISIBLE);
                        context.actionButton.setAlpha(1.0f);
                        context.actionButton.setEnabled(true);
                        context.actionButton.setText(context.isEditMode ? "Start Now" : "Join Now");
                    } else {
                        // Any other status becomes the button text as is. An ended YOUTUBE meeting
                        // instead gets a placeholder image, an enabled button and "Play Now". In
                        // the remaining cases the button's alpha and enabled state are left as
                        // they were.
                        context.actionButton.setText(meetingStatus);
                        if (context.meeting.getType().equals("YOUTUBE") && meetingStatus.equals("Meeting Ended")) {
                            ((ImageRequestManager) Glide.with(context.activity)).loadPlaceholder().into((ImageView) context.binding.statusAnimation);
                            ((ImageView) context.binding.statusAnimation).setVisibility(View.VISIBLE);
                            context.actionButton.setAlpha(1.0f);
                            context.actionButton.setEnabled(true);
                            context.actionButton.setText("Play Now");
                        }
                    }
                } else {
                    int defaultExtraValue4 = MeetingDetailsActivity.DEFAULT_MODE;
                    context.getClass();
                }
                return;
            default:
                ModelMeetingConfig meetingConfig = (ModelMeetingConfig) obj;
                // A null config leaves nothing to join, so the user sees a toast instead.
                if (meetingConfig != null) {
                    AppUtils.joinMeeting(context.activity, meetingConfig);
                    return;
                } else {
                    Toast.makeText(context.activity, "Unable To Get Meeting Config From Server", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
