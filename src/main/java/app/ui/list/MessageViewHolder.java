/*
 * Caches the views of one message row and forwards taps to the adapter's listener. The row root
 * and the avatar both use this holder as their click listener. onClick tells them apart by view id
 * and looks up the message at the position stored by MessageAdapter.onBindViewHolder.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ItemHolidayBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.app.iblib.model.ModelMessage;

/**
 * View holder for message list items
 */
public final class MessageViewHolder extends ViewHolder implements View.OnClickListener {
    public final TextView nameView;
    public final TextView messageView;
    public final TextView timeView;
    public final TextView unreadView;
    public final MessageAdapter adapter;
    /**
     * Rewritten on every bind, and 0 until the first bind.
     */
    public int position;
    public final ConstraintLayout rootView;
    public final View statusView;
    public final ImageView avatarView;

    public MessageViewHolder(MessageAdapter adapter, ItemHolidayBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.rootView = (ConstraintLayout) binding.root;
        this.avatarView =  (ImageView) binding.imageView;
        this.nameView =  (TextView) binding.labelText;
        this.statusView = (View) binding.mainView;
        this.messageView = (TextView) binding.primaryText;
        this.timeView =  (TextView) binding.secondaryText;
        this.unreadView = (TextView) binding.tertiaryText;
        rootView.setOnClickListener(this);
        avatarView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        boolean isAvatarClick = view.getId() == avatarView.getId();
        // PagingDataAdapter.peek reads the item without triggering a page load. It can return null
        // for a placeholder, and the listener receives whatever it returns.
        ModelMessage message = (ModelMessage) adapter.peek(position);
        if (isAvatarClick) {
            adapter.listener.onMessageOpened(message);
        } else {
            adapter.listener.onMessageAction(message, position);
        }
    }
}
