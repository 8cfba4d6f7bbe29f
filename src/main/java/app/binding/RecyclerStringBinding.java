package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the one-line string row (layout 2131558756): the row layout and its text view.
 */
public final class RecyclerStringBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final TextView text;

    public RecyclerStringBinding(LinearLayout root, LinearLayout container, TextView text) {
        this.root = root;
        this.container = container;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
