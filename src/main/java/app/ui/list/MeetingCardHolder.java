/*
 * Caches the views of one meeting card from its ContactCardBinding, so MeetingAdapter can bind
 * without lookups. It also wires two JoinMeetingClickListener instances: mode 0 on the action
 * button and mode 1 on the whole card.
 */
package app.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import itembinding.ContactCardBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class MeetingCardHolder extends ViewHolder {
    public final MaterialButton actionButton;
    public final TextView countText;
    public final TextView dateText;
    public final MeetingAdapter owner;
    public final TextView detailText;
    public final ImageView iconView;
    public final ImageView lockIcon;
    public final ImageView thumbnail;
    public final TextView titleText;

    public MeetingCardHolder(MeetingAdapter meetingAdapter, ContactCardBinding contactCardBinding) {
        super((MaterialCardView) contactCardBinding.root);
        this.owner = meetingAdapter;
        MaterialCardView materialCardView = (MaterialCardView) contactCardBinding.root;
        // Binding field names do not match the roles: fourthText is the title, firstText the
        // detail, thirdText the date, secondText the status text, secondImage the thumbnail and
        // firstImage the lock icon; keep this mapping in step with the layout.
        this.iconView = (ImageView) contactCardBinding.thirdImage;
        this.titleText = (TextView) contactCardBinding.fourthText;
        this.detailText = (TextView) contactCardBinding.firstText;
        this.dateText = (TextView) contactCardBinding.thirdText;
        this.actionButton = (MaterialButton) contactCardBinding.button;
        this.thumbnail = (ImageView) contactCardBinding.secondImage;
        this.countText = (TextView) contactCardBinding.secondText;
        this.lockIcon = (ImageView) contactCardBinding.firstImage;
        actionButton.setOnClickListener(new JoinMeetingClickListener(this, 0));
        materialCardView.setOnClickListener(new JoinMeetingClickListener(this, 1));
    }
}
