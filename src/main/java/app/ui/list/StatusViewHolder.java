/*
 * Holds four text views from an ItemHolidayBinding card, with no adapter reference and no
 * listeners. Label supplies the date and note the status.
 */
package app.ui.list;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

import app.binding.ItemHolidayBinding;

public final class StatusViewHolder extends ViewHolder {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView statusText;

    public StatusViewHolder(ItemHolidayBinding binding) {
        super((MaterialCardView) binding.root);
        this.titleText = (TextView) binding.heading;
        this.subtitleText = (TextView) binding.caption;
        this.dateText = (TextView) binding.label;
        this.statusText = (TextView) binding.note;
    }
}
