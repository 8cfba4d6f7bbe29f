/*
 * Holds the views of one contact row for ContactAdapter2. It maps the row binding's image, title,
 * subtitle, extra and status views to named fields that onBindViewHolder fills, and routes taps on
 * the whole row to a ClickHandler that receives this holder.
 */
package app.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.list.ClickHandler;
import app.ui.list.ContactAdapter2;
import rows.CourseViewBinding;

public final class ContactViewHolder extends ViewHolder {
    public final ContactAdapter2 adapter;
    public final TextView cityView;
    public final ImageView photoView;
    public final TextView nameView;
    public final TextView statusView;
    public final TextView typeView;

    public ContactViewHolder(ContactAdapter2 adapter, CourseViewBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.photoView = (ImageView) binding.image;
        this.nameView = (TextView) binding.title;
        this.typeView = (TextView) binding.subtitle;
        // The binding's extra view becomes the city line, which ContactAdapter2 hides in its
        // contact style.
        this.cityView = (TextView) binding.extra;
        this.statusView = (TextView) binding.status;

        ConstraintLayout rootLayout = (ConstraintLayout) binding.root;
        rootLayout.setOnClickListener(new ClickHandler(7, this));
    }
}
