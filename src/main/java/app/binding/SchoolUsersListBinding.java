package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the school users list (layout kind 12): the users list, also reachable as primary,
 * and the active and total user counters.
 */
public final class SchoolUsersListBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public final RecyclerView primary;

    public final TextView activeUsersText;

    public final TextView totalUsersText;

    public final int kind;

    public SchoolUsersListBinding(ConstraintLayout root, RecyclerView recyclerView, TextView activeUsersText,
            TextView totalUsersText, int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.primary = recyclerView;
        this.activeUsersText = activeUsersText;
        this.totalUsersText = totalUsersText;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
