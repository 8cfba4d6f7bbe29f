/*
 * Pairs a ConstraintLayout root with its single RecyclerView. The constructor stores both as
 * given, and getRoot returns that root widened to View, so the list is read through recyclerView.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a screen that holds one list under a ConstraintLayout root.
 */
public final class SchoolTransportBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public SchoolTransportBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
