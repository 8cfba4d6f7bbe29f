package holders;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included layout with three options (layout kind 18): in the chat attach panel
 * these are the document, camera and gallery options. The first option stands for the root.
 */
public final class TripleViewBinding implements ViewBinding {

    public final View primary;

    public final View secondary;

    public final View tertiary;

    public final int kind;

    public TripleViewBinding(View primary, View secondary, View tertiary, int kind) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return primary;
    }
}
