package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.iblib.utils.LCEERecyclerView;

/**
 * Binding of the past live classes screen: one loading/empty/content list.
 */
public final class ActivityPastClassesBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final LCEERecyclerView recycler;

    /** The same list, as the load-state listener names it. */
    public final LCEERecyclerView recyclerView;

    public ActivityPastClassesBinding(ConstraintLayout root, LCEERecyclerView recycler) {
        this.root = root;
        this.recycler = recycler;
        this.recyclerView = recycler;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
