/*
 * Holds four text views and a button from a CourseViewBinding card for MultiViewAdapter. Taps on
 * the card's content layout go to a ClickHandler that is given this holder.
 */
package app.ui.list;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

import app.course.CourseViewBinding;

public final class ButtonViewHolder extends ViewHolder {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView statusText;
    public final Button actionButton;
    public final MultiViewAdapter owner;

    public ButtonViewHolder(MultiViewAdapter owner, CourseViewBinding binding) {
        super((MaterialCardView) binding.root);
        this.owner = owner;
        this.titleText = (TextView) binding.heading;
        this.subtitleText = (TextView) binding.caption;
        this.detailText = (TextView) binding.note;
        this.statusText = (TextView) binding.label;
        this.actionButton = (Button) binding.button;
        // The listener sits on the content layout, not on the card root or the button, so a tap on
        // the clickable button itself does not reach this handler.
        ClickHandler handler = new ClickHandler(20, this);
        ((ConstraintLayout) binding.content).setOnClickListener(handler);
    }
}
