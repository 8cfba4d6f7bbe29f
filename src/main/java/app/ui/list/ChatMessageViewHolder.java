/*
 * Binds one chat message card for MessageAdapter2, keeping its text, avatar and player views plus
 * the nested MediaControlsBinding. It wires five click targets to MessageActionClickListener
 * actions 0 to 4, and the root's long press to itself. position is public and mutable, and every
 * handler reads the message at that index in the adapter's current list, so it must match the
 * bound row before any tap arrives.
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

import app.card.CardBinding;

public final class ChatMessageViewHolder extends ViewHolder implements View.OnLongClickListener {
    public final TextView nameText;
    public final TextView timeText;
    public final TextView bodyText;
    public final ImageView avatarView;
    public final MediaControlsBinding binding;
    public final MessageAdapter2 adapter;
    public final PlayerView playerView;
    public int position;

    public ChatMessageViewHolder(MessageAdapter2 messageAdapter, CardBinding cardBinding) {
        super((LinearLayout) cardBinding.root);
        this.adapter = messageAdapter;
        this.nameText = (TextView) cardBinding.heading;
        this.timeText = (TextView) cardBinding.caption;
        this.bodyText = (TextView) cardBinding.note;
        this.avatarView = (ImageView) cardBinding.image;
        this.binding = (MediaControlsBinding) cardBinding.extra;
        this.playerView = (PlayerView) cardBinding.leading;
        ((ImageView) binding.r).setOnClickListener(new MessageActionClickListener(this, 0));
        ((ImageView) binding.y).setOnClickListener(new MessageActionClickListener(this, 1));
        this.avatarView.setOnClickListener(new MessageActionClickListener(this, 2));
        ((LinearLayout) binding.C).setOnClickListener(new MessageActionClickListener(this, 3));
        ((LinearLayout) cardBinding.root).setOnClickListener(new MessageActionClickListener(this, 4));
        ((LinearLayout) cardBinding.root).setOnLongClickListener(this);
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // A long press toggles selection only for messages whose isAllowDelete flag is 1.
        // Returning true consumes the press either way, so no click follows it.
        if (((ModelMessage) this.adapter.getCurrentList().get(this.position)).getIsAllowDelete() == 1) {
            MessageChatActivity.toggleSelection((MessageChatActivity) this.adapter.messageRepository.target, this.position);
            view.performHapticFeedback(0);
        }
        return true;
    }
}
