/*
 * Holds an icon and two texts for one ContentAdapter row, reusing ContactBinding. Taps on the
 * binding's clickable layout go to a ClickDispatcher built with code 28 and this holder.
 */
package app.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ContactBinding;
import app.listeners.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class NoticeViewHolder extends ViewHolder {
    public final ContentAdapter adapter;

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    public int position;

    public NoticeViewHolder(ContentAdapter itemAdapter, ContactBinding iconToTextBinding2) {
        super((ConstraintLayout) iconToTextBinding2.root);
        this.adapter = itemAdapter;

        // imageView2 is the icon here, whereas CardViewHolder takes imageView1 as its icon and
        // imageView2 as its badge.
        this.iconView = (ImageView) iconToTextBinding2.imageView2;
        this.titleView = (TextView) iconToTextBinding2.textView1;
        this.subtitleView = (TextView) iconToTextBinding2.textView2;

        ((ConstraintLayout) iconToTextBinding2.clickable).setOnClickListener(new ClickDispatcher(28, this));

    }
}
