package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the chat's update row (a group change shown between messages): the row, its day
 * header and the update text, under the names TextMessageHolder reads.
 */
public final class ChatUpdateRowBinding implements ViewBinding {
    public final View primary;
    public final View secondary;
    public final View tertiary;

    public ChatUpdateRowBinding(LinearLayout root, TextView dateView, TextView messageView) {
        this.primary = root;
        this.secondary = dateView;
        this.tertiary = messageView;
    }

    @Override
    public View getRoot() {
        return primary;
    }
}
