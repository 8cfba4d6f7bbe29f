package app.listeners;

import com.app.iblib.activity.CourseTestSeriesActivity;

import callbacks.RefreshListener;

public final class CourseTestSeriesRefreshListener implements RefreshListener {

    public final CourseTestSeriesActivity activity;

    public CourseTestSeriesRefreshListener(CourseTestSeriesActivity activity) {
        this.activity = activity;
    }

    /**
     * Refresh delegates entirely to the activity's adapter; no state is cleared here.
     */
    @Override
    public void onRefresh() {
        this.activity.adapter.B();
    }
}
