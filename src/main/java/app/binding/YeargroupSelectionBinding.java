package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Binding of the year group screen: the continue button, shown once a year is chosen, and the list
 * of years, under the names its listeners use.
 */
public final class YeargroupSelectionBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ExtendedFloatingActionButton payload;

    public final RecyclerView owner;

    public YeargroupSelectionBinding(ConstraintLayout root, ExtendedFloatingActionButton payload, RecyclerView owner) {
        this.root = root;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
