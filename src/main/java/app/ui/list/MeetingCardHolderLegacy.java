/*
 * Caches the image and text views of one meeting card owned by a MeetingAdapter. A click on the
 * card root goes to a ClickHandler created with code 13 and this holder. ActionDispatcher with
 * kind 0 loads its image into this holder's playIconView using fitCenter, so that view must exist
 * before an image request completes.
 */
package app.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import app.cards.CardBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

public final class MeetingCardHolderLegacy extends ViewHolder {
    public final MeetingAdapter owner;
    public final ImageView thumbnailView;
    public final ImageView playIconView;
    public final TextView durationView;
    public final ImageView menuIconView;
    public final TextView titleView;
    public final TextView subtitleView;

    public MeetingCardHolderLegacy(MeetingAdapter multiViewAdapter, CardBinding  binding) {
        super((MaterialCardView) binding.root);
        this.owner = multiViewAdapter;
        this.titleView = (TextView) binding.titleView;
        this.subtitleView = (TextView) binding.subtitleView;
        this.durationView = (TextView) binding.durationView;
        this.playIconView = (ImageView) binding.playIconView;
        this.thumbnailView = (ImageView) binding.thumbnailView;
        this.menuIconView = (ImageView) binding.menuIconView;

        ((MaterialCardView) binding.root).setOnClickListener(new ClickHandler(13, this));
    }
}
