/*
 * Adds vertical spacing around RecyclerView items, with the edges swapped when the reverse flag is
 * set.
 */
package app.ui;


import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    public final boolean reverse;
    public final int spacing;

    /**
     * The spacing is in pixels and is used as given. The flag picks which vertical edge counts as
     * leading.
     */
    public EdgeSpacingDecoration(int i, boolean z) {
        this.spacing = i;
        this.reverse = z;
    }

    // Spacing on the leading edge of the first item and on the trailing edge of every item.
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // The adapter position can be NO_POSITION, which is -1, for a view being removed; such a
        // view never matches the first-item case.
        int position = recyclerView.getChildAdapterPosition(view);
        boolean z = this.reverse;
        int i = this.spacing;
        // With reverse false, item 0 gets top = spacing and then bottom = spacing from the next
        // block. With reverse true it gets bottom and then top. Either way the first item ends up
        // padded on both vertical sides.
        if (position == 0 && !z) {
            rect.top = i;
        } else if (recyclerView.getChildAdapterPosition(view) == 0 && z) {
            rect.bottom = i;
        }
        // Only top and bottom are assigned, so the left and right offsets keep whatever the Rect
        // already held.
        if (!z) {
            rect.bottom = i;
        } else {
            rect.top = i;
        }
    }
}
