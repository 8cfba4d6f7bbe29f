package app.ui;


import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public LastItemSpacingDecoration(int i) {
        this.spacing = i;
    }

    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Only a view whose position is the last adapter item gets no right gap; every
        // other view gets spacing.
        if (recyclerView.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            rect.right = 0;
        } else {
            rect.right = this.spacing;
        }
    }
}
