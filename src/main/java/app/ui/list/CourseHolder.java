/*
 * Holds the views of one course row in ContactAdapter2: an icon and four text fields taken from
 * CourseViewBinding. The root layout is made clickable, and its taps go to a ClickHandler built
 * with code 8 and this holder.
 */
package app.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import rows.CourseViewBinding;

public final class CourseHolder extends ViewHolder {

    public final ContactAdapter2 adapter;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;
    public final TextView statusView;

    /**
     * The binding's root becomes itemView, so RecyclerView measures and recycles the whole row
     * through this holder.
     */
    public CourseHolder(ContactAdapter2 adapter2, CourseViewBinding courseViewBinding) {
        super((ConstraintLayout) courseViewBinding.root);
        this.adapter = adapter2;
        this.iconView = (ImageView) courseViewBinding.icon;
        this.titleView = (TextView) courseViewBinding.title;
        this.subtitleView = (TextView) courseViewBinding.subtitle;
        this.valueView = (TextView) courseViewBinding.value;
        this.statusView = (TextView) courseViewBinding.status;
        ((ConstraintLayout) courseViewBinding.root).setOnClickListener(new ClickHandler(8, this));
    }
}
