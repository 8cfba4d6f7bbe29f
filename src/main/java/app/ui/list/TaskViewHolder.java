/*
 * Holds the status bar, avatar and text views of one task card that TaskAdapter builds from a
 * CardBinding. Card taps go to a ClickHandler that is given this holder, and TaskAdapter's bind
 * step reads adapter to reach the tasks and context.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

import app.card.CardBinding;

public final class TaskViewHolder extends ViewHolder {
    public final View statusBar;
    public final ImageView iconView;
    public final TextView dueText;
    public final TextView typeText;
    public final TextView detailText;
    public final TextView startText;
    public final TaskAdapter adapter;

    public TaskViewHolder(TaskAdapter taskAdapter, CardBinding binding) {
        super((MaterialCardView) binding.root);
        this.adapter = taskAdapter;
        // The leading view is kept as a plain View because only its background tint is set.
        this.statusBar = (View) binding.leading;
        this.dueText = (TextView) binding.caption;
        this.typeText = (TextView) binding.note;
        this.detailText = (TextView) binding.heading;
        this.startText = (TextView) binding.extra;
        this.iconView = (ImageView) binding.image;
        ((MaterialCardView) binding.root).setOnClickListener(new ClickHandler(16, this));
    }
}
