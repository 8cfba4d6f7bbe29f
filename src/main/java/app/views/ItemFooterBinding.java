package app.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by three screens with three required views each, told apart by the layout kind
 * passed last: kind 8 the holidays list (add button, list, year tabs), kind 9 the income and
 * expense summary (previous and next buttons, title) and kind 11 the sales search (result list,
 * search input and its layout). The views are kept in the order given, under the generic names
 * and, for the search screen, under its own names as well.
 */
public final class ItemFooterBinding implements ViewBinding {

    public final ViewGroup root;

    public final View firstView;
    public final View secondView;
    public final View thirdView;

    // kind 11
    public final View recyclerView;
    public final View searchInput;
    public final View searchLayout;

    public final int kind;

    public ItemFooterBinding(ViewGroup root, View firstView, View secondView, View thirdView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.recyclerView = firstView;
        this.searchInput = secondView;
        this.searchLayout = thirdView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
