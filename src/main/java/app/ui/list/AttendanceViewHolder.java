/*
 * Holds the image, title and checkbox of one MaterialCardView row for MultiViewAdapter. Taps on
 * the row's LinearLayout go to a ClickDispatcher that is given this holder.
 */
package app.ui.list;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

import component.ComponentView;

public final class AttendanceViewHolder extends ViewHolder {

    public final ImageView imageView;
    public final TextView titleText;
    public final CheckBox checkBox;
    public final MultiViewAdapter owner;

    public AttendanceViewHolder(MultiViewAdapter owner, ComponentView c) {
        super((MaterialCardView) c.root);
        this.owner = owner;
        this.checkBox = (CheckBox) c.checkBox;
        this.imageView = (ImageView) c.image;
        this.titleText = (TextView) c.title;
        // Only the row layout gets this listener, and the checkbox keeps its own tap handling.
        ClickDispatcher dispatcher = new ClickDispatcher(13, this);
        ((LinearLayout) c.row).setOnClickListener(dispatcher);
    }
}
