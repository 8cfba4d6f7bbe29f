/*
 * Handles taps on the topic details screen, with one action per mode. It can play the topic's
 * first video in YoutubePlayerActivity, or reopen the web view's current page in a full web-view
 * screen titled with the topic. It can also open the chapter's practice test page in a web view
 * with a warning about unsaved changes, or switch the list between its two item sets with a
 * matching icon.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.api.ApiClient;
import app.ui.AppUtils;

import com.app.iblib.activity.StudyTopicDetailsActivity;
import com.app.iblib.activity.YoutubePlayerActivity;
import com.app.iblib.model.ModelTopicDetails;

import java.time.ZoneId;

public final class TopicDetailsClickListener implements View.OnClickListener {

    public final int mode;
    public final StudyTopicDetailsActivity activity;

    public TopicDetailsClickListener(StudyTopicDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> {
                // Nothing happens while topic details are not loaded or have no video links.
                ModelTopicDetails topicDetails = activity.topicDetails;

                // Play the first video link, if any.
                if (topicDetails != null && topicDetails.getVideoLinks() != null &&
                        !(topicDetails.getVideoLinks()).isEmpty()) {

                    String url = (String) activity.topicDetails.getVideoLinks().get(0);
                    int i = YoutubePlayerActivity.NO_VALUE;
                    // The link travels under the "video_url" extra; the Intent uses hostActivity
                    // as its context while the activity itself starts it.
                    Intent intent = new Intent(activity.hostActivity, YoutubePlayerActivity.class);
                    intent.putExtra("video_url", url);
                    activity.startActivity(intent);
                }
            }
            case 1 -> {
                if (activity.topicDetails != null) {
                    // Opens whatever URL the embedded web view shows right now rather than a
                    // stored link, and only once topic details are loaded.
                    activity.hostActivity.startActivity(AppUtils.createWebViewIntent(activity.hostActivity,
                            activity.webView.getUrl(), ToolbarStyle.TOOLBAR_BACK_NO_TITLE,
                            activity.topicDetails.getTopic(), null, true));
                }
            }
            case 2 -> {
                int i = StudyTopicDetailsActivity.defaultFlag;
                String messageUrl = ApiClient.MESSAGE_URL;

                // The chapter's Tid becomes the TID query parameter; chapter must be non-null or
                // this throws a NullPointerException.
                activity.hostActivity.startActivity(AppUtils.createWebViewIntent(
                        activity.hostActivity, "https://www.learning.example/user/practicetopic.html?TID="
                                + activity.chapter.getTid(), ToolbarStyle.TOOLBAR_BACK_WITH_TITLE,
                        "Practice Test", "All Unsaved Changes Will be Lost, Proceed to go Back?",
                        true));
            }
            default -> {
                // Toggle between the two item lists and swap the toggle icon.
                if (activity.adapter.getItemCount() > 1) {
                    activity.adapter.items = activity.selectedItems;
                    activity.adapter.notifyDataSetChanged();

                    ZoneId zoneId = AppUtils.indiaZone;
                    ((ImageView) activity.binding.expandIcon).setImageDrawable(
                            ContextCompat.getDrawable(activity.hostActivity, 2131231105));
                } else {
                    activity.adapter.items = activity.topicItems;
                    activity.adapter.notifyDataSetChanged();

                    ZoneId zoneId = AppUtils.indiaZone;
                    ((ImageView) activity.binding.expandIcon).setImageDrawable(
                            ContextCompat.getDrawable(activity.hostActivity, 2131231107));
                }
            }
        }
    }
}
