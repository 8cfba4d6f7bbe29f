/*
 * Holds one schedule row for MultiTypeAdapter and routes taps to ContactItemClickListener with
 * code 0 for the first image, 1 for the binding's second image and 2 for the whole row.
 */
package app.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import itembinding.ContactCardBinding;

public final class ScheduleRowHolder extends ViewHolder {
    public final ImageView firstImage;
    public final MultiTypeAdapter owner;
    public final ImageView secondImage;
    public final TextView titleText, dateText, timeText, statusText;
    /**
     * Mutable and left at 0 by the constructor.
     */
    public int position;

    public ScheduleRowHolder(MultiTypeAdapter multiTypeAdapter, ContactCardBinding contactCardBinding) {
        super((ConstraintLayout) contactCardBinding.root);
        this.owner = multiTypeAdapter;
        this.firstImage = (ImageView) contactCardBinding.firstImage;
        // The binding's second image gets a click listener but is not kept; the field named
        // secondImage holds the binding's thirdImage instead.
        ImageView imageView2 = (ImageView) contactCardBinding.secondImage;
        this.secondImage = (ImageView) contactCardBinding.thirdImage;
        this.titleText = (TextView) contactCardBinding.thirdText;
        this.dateText = (TextView) contactCardBinding.fourthText;
        this.timeText = (TextView) contactCardBinding.secondText;
        this.statusText = (TextView) contactCardBinding.firstText;
        firstImage.setOnClickListener(new ContactItemClickListener(this, 0));
        imageView2.setOnClickListener(new ContactItemClickListener(this, 1));
        ((ConstraintLayout) contactCardBinding.root).setOnClickListener(new ContactItemClickListener(this, 2));
    }
}
