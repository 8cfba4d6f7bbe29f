/*
 * Watches the server's reply to deleting one chat message. On success it flags that message as
 * deleted and redraws only its row.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.model.ModelMessage;
import com.app.iblib.model.ResponseModel;

public final class MessageDeleteObserver implements Observer {

    public final MessageChatActivity activity;
    public final ModelMessage message;
    public final int position;

    public MessageDeleteObserver(MessageChatActivity activity, ModelMessage message, int position) {
        this.activity = activity;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onChanged(Object t) {
        ResponseModel responseModel = (ResponseModel) t;
        int i = MessageChatActivity.NONE;
        MessageChatActivity activity = this.activity;

        // Mark the message as deleted and refresh its row once the server confirms.
        if (responseModel != null && responseModel.getSuccess()) {
            // A null or unsuccessful reply changes nothing. position must still point at this
            // message in the adapter, or a different row is redrawn.
            message.setIsDeleted("1");
            activity.messageAdapter.notifyItemChanged(position);
        }
    }
}
