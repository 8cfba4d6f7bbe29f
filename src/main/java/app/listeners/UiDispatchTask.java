/*
 * A TimerTask whose run step depends on kind. Kind 0 posts a ScrollRunnable to a Handler, kind 1
 * hands a LocalTime array to the chat activity's UI thread through a TaskRunnable, and other kinds
 * send an accessibility event through an AccessibilityManager. payload and target hold the two
 * objects each kind needs; their types must match the kind, or the casts in run throw
 * ClassCastException.
 */
package app.listeners;

import android.os.Handler;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import app.reactnative.packages.ScrollRunnable;
import app.runner.TaskRunnable;

import com.app.iblib.activity.MessageChatActivity;

import java.time.LocalTime;
import java.util.TimerTask;

public final class UiDispatchTask extends TimerTask {

    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Shortcut for kind 1, with the chat activity as the target and the times as the payload.
     */
    public UiDispatchTask(MessageChatActivity messageChatActivity, LocalTime[] localTimeArr) {
        this.kind = 1;
        this.target = messageChatActivity;
        this.payload = localTimeArr;
    }

    public UiDispatchTask(Object payload, int kind, Object target) {
        super();
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Handler) this.payload).post((ScrollRunnable) this.target);
                return;
            case 1:
                // runOnUiThread is needed because a TimerTask runs on the timer's background
                // thread.
                TaskRunnable runnable = new TaskRunnable(this, 4, (LocalTime[]) this.payload);
                ((MessageChatActivity) this.target).runOnUiThread(runnable);
                return;
            default:
                ((AccessibilityManager) this.payload).sendAccessibilityEvent((AccessibilityEvent) this.target);
                return;
        }
    }
}
