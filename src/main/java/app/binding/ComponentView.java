package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by the comment row (image, comment, name and date texts) and the notification
 * row (icon, container, title and subtitle). Fields of the other layout stay null. classId is the
 * layout's merge id and is not used. Callers cast the fields to the view class they expect.
 */
public final class ComponentView implements ViewBinding {
    public View root;
    public View image;
    public View commentText;
    public View nameText;
    public View dateText;
    public View icon;
    public View container;
    public View titleView;
    public View subtitleView;

    /** Comment row. */
    public ComponentView(LinearLayout root, ImageView image, TextView commentText, TextView nameText,
            TextView dateText, int classId) {
        this.root = root;
        this.image = image;
        this.commentText = commentText;
        this.nameText = nameText;
        this.dateText = dateText;
    }

    /** Notification row. */
    public ComponentView(ConstraintLayout root, ImageView icon, ConstraintLayout container,
            TextView titleView, TextView subtitleView, int classId) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
