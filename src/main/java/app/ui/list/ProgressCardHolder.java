/*
 * Holds the views of one FileSubjectAdapter row, a circular progress indicator and three text
 * views taken from an ItemRowBinding, and wires a card click to a ClickHandler built around this
 * holder.
 */
package app.ui.list;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ProgressCardHolder extends ViewHolder {
    public final FileSubjectAdapter owner;

    public final CircularProgressIndicator progressBar;
    public final TextView detailView;
    public final TextView nameView;
    public final TextView statusView;

    public ProgressCardHolder(FileSubjectAdapter fileSubjectAdapter, app.binding.ItemRowBinding progressCardBinding) {
        super((CardView) progressCardBinding.r);
        this.owner = fileSubjectAdapter;
        this.nameView = (TextView) progressCardBinding.D;
        this.progressBar = (CircularProgressIndicator) progressCardBinding.B;
        this.statusView = (TextView) progressCardBinding.E;
        this.detailView = (TextView) progressCardBinding.C;
        // The click listener is set once here for each holder, not on each bind.
        ClickHandler clickHandler = new ClickHandler(10, this);
        ((CardView) progressCardBinding.y).setOnClickListener(clickHandler);
    }
}
