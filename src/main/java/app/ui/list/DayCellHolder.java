/*
 * Holds a day cell's views from its binding together with the MultiViewAdapter, and sends clicks
 * on the root layout to a ClickDispatcher created with code 17 and this holder.
 */
package app.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.ClickDispatcher;
import app.listeners.MultiViewAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.views.ContactItemBinding;

import java.time.LocalDate;

public final class DayCellHolder extends ViewHolder {
    /**
     * Not set by the constructor, so it stays null until assigned; it is mutable so a recycled
     * cell can carry a different day.
     */
    public LocalDate date;
    public final TextView dayLabel;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final ConstraintLayout root;
    public final MultiViewAdapter adapter;

    public DayCellHolder(MultiViewAdapter adapter, ContactItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.root = (ConstraintLayout) binding.root;
        this.dayLabel = (TextView) binding.dayText;
        this.titleView = (TextView) binding.titleText;
        this.subtitleView = (TextView) binding.subtitleText;
        this.iconView = (ImageView) binding.icon;
        this.root.setOnClickListener(new ClickDispatcher(17, this));
    }
}
