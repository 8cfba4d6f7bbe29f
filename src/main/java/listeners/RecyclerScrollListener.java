package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.MessageChatActivity;

/**
 * Scroll listener of the chat list (kind 2): when the user starts dragging the list, an open
 * attach panel is closed.
 */
public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final MessageChatActivity activity;

    public RecyclerScrollListener(int kind, MessageChatActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && activity.attachPanel.getVisibility() == View.VISIBLE) {
            activity.attachPanel.setVisibility(View.GONE);
        }
    }
}
