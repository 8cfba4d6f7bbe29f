/*
 * Observes two home LiveData streams, chosen by kind. Kind 0 passes each PagingData value to the
 * upcoming list adapter. Any other kind takes a meeting config and joins that meeting, or shows a
 * toast when the value is null.
 */
package app.group.ui;

import androidx.paging.PagingData;

import app.ui.AppUtils;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.app.iblib.fragment.HomeFragment;
import com.app.iblib.model.ModelMeetingConfig;

public final class HomeObserver implements Observer {

    public final HomeFragment fragment;
    public final int kind;

    public HomeObserver(HomeFragment  fragment, int i) {
        this.kind=i;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        HomeFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                PagingData apiResult = (PagingData) obj;
                // submitData with a Lifecycle ties the paging collection to the fragment's
                // lifecycle, so collection stops when that lifecycle is destroyed.
                fragment.upcomingAdapter.submitData(fragment.getLifecycle(), apiResult);
                return;
            default:
                ModelMeetingConfig apiConfig = (ModelMeetingConfig) obj;
                if (apiConfig != null) {
                    AppUtils.joinMeeting(fragment.context, apiConfig);
                    return;
                } else {
                    Toast.makeText(fragment.context, "Unable To Get Meeting Config From Server", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
