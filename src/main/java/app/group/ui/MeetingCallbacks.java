/*
 * Groups the home fragment's meeting actions with a Retrofit callback for its activity list. A
 * video meeting opens its guest link through an open-with dialog. Another kind of meeting asks the
 * home view model for a config, which a HomeObserver of kind 1 uses to join. The generic action
 * opens meeting details with an edit flag, and a successful response replaces the list behind the
 * activity adapter.
 */
package app.group.ui;

import app.ui.AppUtils;
import app.ui.SessionManager;
import app.ui.list.AdsAdapter;
import app.ui.list.MeetingActionListener;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import android.os.Bundle;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.app.iblib.activity.MeetingDetailsActivity;
import com.app.iblib.fragment.HomeFragment;
import com.app.iblib.model.ModelMeeting;

import java.util.List;

public final class MeetingCallbacks implements Callback, MeetingActionListener {

    public final HomeFragment fragment;

    public MeetingCallbacks(HomeFragment  fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoMeetingClick(ModelMeeting meeting) {
        // An invalid URL shows a toast; a valid one is opened only when a usable video id can be
        // extracted from it.
        if (!URLUtil.isValidUrl(meeting.getGuestLink())) {
            Toast.makeText(fragment.context, "Invalid Video Url", Toast.LENGTH_SHORT).show();
        } else {
            String videoId = SessionManager.extractVideoId(meeting.getGuestLink());
            // The id must be non-empty and must not be a bare scheme name, so a link that yields
            // only http or https is ignored without any message.
            if (AppUtils.isNotEmpty(videoId) && !videoId.equals("http") && !videoId.equals("https")) {
                app.ui.AppUtils.showOpenWithDialog(fragment.context, meeting.getGuestLink());
            }
        }
    }

    @Override
    public void onOtherMeetingClick(ModelMeeting meeting) {
        HomeFragment fragment = this.fragment;
        // Each click adds a new observer on the LiveData returned by getMeetingConfig, with the
        // activity as its owner.
        fragment.homeViewModel.getMeetingConfig(fragment.context, meeting.getId()).observe(fragment.requireActivity(), new HomeObserver(fragment, 1));
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull Throwable t) {
        Toast.makeText(fragment.context, "Request Failed : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMeetingAction(ModelMeeting meeting) {
        Bundle bundle = new Bundle();
        // Editing is allowed when the meeting host equals the current user's name, ignoring case.
        bundle.putBoolean("is_edit",meeting.getHost().equalsIgnoreCase(fragment.user.getUserName()));
        bundle.putParcelable("meeting_data",meeting);
        AppUtils.openActivityWithBundle(fragment.context, MeetingDetailsActivity.class, bundle);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        HomeFragment fragment = this.fragment;
        // A successful response with a null body leaves the list unchanged; a non-success response
        // shows its error body.
        if (response.raw().isSuccessful()) {
            Object body = response.body();
            if (body != null) {
                // The fragment's courseList and the adapter share the new list, and
                // notifyDataSetChanged redraws every item.
                List list = fragment.courseList = (List) body;
                AdsAdapter adsAdapter = fragment.activityAdapter;
                adsAdapter.items = list;
                adsAdapter.notifyDataSetChanged();
            }
        } else {
            app.ui.AppUtils.showErrorToast(fragment.context, response.errorBody());
        }
    }
}
