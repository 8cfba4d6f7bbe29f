/*
 * Holds the empty-state panel's root, icon and text as typed fields; LceeRecyclerBinding keeps one
 * of these so the list screen can reach that panel's icon and message.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the empty panel of LCEERecyclerView: an icon above a text.
 */
public final class LceeEmptyBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView image;
    public final TextView text;

    public LceeEmptyBinding(LinearLayout root, ImageView image, TextView text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
