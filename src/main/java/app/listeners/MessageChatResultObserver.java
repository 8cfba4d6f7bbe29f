/*
 * Observes chat results, with kind picking the value type: 0 is a send response that toggles the
 * input controls, 1 is a send outcome, and any other kind is the message list. All writes go to
 * the one MessageChatActivity held here.
 */
package app.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.api.ApiClient;
import androidx.recyclerview.widget.ListAdapter;

import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.model.ResponseModel;
import com.app.iblib.view_model.MessageSendCallback;
import com.app.iblib.view_model.MessageViewModel;

import java.util.ArrayList;

public final class MessageChatResultObserver implements Observer<Object> {

    public final int kind;
    public final MessageChatActivity activity;

    public MessageChatResultObserver(MessageChatActivity messageChatActivity, int kind) {
        this.kind = kind;
        activity = messageChatActivity;
    }

    @Override
    public final void onChanged(Object value) {
        boolean enabled = false;
        MessageChatActivity activity = this.activity;
        switch (kind) {
            case 0:
                ResponseModel response = (ResponseModel) value;
                int noneValue = MessageChatActivity.NONE;
                activity.getClass();
                // Controls are enabled only when the response is null; a non-null response
                // disables the send button, mic, input and toolbar info together.
                if (response == null) {
                    enabled = true;
                }
                activity.sendButton.setEnabled(enabled);
                activity.micIcon.setEnabled(enabled);
                activity.messageInput.setEnabled(enabled);
                activity.toolbarInfo.setEnabled(enabled);
                break;
            case 1:
                Boolean result = (Boolean) value;
                int none = MessageChatActivity.NONE;
                activity.getClass();
                // Unboxing requires the Boolean to be non-null. A failure shows a toast; a success
                // refetches only when pendingFileName is set and otherwise does nothing.
                boolean success = result;
                MessageChatActivity context = activity.self;
                if (!success) {
                    Toast.makeText(context, "Failed To Send Message. Try Again", Toast.LENGTH_SHORT).show();
                } else if (activity.pendingFileName != null) {
                    MessageViewModel vm = activity.chatViewModel;
                    String phone = activity.contactInfo.getContactName();
                    vm.getClass();
                    androidx.lifecycle.MutableLiveData notifier = new androidx.lifecycle.MutableLiveData();
                    // Messages are fetched again by the contact name, with a fresh MutableLiveData
                    // handed to the callback, and a kind 2 scroll is posted to the message list's
                    // queue.
                    ApiClient.getMessageApi().getMessagesByContact(phone)
                            .enqueue(new MessageSendCallback(vm, notifier, context));
                    ChatScrollRunnable scrollRunnable = new ChatScrollRunnable(activity, 2);
                    activity.messageList.post(scrollRunnable);
                }
                break;
            default:
                ArrayList msgs = (ArrayList) value;
                activity.messages = msgs;
                ListAdapter adapter = activity.messageAdapter;
                ChatScrollRunnable scrollTask = new ChatScrollRunnable(activity, 0);
                // The new list is stored on the activity and submitted; the kind 0 scroll runs as
                // the commit callback, once the adapter has taken the list.
                adapter.submitList(msgs, scrollTask);
                break;
        }
    }
}
