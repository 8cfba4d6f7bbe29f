/*
 * Holds two images and two texts for one MultiViewAdapter row bound from a ContactBinding, along
 * with the adapter that created it.
 */
package app.ui.list;

import app.binding.ContactBinding;
import app.listeners.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardViewHolder extends ViewHolder {
    public final MultiViewAdapter adapter;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final TextView titleView;
    public final TextView detailView;

    /**
     * The binding's root becomes itemView, but clicks come from the separate clickable view, which
     * goes to a ClickDispatcher with code 10. If that view were null, the cast call that sets the
     * listener would throw.
     */
    public CardViewHolder(MultiViewAdapter priceViewAdapter, ContactBinding iconToTextBinding) {
        super((ConstraintLayout) iconToTextBinding.root);
        this.adapter = priceViewAdapter;
        this.iconView = (ImageView) iconToTextBinding.imageView1;
        this.badgeView = (ImageView) iconToTextBinding.imageView2;
        this.titleView = (TextView) iconToTextBinding.textView1;
        this.detailView = (TextView) iconToTextBinding.textView2;

        ((ConstraintLayout) iconToTextBinding.clickable).setOnClickListener(new ClickDispatcher(10, this));
    }
}
