package app.ui;

import L1.Y_2;
import L1.k0_2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeSpacingDecoration extends Y_2 {
    public final boolean reverse;
    public final int spacing;

    public EdgeSpacingDecoration(int i, boolean z) {
        this.spacing = i;
        this.reverse = z;
    }

    // Spacing on the leading edge of the first item and on the trailing edge of every item.
    public final void a(Rect rect, View view, RecyclerView recyclerView, k0_2 state) {
        int position = RecyclerView.K(view);
        boolean z = this.reverse;
        int i = this.spacing;
        if (position == 0 && !z) {
            rect.top = i;
        } else if (RecyclerView.K(view) == 0 && z) {
            rect.bottom = i;
        }
        // With spacing 8 and reverse false, item 0 gets top 8 and bottom 8 and later items only
        // bottom 8; reverse swaps top and bottom.
        if (!z) {
            rect.bottom = i;
        } else {
            rect.top = i;
        }
    }
}
