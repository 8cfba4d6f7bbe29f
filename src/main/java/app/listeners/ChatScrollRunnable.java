package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.MessageChatActivity;

/**
 * All three actions make the same call on messageList. Action 1 also repeats the item decoration
 * invalidation when decorations exist.
 */
public final class ChatScrollRunnable implements Runnable {
    public final MessageChatActivity activity;
    public final int action;

    public ChatScrollRunnable(MessageChatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        var activity = this.activity;
        switch (action) {
            case 0:
                activity.messageList.h0(0);
                break;
            case 1:
                activity.messageList.h0(0);

                // Same steps as RecyclerView#invalidateItemDecorations()
                if (activity.messageList.N_3.size() != 0) {
                    androidx.recyclerview.widget.a_2 layoutManager = activity.messageList.L;
                    if (layoutManager != null)
                        layoutManager.c("Cannot invalidate item decorations during a scroll or layout");
                    RecyclerView recyclerView2 = activity.messageList;
                    recyclerView2.R();
                    // requestLayout applies the invalidated decorations on the next layout pass.
                    recyclerView2.requestLayout();
                }

                break;
            default:
                activity.messageList.h0(0);
                break;
        }
    }

}
