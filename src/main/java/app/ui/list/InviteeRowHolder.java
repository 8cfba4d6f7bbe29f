/*
 * Binds one invitee row of a ContentAdapter2, with a name view and three image buttons. The play
 * button's InviteeClickHandler uses action 0, which passes the row's current position and invitee
 * to the owner's listener. The join button uses action 1, which shows the invitee's display name
 * in a toast. No listener is set on the remove button here.
 */
package app.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.items.ContactItemBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class InviteeRowHolder extends ViewHolder {

    public final TextView nameView;
    public final ImageView joinButtonView;
    public final ImageView playButtonView;
    public final ImageView removeButtonView;
    public final ContentAdapter2 owner;

    public InviteeRowHolder(ContentAdapter2 contentAdapter2, ContactItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.owner = contentAdapter2;

        this.nameView = (TextView) binding.nameView;
        this.joinButtonView = (ImageView) binding.joinButton;
        this.playButtonView = (ImageView) binding.playButton;
        this.removeButtonView = (ImageView) binding.removeButton;

        playButtonView.setOnClickListener(
                new InviteeClickHandler(this, 0));

        joinButtonView.setOnClickListener(
                new InviteeClickHandler(this, 1));
    }
}
