package app.ui;

import L1.Y_2;
import L1.k0_2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LastItemSpacingDecoration extends Y_2 {
    public final int spacing;

    public LastItemSpacingDecoration(int i) {
        this.spacing = i;
    }

    public final void a(Rect rect, View view, RecyclerView recyclerView, k0_2 state) {
        // Only a view whose position equals the attached child count gets no right gap; every
        // other view gets spacing.
        if (RecyclerView.K(view) == recyclerView.getChildCount()) {
            rect.right = 0;
        } else {
            rect.right = this.spacing;
        }
    }
}
