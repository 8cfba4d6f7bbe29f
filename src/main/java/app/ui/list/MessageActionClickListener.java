/*
 * Handles the click targets of ChatMessageViewHolder, one instance per target, with action picking
 * the handler. Action 0 calls loadMedia, 1 observeDownload, 2 openFullScreenImage and 3 saveMedia
 * on MessageAdapter2, and every other value handles a row tap. Each handler reads the holder's
 * position when the click happens.
 */
package app.ui.list;

import com.app.iblib.R;
import android.view.View;

import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.model.ModelMessage;

public final class MessageActionClickListener implements View.OnClickListener {
    public final int action;
    public final ChatMessageViewHolder holder;

    public MessageActionClickListener(ChatMessageViewHolder chatMessageViewHolder, int i) {
        this.action = i;
        this.holder = chatMessageViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChatMessageViewHolder messageViewHolder = this.holder;
                int i = messageViewHolder.position;
                // The clicked view's tag must be an Integer. When it equals the ic_play drawable
                // id, loadMedia gets true, and otherwise false.
                boolean zEquals = ((Integer) view.getTag()).intValue() == R.drawable.ic_play;
                MessageAdapter2.loadMedia(messageViewHolder.adapter, i, messageViewHolder.binding, zEquals);
                return;
            case 1:
                ChatMessageViewHolder messageViewHolder2 = this.holder;
                messageViewHolder2.adapter.observeDownload(messageViewHolder2.position, messageViewHolder2.binding);
                return;
            case 2:
                ChatMessageViewHolder messageViewHolder3 = this.holder;
                MessageAdapter2.openFullScreenImage(messageViewHolder3.adapter, messageViewHolder3.position);
                return;
            case 3:
                ChatMessageViewHolder messageViewHolder4 = this.holder;
                MessageAdapter2.saveMedia(messageViewHolder4.adapter, messageViewHolder4.position);
                return;
            default:
                ChatMessageViewHolder messageViewHolder5 = this.holder;
                MessageAdapter2 messageAdapter2 = messageViewHolder5.adapter;
                // A row tap toggles selection only while at least one item is already selected,
                // and only for messages whose isAllowDelete is 1. With nothing selected, the tap
                // does nothing here.
                if (messageAdapter2.selectedPositions.size() > 0) {
                    if (((ModelMessage) messageAdapter2.getCurrentList().get(messageViewHolder5.position)).getIsAllowDelete() == 1) {
                        MessageChatActivity.toggleSelection((MessageChatActivity) messageAdapter2.messageRepository.target, messageViewHolder5.position);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
