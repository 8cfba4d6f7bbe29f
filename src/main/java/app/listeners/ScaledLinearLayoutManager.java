/*
 * A linear layout manager that forces every child to a fixed fraction of the list's width.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScaledLinearLayoutManager extends LinearLayoutManager {

    // region Fields
    public final int variant;
    // endregion

    // region Constructor
    public ScaledLinearLayoutManager(int orientation, int variant, boolean reverseLayout) {
        super(null, orientation, reverseLayout);
        this.variant = variant;
    }

    // endregion

    // region Overridden Methods
    @Override
    public final boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        switch (variant) {
            case 0:
                // checkLayoutParams serves as a hook: each child's width becomes the list width
                // divided by 2.75, truncated, so 1000 px gives 363 px. Returning true keeps the
                // adjusted params. Both variants do the same.
                lp.width = (int) ((double) getWidth() / 2.75);
                return true;
            default:
                lp.width = (int) ((double) getWidth() / 2.75);
                return true;
        }
    }
    // endregion
}
