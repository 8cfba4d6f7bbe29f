/*
 * Holds four text views and an icon from a ContactBinding card for ScheduleAdapter. Taps on the
 * card root go to a ClickHandler that is given this holder.
 */
package app.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

import app.contact.ContactBinding;

public final class ItemViewHolder2 extends ViewHolder {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView statusText;
    public final ImageView iconView;
    public final ScheduleAdapter owner;

    public ItemViewHolder2(ScheduleAdapter owner, ContactBinding binding) {
        super((MaterialCardView) binding.root);
        this.owner = owner;
        // Fields map to the binding in a different order: caption is the title, label the
        // subtitle, note the date and heading the status, and content is read as an ImageView.
        this.titleText = (TextView) binding.caption;
        this.subtitleText = (TextView) binding.label;
        this.dateText = (TextView) binding.note;
        this.statusText = (TextView) binding.heading;
        this.iconView = (ImageView) binding.content;
        ((MaterialCardView) binding.root).setOnClickListener(new ClickHandler(19, this));
    }
}
