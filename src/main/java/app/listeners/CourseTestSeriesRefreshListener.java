/*
 * Connects a swipe-to-refresh gesture to the course test series screen: each pull calls refresh()
 * on the activity's adapter, which must already be set when the gesture fires.
 */
package app.listeners;

import com.app.iblib.activity.CourseTestSeriesActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class CourseTestSeriesRefreshListener implements OnRefreshListener {

    public final CourseTestSeriesActivity activity;

    public CourseTestSeriesRefreshListener(CourseTestSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.adapter.refresh();
    }
}
