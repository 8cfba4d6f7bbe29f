package app.reactnative.packages;

import android.view.View;
import android.widget.SeekBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.compat.TaskHandler;
import app.listeners.PeriodicUiTask;
import app.ui.list.SchoolPostHolder;

import com.app.iblib.activity.DemoActivity;
import com.app.iblib.activity.FileUploadActivity;
import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.activity.PaymentActivity;
import com.app.iblib.activity.SchoolSaleDetailsActivity;
import com.app.iblib.fragment.MessageFragment;

/**
 * Small UI steps posted to a view or the UI thread. kind selects the step and the type target
 * must have: 8 DemoActivity, 9 FileUploadActivity, 10 PeriodicUiTask (on a MessageChatActivity),
 * 11 TaskHandler (owner a MessageChatActivity), 12 PaymentActivity, 13 SchoolSaleDetailsActivity,
 * 14 MessageChatActivity (a voice note recording), 24 SchoolPostHolder and 28 MessageFragment.
 */
public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScrollRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8: {
                // Moves the banner pager one page on, wrapping back to the first page after the
                // last one.
                DemoActivity activity = (DemoActivity) target;
                ViewPager2 pager = (ViewPager2) activity.binding.pager;
                if (activity.currentPage == pager.getAdapter().getItemCount()) {
                    activity.currentPage = 0;
                }
                pager.setCurrentItem(activity.currentPage++, true);
                break;
            }
            case 9:
                // The upload is done, so the upload screen closes.
                ((FileUploadActivity) target).finish();
                break;
            case 10: {
                // The seek bar follows the playback position, in milliseconds like its range.
                MessageChatActivity activity = (MessageChatActivity) ((PeriodicUiTask) target).target;
                ((SeekBar) activity.playerHolder.D).setProgress(activity.player.getCurrentPosition());
                break;
            }
            case 11:
                // Index 0 is the newest message, drawn at the bottom of the reversed list.
                ((MessageChatActivity) ((TaskHandler) target).owner).messageList.scrollToPosition(0);
                break;
            case 14: {
                // A recording voice note shows how long it has run, e.g. "00:07".
                MessageChatActivity activity = (MessageChatActivity) target;
                if (activity.recorder == null) {
                    // Stopped meanwhile: the row shows the recorded file now.
                    break;
                }
                long seconds = Math.max(0, System.currentTimeMillis() - activity.recordStartTime) / 1000;
                activity.fileNameText.setText(String.format(java.util.Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60));
                break;
            }
            case 12:
                // Brings the expanded details into view.
                ((NestedScrollView) ((PaymentActivity) target).binding.scrollView).fullScroll(View.FOCUS_DOWN);
                break;
            case 13:
                ((RecyclerView) ((SchoolSaleDetailsActivity) target).binding.recyclerView).scrollToPosition(0);
                break;
            case 24: {
                // Runs once the row is laid out: the measured width of the image area is the base
                // height the document previews use.
                SchoolPostHolder holder = (SchoolPostHolder) target;
                holder.baseImageHeight = holder.imageCollection.getWidth();
                break;
            }
            default:
                ((RecyclerView) ((MessageFragment) target).binding.recyclerView).scrollToPosition(0);
                break;
        }
    }
}
