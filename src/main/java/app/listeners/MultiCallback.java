/*
 * One class serves several unrelated listener interfaces, and the constructor's target is cast to
 * whatever each callback expects. A chat player's fullscreen change shows a toast on the chat
 * activity held by a MessageAdapter2. navigate either reloads a WebViewActivity's page with auth
 * headers or sends the user to another activity. Image requests get a crop chosen by kind and are
 * loaded into a view on a list holder, and pull-to-refresh reloads the partner referrals list.
 * Each method casts target without checks, so an instance must be built with a target that fits
 * the interface it is registered as.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import app.ui.ImageCallback;
import app.ui.ImageRequestBuilder;
import app.ui.Navigator;
import app.ui.AppUtils;
import app.ui.list.ActionViewHolder;
import app.ui.list.ContactItemHolder;
import app.ui.list.ContactViewHolder;
import app.ui.list.CourseHolder;
import app.ui.list.CommentItemHolder;
import app.ui.list.CardItemHolder;
import app.ui.list.FileItemHolder;
import app.ui.list.GalleryViewHolder;
import app.ui.list.InviteeItemHolder;
import app.ui.list.InviteeRowHolder;
import app.ui.list.MediaViewHolder;
import app.ui.list.MeetingCardHolder;
import app.ui.list.MeetingCardHolder2;
import app.ui.list.MeetingRowHolder;
import app.ui.list.MeetingViewHolder;
import app.ui.list.MessageAdapter2;
import app.ui.list.MessageViewHolder;
import app.ui.list.MessageViewHolder2;
import app.ui.list.NoticeViewHolder;
import app.ui.list.ActionRowHolder;
import app.ui.list.AdViewHolder;
import app.ui.list.SaleViewHolder;
import app.ui.list.AttendanceViewHolder;
import app.ui.list.UserViewHolder;
import app.ui.list.ScheduleRowHolder;

import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.activity.WalletPartnerReferralsActivity;
import com.app.iblib.activity.WebViewActivity;

public final class MultiCallback implements OnRefreshListener, Navigator, ImageCallback, androidx.media3.ui.PlayerControlView.OnFullScreenModeChangedListener
{
    /**
     * Read only by onRequestReady to pick the holder type and image view; the other three
     * callbacks ignore it.
     */
    public final int kind;
    /**
     * Receiver of every callback; its runtime type must match the callback that is invoked, or
     * that method's cast throws ClassCastException.
     */
    public final Object target;

    public MultiCallback(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public void onFullScreenModeChanged(boolean fullscreen)
    {
        // The toast needs a Context, which is taken from the activity stored on the chat adapter.
        MessageChatActivity chatActivity = ((MessageAdapter2)this.target).activity;
        if (fullscreen)
        {
            // A duration of 0 is Toast.LENGTH_SHORT, the same for both messages.
            Toast.makeText(chatActivity, (CharSequence)"Enter Fullscreen",
                    0).show();
        }
        else
        {
            Toast.makeText(chatActivity, (CharSequence)"Exit Fullscreen",
                    0).show();
        }
    }

    @Override
    public void navigate(Class activityClass, boolean success)
    {
        // The target must be a WebViewActivity, since it supplies both the web view and the URL to
        // load.
        WebViewActivity activity = (WebViewActivity) target;

        // On success the activity's stored URL is loaded again with the headers from
        // AppUtils.authHeaders. Otherwise control passes to activityClass through
        // AppUtils.openActivityClearTop.
        if(success) {

            activity.webView.loadUrl(activity.url, AppUtils.authHeaders((Context)activity));

        } else {

            int code = WebViewActivity.DEFAULT_VALUE;
            AppUtils.openActivityClearTop((Activity) activity, activityClass);

        }
    }

    @Override
    public void onRequestReady(ImageRequestBuilder request)
    {
        Object target = this.target;
        // Kinds 5 to 18 and 20 to 28 each map to one holder type and one image view. Kind 19 and
        // any value outside these ranges fall to the default, a MeetingCardHolder2. Most targets
        // get a circle crop. Kinds 7 and 9 get a center crop with corners rounded by 8 dp, kind 10
        // fits the image inside the view and kind 13 is center-cropped.
        switch (kind)
        {
            case 5:

                request.circleCrop().into(((ActionViewHolder)target).iconView);
                break;
            case 6:

                request.circleCrop().into(((InviteeRowHolder)target).joinButtonView);
                break;
            case 7:

                AdViewHolder adViewHolder = (AdViewHolder)target;
                // CenterCrop runs before RoundedCorners, so the corners are cut from the already
                // filled frame. The 8 dp radius is converted to pixels for the device's density.
                request.transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(AppUtils.dpToPx(8))).into((ImageView) adViewHolder.binding.mainView);
                break;
            case 8:

                AttendanceViewHolder selectableItemViewHolder = (AttendanceViewHolder)target;
                request.circleCrop().into(selectableItemViewHolder.imageView);
                break;
            case 9:

                CardItemHolder cardItemHolder = (CardItemHolder) target;
                request.transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(AppUtils.dpToPx(8)))
                        .into((ImageView) cardItemHolder.binding.y);
                break;
            case 10:

                FileItemHolder fileItemHolder = (FileItemHolder)target;
                ((ImageRequestBuilder) request.centerInside()).into((ImageView) fileItemHolder.binding.detailView);
                break;
            case 11:

                request.circleCrop().into(((ScheduleRowHolder)target).secondImage);
                break;
            case 12:

                MeetingCardHolder meetingCardHolder = (MeetingCardHolder)target;
                request.circleCrop().into(meetingCardHolder.iconView);
                break;
            case 13:

                request.centerCrop().into(((GalleryViewHolder)target).imageView);
                break;
            case 14:

                MeetingViewHolder meetingViewHolder = (MeetingViewHolder)target;
                request.circleCrop().into(meetingViewHolder.thumbnailView);
                break;

            case 15:

                request.circleCrop().into(((NoticeViewHolder)target).iconView);
                break;
            case 16:

                request.circleCrop().into(((InviteeItemHolder)target).iconView);
                break;
            case 17:

                MeetingRowHolder meetingRowHolder = (MeetingRowHolder)target;
                request.circleCrop().into(meetingRowHolder.thumbnailView);
                break;
            case 18:

                MessageViewHolder messageViewHolder = (MessageViewHolder)target;
                request.circleCrop().into(messageViewHolder.avatarView);
                break;
            case 20:

                MessageViewHolder2 messageViewHolder2 = (MessageViewHolder2)target;
                request.circleCrop().into(messageViewHolder2.avatarView);
                break;
            case 21:

                ContactItemHolder contactItemHolder = (ContactItemHolder) target;
                request.circleCrop().into(contactItemHolder.icon);
                break;
            case 22:

                CommentItemHolder commentItemHolder = (CommentItemHolder) target;
                request.circleCrop().into(commentItemHolder.avatar);
                break;
            case 23:

                ActionRowHolder actionRowHolder = (ActionRowHolder) target;
                request.circleCrop().into((ImageView) actionRowHolder.binding.B);
                break;
            case 24:

                SaleViewHolder saleViewHolder = (SaleViewHolder) target;
                request.circleCrop().into((ImageView) saleViewHolder.binding.imageView);
                break;
            case 25:

                UserViewHolder userViewHolder = (UserViewHolder)target;
                request.circleCrop().into(userViewHolder.iconView);
                break;
            case 26:

                MediaViewHolder mediaViewHolder = (MediaViewHolder)target;
                request.circleCrop().into(mediaViewHolder.icon);
                break;
            case 27:

                ContactViewHolder contactViewHolder = (ContactViewHolder) target;
                request.circleCrop().into(contactViewHolder.photoView);
                break;
            case 28:

                CourseHolder courseHolder = (CourseHolder)target;
                request.circleCrop().into(courseHolder.iconView);
                break;
            default:

                // Reached for kind 19 and for any other unlisted kind, so such a callback must
                // have a MeetingCardHolder2 target or the cast throws.
                MeetingCardHolder2 meetingCardHolder2 = (MeetingCardHolder2)target;
                request.circleCrop().into(meetingCardHolder2.playIconView);

        }
    }

    /**
     * Pull-to-refresh reloads the referrals adapter of the WalletPartnerReferralsActivity target;
     * kind is not consulted.
     */
    @Override
    public void onRefresh()
    {
        ((WalletPartnerReferralsActivity)this.target).referralsAdapter.refresh();
    }
}
