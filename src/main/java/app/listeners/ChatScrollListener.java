/*
 * Caps the fling speed of the chat message list at 10000 in either vertical direction.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView.OnFlingListener;

import com.app.iblib.activity.MessageChatActivity;

public final class ChatScrollListener extends OnFlingListener {
    public final MessageChatActivity activity;

    public ChatScrollListener(final MessageChatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onFling(final int n, final int n2) {
        final MessageChatActivity activity = this.activity;
        // n2 is the vertical velocity. Out-of-range values are clamped and the fling is started
        // here, returning true so RecyclerView skips its own; for example, 15000 becomes fling(n,
        // 10000). In-range values return false and fling normally.
        if (n2 > 10000) {
            activity.messageList.fling(n, 10000);
            return true;
        }
        if (n2 < -10000) {
            activity.messageList.fling(n, -10000);
            return true;
        }
        return false;
    }
}
