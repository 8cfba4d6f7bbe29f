/*
 * Caches the image and text views of one meeting card owned by a MultiViewAdapter, so binding code
 * can fill them without looking them up again. A click anywhere on the card root goes to a
 * ClickHandler created with code 12 and this holder. The public owner field keeps the adapter
 * reachable from the holder.
 */
package app.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import app.cards.CardBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

public final class MeetingCardHolder2 extends ViewHolder {
    public final ImageView thumbnailView;
    public final ImageView playIconView;
    public final TextView durationView;
    public final ImageView menuIconView;
    public final TextView titleView;
    public final TextView subtitleView;

    public final MultiViewAdapter owner;

    public MeetingCardHolder2(MultiViewAdapter multiViewAdapter, CardBinding binding) {
        super((MaterialCardView)binding.root);
        this.owner = multiViewAdapter;
        this.titleView = (TextView)binding.titleView;
        this.subtitleView = (TextView)binding.subtitleView;
        this.thumbnailView = (ImageView)binding.thumbnailView;
        this.playIconView = (ImageView)binding.playIconView;
        this.durationView = (TextView)binding.durationView;
        this.menuIconView = (ImageView)binding.menuIconView;

        ((MaterialCardView)binding.root).setOnClickListener(new ClickHandler(12, this));
    }
}
