/*
 * Wraps only the loading panel's LinearLayout root; there are no child views to reach, so getRoot
 * is the single accessor callers use.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the loading panel of LCEERecyclerView.
 */
public final class LceeLoadingBinding implements ViewBinding {
    public final LinearLayout root;

    public LceeLoadingBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
