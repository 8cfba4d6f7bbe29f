package views;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by two screens, told apart by the layout kind passed last: kind 10 is the
 * tabbed performance screen (tab row and pager), kind 12 the search screen (result list, search
 * input and its layout). Fields of the other screen stay null.
 */
public final class ItemFooterBinding implements ViewBinding {

    public final ViewGroup root;

    public final int kind;

    // kind 10
    public final View firstChild;
    public final View secondChild;

    // kind 12
    public final View myRecyclerView;
    public final View input;
    public final View textInputLayout;

    public ItemFooterBinding(ViewGroup root, View firstChild, View secondChild, int kind) {
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.myRecyclerView = null;
        this.input = null;
        this.textInputLayout = null;
        this.kind = kind;
    }

    public ItemFooterBinding(ViewGroup root, View myRecyclerView, View input, View textInputLayout, int kind) {
        this.root = root;
        this.myRecyclerView = myRecyclerView;
        this.input = input;
        this.textInputLayout = textInputLayout;
        this.firstChild = null;
        this.secondChild = null;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
