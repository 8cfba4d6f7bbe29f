/*
 * Timer task whose tick depends on mode. Modes 0 and 2 hand a ScrollRunnable to a chat activity's
 * UI thread, and any other mode moves a home-screen banner carousel on by one page. TimerTask.run
 * executes on the Timer's own thread, so every branch moves its view work onto the main thread.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.reactnative.packages.ScrollRunnable;

import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.fragment.HomeFragment;

import java.util.TimerTask;

public final class PeriodicUiTask extends TimerTask {

    public final int mode;
    public final Object target;

    public PeriodicUiTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                // Mode 0 gives the runnable this task rather than target, yet target must still be
                // a MessageChatActivity for the cast.
                ScrollRunnable runnable = new ScrollRunnable(10, this);
                ((MessageChatActivity) target).runOnUiThread(runnable);
            }
            case 2 -> {
                // A voice note recording in a chat (target is that MessageChatActivity).
                ScrollRunnable runnable = new ScrollRunnable(14, target);
                ((MessageChatActivity) target).runOnUiThread(runnable);
            }
            default -> {
                HomeFragment fragment = (HomeFragment) target;

                // Advance the banner carousel while idle, wrapping back to the first page.
                RecyclerView pager = (RecyclerView) fragment.binding.bannerPager;
                pager.post(() -> {
                    if (!(fragment.bannerList.isEmpty()) && (pager.getScrollState() ==
                            RecyclerView.SCROLL_STATE_IDLE)) {

                        // With 3 banners, pageIndex 2 wraps to 0 and 0 moves to 1; ticks with no
                        // banners or a moving pager are skipped.
                        int position = fragment.pageIndex == fragment.bannerList.size() - 1 ?
                                0 : fragment.pageIndex + 1;

                        fragment.pageIndex = position;
                        pager.smoothScrollToPosition(position);
                    }
                });
            }
        }
    }
}
