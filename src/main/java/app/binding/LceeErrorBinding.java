package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the error panel of LCEERecyclerView: an icon, a text and a retry button (not kept).
 */
public final class LceeErrorBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView image;
    public final TextView text;

    public LceeErrorBinding(LinearLayout root, ImageView image, TextView text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
