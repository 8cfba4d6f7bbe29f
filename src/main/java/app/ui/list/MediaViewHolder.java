/*
 * Holds one card of a SchoolInfoAdapter list, keeping the thumbnail, icon, title, subtitle and
 * status views from the card binding for the adapter to fill. Taps are caught on the binding's
 * inner container rather than on the card root, and are passed to a ClickHandler that receives
 * this holder.
 */
package app.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.list.ClickHandler;
import app.ui.list.SchoolInfoAdapter;
import com.google.android.material.card.MaterialCardView;
import app.binding.CourseViewBinding;

public final class MediaViewHolder extends ViewHolder {
    public final SchoolInfoAdapter adapter;
    public final ImageView thumbnail;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView status;

    public MediaViewHolder(SchoolInfoAdapter adapter, CourseViewBinding binding) {
        super((MaterialCardView) binding.root);
        this.adapter = adapter;
        this.thumbnail = (ImageView) binding.image;
        this.icon = (ImageView) binding.icon;
        this.title = (TextView) binding.title;
        this.subtitle = (TextView) binding.subtitle;
        this.status = (TextView) binding.status;
        ClickHandler listener = new ClickHandler(5, this);
        ((ConstraintLayout) binding.container).setOnClickListener(listener);
    }
}
