package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the task list page (DemoListFragment): one list in a FrameLayout.
 */
public final class FragmentTaskListBinding implements ViewBinding {

    public final FrameLayout root;

    public final RecyclerView list;

    public FragmentTaskListBinding(FrameLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
