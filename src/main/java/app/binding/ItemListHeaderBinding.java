/*
 * Holds a list header's icon, title and RecyclerView as typed fields under one ConstraintLayout
 * root, so callers read them directly after the binding is built.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_list_header (MainMenuFragment): an icon, a list and a title.
 */
public final class ItemListHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final RecyclerView recycler;
    public final TextView title;

    public ItemListHeaderBinding(ConstraintLayout root, ImageView icon, RecyclerView recycler, TextView title) {
        this.root = root;
        this.icon = icon;
        this.recycler = recycler;
        this.title = title;
    }

    /**
     * Returns the root given to the constructor, widened to View to match the ViewBinding
     * interface.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
