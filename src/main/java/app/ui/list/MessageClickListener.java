/*
 * Handles the click targets of MessageViewHolder2, with action choosing the handler. Actions 0 to
 * 3 pass the holder's position, and for 0 and 1 its media binding, to MessageAdapter2's loadMedia,
 * observeDownload, openFullScreenImage and saveMedia. Action 4 toggles selection on a row tap, and
 * every other value opens the sender's profile photo in FullScreenImageActivity. Cases 0 to 4
 * match MessageActionClickListener, and MessageViewHolder2 creates action 5 only when the adapter
 * shows avatars.
 */
package app.ui.list;

import com.app.iblib.R;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.model.ContactInfo;
import app.ui.AppUtils;
import app.ui.MediaFiles;

import com.app.iblib.activity.FullScreenImageActivity;
import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.model.ModelMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class MessageClickListener implements View.OnClickListener {
    public final int action;
    public final MessageViewHolder2 holder;

    public MessageClickListener(MessageViewHolder2 messageViewHolder2, int i) {
        this.action = i;
        this.holder = messageViewHolder2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity;
        switch (this.action) {
            case 0:
                MessageViewHolder2 messageViewHolder2 = this.holder;
                int i = messageViewHolder2.position;
                // The tag must be an Integer, and matching the ic_play id sends true to loadMedia.
                boolean zEquals = ((Integer) view.getTag()).intValue() == R.drawable.ic_play;
                MessageAdapter2.loadMedia(messageViewHolder2.adapter, i, messageViewHolder2.binding, zEquals);
                return;
            case 1:
                MessageViewHolder2 messageViewHolder22 = this.holder;
                messageViewHolder22.adapter.observeDownload(messageViewHolder22.position, messageViewHolder22.binding);
                return;
            case 2:
                MessageViewHolder2 messageViewHolder23 = this.holder;
                MessageAdapter2.openFullScreenImage(messageViewHolder23.adapter, messageViewHolder23.position);
                return;
            case 3:
                MessageViewHolder2 messageViewHolder24 = this.holder;
                MessageAdapter2.saveMedia(messageViewHolder24.adapter, messageViewHolder24.position);
                return;
            case 4:
                MessageViewHolder2 messageViewHolder25 = this.holder;
                MessageAdapter2 messageAdapter2 = messageViewHolder25.adapter;
                // Selection mode is on only while selectedPositions is non-empty, so a plain tap
                // outside it does nothing here. Inside it, only messages with isAllowDelete 1 are
                // toggled.
                if (messageAdapter2.selectedPositions.size() > 0) {
                    if (((ModelMessage) messageAdapter2.getCurrentList().get(messageViewHolder25.position)).getIsAllowDelete() == 1) {
                        MessageChatActivity.toggleSelection((MessageChatActivity) messageAdapter2.messageRepository.target, messageViewHolder25.position);
                        return;
                    }
                    return;
                }
                return;
            default:
                MessageViewHolder2 messageViewHolder26 = this.holder;
                int i2 = messageViewHolder26.position;
                MessageAdapter2 messageAdapter22 = messageViewHolder26.adapter;
                ModelMessage modelMessage = (ModelMessage) messageAdapter22.getCurrentList().get(i2);
                // A null message at this position skips the profile view entirely.
                if (modelMessage != null) {
                    ContactInfo userByPhone = AppUtils.fetchUser(modelMessage.getSender(), true);
                    activity = messageAdapter22.activity;
                    Intent intent = new Intent(activity, FullScreenImageActivity.class);
                    // A sender with no contact record has no photo to open.
                    if (userByPhone == null) {
                        return;
                    }
                    // The viewer gets a one-element list holding the URL extracted from the
                    // contact's image path, the contact's display name as the title, and the
                    // messages folder as the file directory.
                    intent.putStringArrayListExtra("image_current_list", new ArrayList<>(Collections.singletonList(AppUtils.extractUrl(userByPhone.imagePath))));
                    intent.putExtra("toolbar_title", userByPhone.getDisplayName());
                    intent.putExtra("image_file_dir", MediaFiles.messagesFolder);
                    // The result comes back to the adapter's activity under request code 11011.
                    activity.startActivityForResult(intent, 11011);
                }
                return;
        }
    }
}
