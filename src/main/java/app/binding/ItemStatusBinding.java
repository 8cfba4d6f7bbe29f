package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the titled list block: a title above a list (chapters of a topic, moderators).
 * The same views are reachable as titleView / title and chaptersList / list. Callers cast the
 * fields to the view class they expect.
 */
public final class ItemStatusBinding implements ViewBinding {
    public final View root;
    public final View titleView;
    public final View title;
    public final View chaptersList;
    public final View list;

    /** The divider is not kept; classId is the layout's merge id and is not used. */
    public ItemStatusBinding(ViewGroup root, View divider, RecyclerView list, TextView title,
            int classId) {
        this.root = root;
        this.chaptersList = list;
        this.list = list;
        this.titleView = title;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
