package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a past paper row inside a year's list (ChapterListAdapter mode 0, ChapterViewHolder):
 * the row and its title, also under the names the holder and the adapter read (payload = the row,
 * owner = the title).
 */
public final class PyqPaperRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleView;
    public final Object payload;
    public final Object owner;

    public PyqPaperRowBinding(LinearLayout root, TextView titleView) {
        this.root = root;
        this.titleView = titleView;
        this.payload = root;
        this.owner = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
