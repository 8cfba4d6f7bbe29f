/*
 * Holds the text, image and button views of one MeetingAdapter card built from a
 * ContactCardBinding. It also keeps the adapter, which the click listeners use to find the tapped
 * meeting.
 */
package app.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ContactCardBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class MeetingViewHolder extends ViewHolder {
    /**
     * Kept so the listeners can reach the adapter's items through peek and its handler.
     */
    public final MeetingAdapter adapter;
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final TextView typeView;
    public final TextView timeView;
    public final MaterialButton actionButton;
    public final ImageView videoIcon;
    public final TextView durationView;
    public final ImageView accessIcon;

    public MeetingViewHolder(MeetingAdapter adapter, ContactCardBinding binding) {
        super((MaterialCardView) binding.root);
        this.adapter = adapter;

        this.thumbnailView = (ImageView) binding.thumbnailView;
        this.titleView = (TextView) binding.titleView;
        this.typeView = (TextView) binding.typeView;
        this.timeView = (TextView) binding.timeView;
        this.actionButton = (MaterialButton) binding.actionButton;
        this.videoIcon = (ImageView) binding.videoIcon;
        this.durationView = (TextView) binding.durationView;
        this.accessIcon = (ImageView) binding.accessIcon;

        // Kind 0 gives the action button its type-dependent handling. Kind 1 makes a tap on the
        // card root call onMeetingAction.
        this.actionButton.setOnClickListener(new MeetingClickListener(this, 0));
        ((MaterialCardView) binding.root).setOnClickListener(new MeetingClickListener(this, 1));
    }
}
