/*
 * Binds one message row for MessageAdapter2 from a ContactCardBinding, keeping its text, avatar,
 * attachment and player views and the nested MediaControlsBinding. The constructor wires the
 * media, download, attachment and save targets to MessageClickListener actions 0 to 3, the root to
 * action 4 and the root's long press to this holder. When the adapter shows avatars, it also wires
 * the avatar and name to action 5. Every handler reads position, which must match the bound row
 * before any tap.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.model.ModelMessage;
import app.binding.MediaControlsBinding;

import app.contactcard.ContactCardBinding;

public final class MessageViewHolder2 extends ViewHolder implements View.OnLongClickListener {
    public final TextView nameText;
    public final TextView timeText;
    public final TextView bodyText;
    public final TextView statusText;
    public final ImageView avatarView;
    public final ImageView attachmentView;
    public final MediaControlsBinding binding;
    public final MessageAdapter2 adapter;
    public final PlayerView playerView;
    public int position;

    public MessageViewHolder2(MessageAdapter2 messageAdapter, ContactCardBinding contactCardBinding) {
        super((LinearLayout) contactCardBinding.root);
        this.adapter = messageAdapter;
        this.avatarView = (ImageView) contactCardBinding.avatar;
        this.nameText = (TextView) contactCardBinding.nameText;
        this.timeText = (TextView) contactCardBinding.timeText;
        this.attachmentView = (ImageView) contactCardBinding.attachment;
        this.bodyText = (TextView) contactCardBinding.bodyText;
        this.statusText = (TextView) contactCardBinding.statusText;
        this.binding = (MediaControlsBinding) contactCardBinding.mediaControls;
        this.playerView = (PlayerView) contactCardBinding.playerView;
        ((ImageView) binding.r).setOnClickListener(new MessageClickListener(this, 0));
        ((ImageView) binding.y).setOnClickListener(new MessageClickListener(this, 1));
        // Here the attachment view, not the avatar, opens the full-screen image, and the avatar
        // gets a listener only below.
        this.attachmentView.setOnClickListener(new MessageClickListener(this, 2));
        ((LinearLayout) binding.C).setOnClickListener(new MessageClickListener(this, 3));
        ((LinearLayout) contactCardBinding.root).setOnClickListener(new MessageClickListener(this, 4));
        ((LinearLayout) contactCardBinding.root).setOnLongClickListener(this);
        // showAvatars is read once, at construction, so changing it later adds or removes no
        // listeners on holders already created.
        if (messageAdapter.showAvatars) {
            // One listener instance serves both views, since action 5 depends only on the holder's
            // position.
            MessageClickListener messageClickListener = new MessageClickListener(this, 5);
            this.avatarView.setOnClickListener(messageClickListener);
            this.nameText.setOnClickListener(messageClickListener);
        }
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        if (((ModelMessage) this.adapter.getCurrentList().get(this.position)).getIsAllowDelete() == 1) {
            MessageChatActivity.toggleSelection((MessageChatActivity) this.adapter.messageRepository.target, this.position);
            view.performHapticFeedback(0);
        }
        return true;
    }
}
