/*
 * Pairs the message screen's root with its new-message button and list, all final and set once in
 * the constructor.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of the message list screen (MessageFragment): the new-message button and the list.
 */
public final class FragmentMessageBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final FloatingActionButton actionButton;

    public final RecyclerView recyclerView;

    public FragmentMessageBinding(ConstraintLayout root, FloatingActionButton actionButton, RecyclerView recyclerView) {
        this.root = root;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        // Declared to return View, so callers that want ConstraintLayout methods read the root
        // field instead.
        return root;
    }
}
