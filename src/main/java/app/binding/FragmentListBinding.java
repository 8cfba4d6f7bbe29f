package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.iblib.utils.LCEERecyclerView;

/**
 * Binding of a screen holding one loading/empty/content list. The list is reachable as
 * recyclerView and, for the fragment that reads it so, as list.
 */
public final class FragmentListBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final LCEERecyclerView recyclerView;

    public final LCEERecyclerView list;

    public FragmentListBinding(ConstraintLayout root, LCEERecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.list = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
