package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScaledLinearLayoutManager extends LinearLayoutManager {

    // region Fields
    public final int variant;
    // endregion

    // region Constructor
    public ScaledLinearLayoutManager(int orientation, int variant, boolean reverseLayout) {
        super(orientation, reverseLayout);
        this.variant = variant;
    }

    // endregion

    // region Overridden Methods
    @Override
    public final boolean g(L1.a0_2 lp) {
        // Both variants set the same width, n divided by 2.75 and truncated, so 1100 gives 400.
        // True is returned either way.
        switch (variant) {
            case 0:
                lp.width = (int) ((double) n / 2.75);
                return true;
            default:
                lp.width = (int) ((double) n / 2.75);
                return true;
        }
    }
    // endregion
}
