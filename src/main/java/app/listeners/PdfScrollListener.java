/*
 * Drives the PDF viewer's page indicator from RecyclerView scrolling. As pages scroll, it records
 * the current page in a one-element array shared with PageIndicatorUpdater and posts that updater
 * to refresh the "n of total" text. When scrolling stops, it schedules the indicator to hide after
 * three seconds. Any new scroll cancels that hide and shows the indicator again.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.PdfViewerActivity;

import app.dispatch2.DispatchTask;

public final class PdfScrollListener extends RecyclerView.OnScrollListener {

    public final Runnable hideRunnable;
    public final PdfViewerActivity activity;
    public final LinearLayoutManager layoutManager;
    /**
     * A single-element array, so the position written here is the one the posted updater later
     * reads.
     */
    public final int[] position;
    public final int total;
    public boolean pending;

    public PdfScrollListener(PdfViewerActivity pdfViewerActivity, LinearLayoutManager linearLayoutManager, int[] position, int total) {
        super();
        this.activity = pdfViewerActivity;
        this.layoutManager = linearLayoutManager;
        this.position = position;
        this.total = total;
        // pending makes the first onScrolled call schedule one hide, even before any scroll-state
        // change has arrived.
        this.pending = true;
        this.hideRunnable = new PageIndicatorHider(this);
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        // State 0 is RecyclerView's idle state.
        if (state == 0) {
            activity.titleView.postDelayed(hideRunnable, 3000L);
        } else {
            activity.titleView.setVisibility(View.VISIBLE);
            // Removing the scheduled hide keeps the indicator visible for the whole drag or fling.
            activity.titleView.removeCallbacks(hideRunnable);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = layoutManager;
        // Without a layout manager, the first visible position is taken as 0.
        int firstVisiblePosition = linearLayoutManager != null ? linearLayoutManager.findFirstVisibleItemPosition() : 0;
        int[] positions = position;
        PdfViewerActivity pdfViewerActivity = activity;
        if (firstVisiblePosition != positions[0]) {
            positions[0] = firstVisiblePosition;
            pdfViewerActivity.runOnUiThread(new PageIndicatorUpdater(this, positions, total, 0));
        } else if (!recyclerView.canScrollVertically(1)) {
            positions[0] = linearLayoutManager != null ? linearLayoutManager.findLastVisibleItemPosition() : firstVisiblePosition;
            pdfViewerActivity.runOnUiThread(new PageIndicatorUpdater(this, positions, total, 1));
        }
        // Schedule hiding the page indicator only once after the first scroll
        while (pending) {
            pdfViewerActivity.titleView.postDelayed(hideRunnable, 3000L);
            pending = false;
        }
    }
}
