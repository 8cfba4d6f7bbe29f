/*
 * Holds the four text views of a ScheduleAdapter row, taken from ItemRowBinding fields. Only when
 * the adapter's compact flag is set does the inner layout get a ClickDispatcher (code 27);
 * otherwise this holder adds no click handling.
 */
package app.ui.list;

import app.listeners.ClickDispatcher;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import app.binding.ItemRowBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ListItemHolder extends ViewHolder {

    public final ScheduleAdapter adapter;
    public final TextView amountView;
    public final TextView detailView;
    public final TextView subtitleView;
    public final TextView titleView;

    public ListItemHolder(ScheduleAdapter scheduleAdapter, ItemRowBinding binding) {
        super((MaterialCardView) binding.r);
        this.adapter = scheduleAdapter;
        this.titleView = (TextView) binding.D;
        this.subtitleView = (TextView) binding.B;
        this.detailView = (TextView) binding.E;
        this.amountView = (TextView) binding.C;
        // The flag is read once, when the holder is created; changing compact later does not
        // affect holders that already exist.
        if (scheduleAdapter.compact) {
            ClickDispatcher clickDispatcher = new ClickDispatcher(27, this);
            ((ConstraintLayout) binding.y).setOnClickListener(clickDispatcher);
        }
    }
}
