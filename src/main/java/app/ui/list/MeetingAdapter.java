/*
 * One paged adapter serves three screens, and which constructor runs picks the screen. Mode 0
 * shows meeting cards for a lecture schedule, mode 1 shows meeting rows for any Context, and mode
 * 2 shows worksheet cards for a test series. The constructor fixes the diff callback, the context
 * type and the handler type. onCreateViewHolder and onBindViewHolder switch on the same mode, so
 * each holder class is bound only with its own model. A meeting bind fills the avatar, the title,
 * a detail line with a trailing icon and the date, plus a status area whose visibility depends on
 * the date and status strings.
 */
package app.ui.list;

import app.dispatch.ActionDispatcher;
import app.listeners.CourseTestSeriesRefreshListener;
import app.listeners.MultiCallback;
import app.model.ContactInfo;
import app.api.ApiClient;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.AppUtils;
import app.ui.ImageRequestManager;
import app.ui.MediaFiles;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.iblib.activity.CourseLectureSchedulesActivity;
import com.app.iblib.activity.CourseTestSeriesActivity;
import com.app.iblib.model.ModelMeeting;
import com.app.iblib.model.ModelWorksheet;
import com.google.android.material.button.MaterialButton;

import app.cards.CardBinding;
import itembinding.ContactCardBinding;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.paging.PagingDataAdapter;

import java.util.Objects;

public final class MeetingAdapter extends PagingDataAdapter {
    /**
     * One static diff callback per mode, each built with its own selector value and passed to
     * super by the matching constructor.
     */
    public static final ContactDiffCallback meetingDiff = new ContactDiffCallback(5);
    public static final ContactDiffCallback replayDiff = new ContactDiffCallback(8);
    public static final ContactDiffCallback worksheetDiff = new ContactDiffCallback(17);
    public final Context context;
    /**
     * Typed Object because each mode stores a different listener type; readers cast it back
     * according to the mode.
     */
    public final Object handler;
    /**
     * 0, 1 or 2, set once by the constructor and read by both onCreateViewHolder and
     * onBindViewHolder.
     */
    public final int mode;

    public MeetingAdapter(CourseLectureSchedulesActivity courseLectureSchedulesActivity, ActionDispatcher actionDispatcher) {
        super(meetingDiff);
        this.mode = 0;
        this.context = courseLectureSchedulesActivity;
        this.handler = actionDispatcher;
    }

    public MeetingAdapter(Context context, MeetingActionListener meetingActionListener) {
        super(replayDiff);
        this.mode = 1;
        this.context = context;
        this.handler = meetingActionListener;
    }

    @Override // paging.flow.BaseListAdapter
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any mode other than 0 or 1 takes the default branch, so mode 2 builds the legacy card
        // holder; the activity casts hold because each constructor stores a matching context type.
        switch (mode) {
            case 0:
                return new MeetingCardHolder(this, ContactCardBinding.inflate(LayoutInflater.from((CourseLectureSchedulesActivity) context), viewGroup));
            case 1:
                return new MeetingViewHolder(this, app.binding.ContactCardBinding.inflate(LayoutInflater.from(context), viewGroup));
            default:
                return new MeetingCardHolderLegacy(this, CardBinding.inflate(LayoutInflater.from((CourseTestSeriesActivity) context), viewGroup));
        }
    }

    public MeetingAdapter(CourseTestSeriesActivity courseTestSeriesActivity, CourseTestSeriesRefreshListener courseTestSeriesRefreshListener) {
        super(worksheetDiff);
        this.mode = 2;
        this.context = courseTestSeriesActivity;
        this.handler = courseTestSeriesRefreshListener;
    }

    @Override // paging.flow.BaseListAdapter
    public final void onBindViewHolder(ViewHolder baseViewHolder, int i) {
        switch (mode) {
            case 0:
                MeetingCardHolder meetingCardHolder = (MeetingCardHolder) baseViewHolder;
                // getItem on a paging adapter can return null for a placeholder; requireNonNull
                // turns that into an immediate NullPointerException instead of a half-bound card.
                ModelMeeting modelMeeting = (ModelMeeting) getItem(i);
                Objects.requireNonNull(modelMeeting);
                MeetingAdapter meetingAdapter = meetingCardHolder.owner;
                // With no stored contact for the host the default avatar is set at once; otherwise
                // the avatar loads asynchronously through a MultiCallback with code 12 on this
                // holder.
                ContactInfo contactInfoFetchUser = AppUtils.fetchUser(modelMeeting.getHost(), false);
                if (contactInfoFetchUser != null) {
                    MediaFiles.loadImage(new MultiCallback(12, meetingCardHolder), (CourseLectureSchedulesActivity) meetingAdapter.context, MediaFiles.profileFolder, contactInfoFetchUser.imagePath);
                } else {
                    meetingCardHolder.iconView.setImageResource(com.app.iblib.R.drawable.ic_default_avatar);
                }
                meetingCardHolder.titleText.setText(modelMeeting.getName());
                // The two trailing spaces leave a character for the icon to cover. For example,
                // the detail "Math" becomes "Math.  ", of length 7, and the span covers index 6 to
                // 7, which is the final space. The icon is 16dp, aligned to the baseline, and the
                // span bounds are exclusive.
                String strDetail = modelMeeting.getDetail() + ".  ";
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(strDetail);
                // mutate gives this bind its own drawable state, so setBounds does not change the
                // shared copy used elsewhere for the same resource.
                Drawable drawableMutate = ContextCompat.getDrawable((CourseLectureSchedulesActivity) meetingAdapter.context, 2131231158).mutate();
                drawableMutate.setBounds(0, 0, AppUtils.dpToPx(16), AppUtils.dpToPx(16));
                spannableStringBuilder.setSpan(new ImageSpan(drawableMutate, 1), strDetail.length() - 1, strDetail.length(), 33);
                meetingCardHolder.detailText.setText(spannableStringBuilder);
                String strFormatMeetingDate = AppUtils.formatMeetingDate(modelMeeting.getStartTime());
                if (modelMeeting.getType().equals("YOUTUBE") && !modelMeeting.getIsGuestAllowed()) {
                    // For YouTube meetings closed to guests, the first nine characters of the
                    // formatted date are dropped; the text needs at least nine characters or
                    // substring throws.
                    strFormatMeetingDate = strFormatMeetingDate.substring(9);
                }
                meetingCardHolder.dateText.setText(strFormatMeetingDate);
                String strMeetingStatus = AppUtils.meetingStatus(modelMeeting.getDuration(), modelMeeting.getStartTime());
                MaterialButton materialButton = meetingCardHolder.actionButton;
                ImageView imageView = meetingCardHolder.thumbnail;
                TextView textView = meetingCardHolder.countText;
                // The status area shows only when the date text ends with "Today". A status of
                // "starting soon", in any case, shows the button and loads a drawable into the
                // thumbnail. Any other status hides both and shows the status text. On any other
                // day all three are hidden.
                if (strFormatMeetingDate.endsWith("Today")) {
                    if (strMeetingStatus.equalsIgnoreCase("starting soon")) {
                        ((ImageRequestManager) com.bumptech.glide.Glide.with((CourseLectureSchedulesActivity) meetingAdapter.context)).asDecodeTypeRequest().load(2131231287).into(imageView);
                        materialButton.setVisibility(0);
                        imageView.setVisibility(0);
                        textView.setVisibility(8);
                    } else {
                        materialButton.setVisibility(8);
                        imageView.setVisibility(8);
                        textView.setText(strMeetingStatus);
                        textView.setVisibility(0);
                    }
                } else {
                    materialButton.setVisibility(8);
                    imageView.setVisibility(8);
                    textView.setVisibility(8);
                }
                if (modelMeeting.getType().equals("YOUTUBE")) {
                    // The lock icon is GONE when guests are allowed and VISIBLE otherwise; for
                    // meetings that are not YouTube it is not touched.
                    meetingCardHolder.lockIcon.setVisibility(modelMeeting.getIsGuestAllowed().booleanValue() ? 8 : 0);
                    // An ended YouTube meeting open to guests overrides the Today branch above
                    // with a placeholder image, a "Play Now" button and no status text.
                    if (strMeetingStatus.equals("Meeting Ended") && modelMeeting.getIsGuestAllowed()) {
                        ((ImageRequestManager) com.bumptech.glide.Glide.with((CourseLectureSchedulesActivity) meetingAdapter.context)).loadPlaceholder().into(imageView);
                        materialButton.setText("Play Now");
                        materialButton.setVisibility(0);
                        imageView.setVisibility(0);
                        textView.setVisibility(8);
                        break;
                    }
                }
                break;
            // Mode 1 mirrors mode 0 on MeetingViewHolder's views, except that the date is never
            // trimmed and an ended YouTube meeting gets "Play Now" whether or not guests are
            // allowed.
            case 1:
                MeetingViewHolder meetingViewHolder = (MeetingViewHolder) baseViewHolder;
                ModelMeeting modelMeeting2 = (ModelMeeting) getItem(i);
                Objects.requireNonNull(modelMeeting2);
                MeetingAdapter meetingAdapter2 = meetingViewHolder.adapter;
                ContactInfo contactInfoFetchUser2 = AppUtils.fetchUser(modelMeeting2.getHost(), false);
                if (contactInfoFetchUser2 != null) {
                    MediaFiles.loadImage(new MultiCallback(14, meetingViewHolder), meetingAdapter2.context, MediaFiles.profileFolder, contactInfoFetchUser2.imagePath);
                } else {
                    meetingViewHolder.thumbnailView.setImageResource(com.app.iblib.R.drawable.ic_default_avatar);
                }
                meetingViewHolder.titleView.setText(modelMeeting2.getName());
                String strDetail2 = modelMeeting2.getDetail() + ".  ";
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(strDetail2);
                // No activity cast here, because the mode 1 constructor accepts any Context.
                Context context = meetingAdapter2.context;
                Drawable drawableMutate2 = ContextCompat.getDrawable(context, 2131231158).mutate();
                drawableMutate2.setBounds(0, 0, AppUtils.dpToPx(16), AppUtils.dpToPx(16));
                spannableStringBuilder2.setSpan(new ImageSpan(drawableMutate2, 1), strDetail2.length() - 1, strDetail2.length(), 33);
                meetingViewHolder.typeView.setText(spannableStringBuilder2);
                String strFormatMeetingDate2 = AppUtils.formatMeetingDate(modelMeeting2.getStartTime());
                meetingViewHolder.timeView.setText(strFormatMeetingDate2);
                String strMeetingStatus2 = AppUtils.meetingStatus(modelMeeting2.getDuration(), modelMeeting2.getStartTime());
                MaterialButton materialButton2 = meetingViewHolder.actionButton;
                ImageView imageView2 = meetingViewHolder.videoIcon;
                TextView textView2 = meetingViewHolder.durationView;
                if (strFormatMeetingDate2.endsWith("Today")) {
                    if (strMeetingStatus2.equalsIgnoreCase("starting soon")) {
                        ((ImageRequestManager) com.bumptech.glide.Glide.with(context)).asDecodeTypeRequest().load(2131231287).into(imageView2);
                        materialButton2.setVisibility(0);
                        imageView2.setVisibility(0);
                        textView2.setVisibility(8);
                    } else {
                        materialButton2.setVisibility(8);
                        imageView2.setVisibility(8);
                        textView2.setText(strMeetingStatus2);
                        textView2.setVisibility(0);
                    }
                } else {
                    materialButton2.setVisibility(8);
                    imageView2.setVisibility(8);
                    textView2.setVisibility(8);
                }
                if (modelMeeting2.getType().equals("YOUTUBE")) {
                    meetingViewHolder.accessIcon.setVisibility(modelMeeting2.getIsGuestAllowed().booleanValue() ? 8 : 0);
                    if (strMeetingStatus2.equals("Meeting Ended")) {
                        ((ImageRequestManager) com.bumptech.glide.Glide.with(context)).loadPlaceholder().into(imageView2);
                        materialButton2.setText("Play Now");
                        materialButton2.setVisibility(0);
                        imageView2.setVisibility(0);
                        textView2.setVisibility(8);
                        break;
                    }
                }
                break;
            default:
                // Worksheet mode: the creator's avatar loads through app.ui.list.ActionDispatcher,
                // a different class from the imported app.dispatch.ActionDispatcher, hence the
                // full name; durationView shows the creator's display name or is cleared.
                MeetingCardHolderLegacy meetingCardHolderLegacy = (MeetingCardHolderLegacy) baseViewHolder;
                ModelWorksheet modelWorksheet = (ModelWorksheet) getItem(i);
                Objects.requireNonNull(modelWorksheet);
                MeetingAdapter meetingAdapter3 = meetingCardHolderLegacy.owner;
                ContactInfo contactInfoFetchUser3 = AppUtils.fetchUser(modelWorksheet.getCreator(), false);
                if (contactInfoFetchUser3 != null) {
                    MediaFiles.loadImage(new app.ui.list.ActionDispatcher(0, meetingCardHolderLegacy), (CourseTestSeriesActivity) meetingAdapter3.context, MediaFiles.profileFolder, contactInfoFetchUser3.imagePath);
                    meetingCardHolderLegacy.durationView.setText(contactInfoFetchUser3.getDisplayName());
                } else {
                    meetingCardHolderLegacy.durationView.setText("");
                    meetingCardHolderLegacy.playIconView.setImageResource(com.app.iblib.R.drawable.ic_default_avatar);
                }
                String baseUrl = ApiClient.STUDY_URL;
                ((ImageRequestManager) com.bumptech.glide.Glide.with((CourseTestSeriesActivity) meetingAdapter3.context)).loadString("https://www.school.example/" + modelWorksheet.getCoverImage()).transform(DiskCacheStrategy.AUTOMATIC).centerCrop().into(meetingCardHolderLegacy.thumbnailView);
                meetingCardHolderLegacy.titleView.setText(modelWorksheet.getName());
                // Details pass through AppUtils.valueOrDash before HTML parsing.
                meetingCardHolderLegacy.subtitleView.setText(Html.fromHtml(AppUtils.valueOrDash(modelWorksheet.getDetails())));
                // The menu icon is VISIBLE only when isPublic is exactly the string "0"; any other
                // value hides it.
                meetingCardHolderLegacy.menuIconView.setVisibility(modelWorksheet.getIsPublic().equals("0") ? 0 : 8);
                break;
        }
    }
}
