/*
 * Groups the three state panels, each as its own nested binding, with the RecyclerView under one
 * ConstraintLayout root. A panel's views are read through its nested binding, for example
 * empty.text or error.image, and each panel's own root is reached through that binding's getRoot.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of LCEERecyclerView's layout: the empty, error and loading panels and the list.
 */
public final class LceeRecyclerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LceeEmptyBinding empty;
    public final LceeErrorBinding error;
    public final LceeLoadingBinding loading;
    public final RecyclerView recyclerView;

    public LceeRecyclerBinding(ConstraintLayout root, LceeEmptyBinding empty, LceeErrorBinding error,
                               LceeLoadingBinding loading, RecyclerView recyclerView) {
        this.root = root;
        this.empty = empty;
        this.error = error;
        this.loading = loading;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
