/*
 * When run, scrolls the chat message list to position 0, and action 1 also invalidates the item
 * decorations.
 */
package app.listeners;


import com.app.iblib.activity.MessageChatActivity;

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
                // scrollToPosition jumps to position 0 without animation, and every action does
                // this.
                activity.messageList.scrollToPosition(0);
                break;
            case 1:
                activity.messageList.scrollToPosition(0);

                // Does nothing when there are no decorations; requestLayout applies the
                // invalidated decorations on the next layout pass.
                activity.messageList.invalidateItemDecorations();

                break;
            default:
                activity.messageList.scrollToPosition(0);
                break;
        }
    }

}
