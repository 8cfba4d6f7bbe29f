/*
 * Caches the views of one meeting row in a MultiViewAdapter, including an action button and a
 * status label that the plain meeting cards lack. Two MeetingClickHandler instances share this
 * holder, and both read the adapter's items and extra listener through the owner field.
 */
package app.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import app.meetings.ContactCardBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class MeetingRowHolder extends ViewHolder {
    public final MultiViewAdapter owner;
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView durationView;
    public final MaterialButton actionButton;
    public final ImageView menuIconView;
    public final TextView statusView;
    public final ImageView playIconView;

    public MeetingRowHolder(MultiViewAdapter multiViewAdapter,  ContactCardBinding binding) {
        super((MaterialCardView) binding.root);
        this.owner = multiViewAdapter;
        this.thumbnailView = (ImageView) binding.thumbnailView;
        this.titleView = (TextView) binding.titleView;
        this.subtitleView = (TextView) binding.subtitleView;
        this.durationView = (TextView) binding.durationView;
        this.actionButton = (MaterialButton) binding.actionButton;
        this.menuIconView = (ImageView) binding.menuIconView;
        this.statusView = (TextView) binding.statusView;
        this.playIconView = (ImageView) binding.playIconView;

        // owner is assigned above before these listeners are attached, so a click never sees it
        // unset. Action 0 on the button picks the video or other-meeting callback by type; action
        // 1 on the card root reports a general action.
        actionButton.setOnClickListener(new MeetingClickHandler(this, 0));
        ((MaterialCardView) binding.root).setOnClickListener(new MeetingClickHandler(this, 1));
    }
}
