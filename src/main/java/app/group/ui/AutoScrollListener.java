/*
 * Restarts a home screen's banner auto-advance after the user scrolls it by hand. The scrolling
 * array is shared by reference with whoever built the listener, so a drag flagged by one state
 * change is still visible when the list later becomes idle. On that idle state, the first visible
 * banner becomes the fragment's page index, and the fragment's periodic task and Timer are
 * cancelled and replaced by new ones.
 */
package app.group.ui;

import app.listeners.PeriodicUiTask;

import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.fragment.HomeFragment;

import java.util.Objects;
import java.util.Timer;

public final class AutoScrollListener extends OnScrollListener {
    public final HomeFragment fragment;
    /**
     * One-element array so the flag can be read and written through a shared reference; index 0 is
     * true from a drag start until the next idle state.
     */
    public final boolean[] scrolling;

    public AutoScrollListener(HomeFragment homedashboardfragment, boolean[] scrollingState) {
        super();
        this.fragment = homedashboardfragment;
        this.scrolling = scrollingState;
    }

    @Override // app.prefetch.ScrollStateListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        boolean bool = this.scrolling[0];
        HomeFragment homedashboardfragment = this.fragment;
        // State 0 is RecyclerView.SCROLL_STATE_IDLE and 1 is SCROLL_STATE_DRAGGING; state 2
        // (settling) matches neither case and leaves the flag unchanged.
        switch (state) {
            case 0:
                // Restart the auto-scroll timer once a user drag has settled
                if (bool) {
                    RecyclerView.LayoutManager layoutManager = ((RecyclerView) homedashboardfragment.binding.bannerPager).getLayoutManager();
                    Objects.requireNonNull(layoutManager);
                    int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no
                    // item is visible, so the index falls back to the first banner.
                    if (position == -1) {
                        position = 0;
                    }
                    homedashboardfragment.pageIndex = position;
                    // A cancelled java.util.Timer accepts no new tasks and a cancelled TimerTask
                    // cannot be scheduled again, so both are replaced rather than reused.
                    homedashboardfragment.refreshTask.cancel();
                    homedashboardfragment.refreshTimer.cancel();
                    homedashboardfragment.refreshTask = null;
                    homedashboardfragment.refreshTimer = null;
                    homedashboardfragment.refreshTimer = (!homedashboardfragment.destroyed ? new Timer() : null);
                    Timer timer = homedashboardfragment.refreshTimer;
                    if (homedashboardfragment.refreshTask == null) {
                        homedashboardfragment.refreshTask = new PeriodicUiTask(1, homedashboardfragment);
                    }
                    // First run after 5000 ms and then every 5000 ms, so a drag delays the next
                    // advance by one full period.
                    timer.scheduleAtFixedRate(homedashboardfragment.refreshTask, 5000L, 5000L);
                }
                // Cleared on every idle state, so only an idle state that follows a drag restarts
                // the timer.
                this.scrolling[0] = false;
                return;
            case 1:
                this.scrolling[0] = true;
                return;
        }
    }
}
