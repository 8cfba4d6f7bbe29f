/*
 * Inflates the contact-info row layout and looks up its five child views by id, in a fixed order,
 * before building the binding. If any view is missing, inflate throws with the resource name of
 * the first id that was not found. The constructor stores each view, and icon and value are second
 * names for image and extra, so code written for the course row reads the same widgets from this
 * one layout.
 */
package rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.iblib.R;

/**
 * Binding of the contact row: image, title, subtitle, extra and status texts. The course row
 * reads the same views as icon (the image) and value (the extra text). Callers cast the fields to
 * the view class they expect.
 */
public final class CourseViewBinding implements ViewBinding {
    public final View root;
    public final View image;
    public final View icon;
    public final View title;
    public final View subtitle;
    public final View extra;
    public final View value;
    public final View status;

    public CourseViewBinding(ConstraintLayout root, ImageView image, TextView title, TextView subtitle,
            TextView extra, TextView status) {
        this.root = root;
        this.image = image;
        // The same ImageView object as image, not a separate view.
        this.icon = image;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
        // The same TextView object as extra, not a separate view.
        this.value = extra;
        this.status = status;
    }

    public static CourseViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot set to false, parent only supplies the layout parameters, and the list
        // attaches the row itself later.
        View view = inflater.inflate(R.layout.item_contact_info, parent, false);
        // id is reassigned before each lookup, so when a lookup fails it still holds the id that
        // was not found, and the exception message can name it.
        int id = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.title_text;
            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.subtitle_text;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitle != null) {
                    id = R.id.extra_text;
                    TextView extra = (TextView) ViewBindings.findChildViewById(view, id);
                    if (extra != null) {
                        id = R.id.status_text;
                        TextView status = (TextView) ViewBindings.findChildViewById(view, id);
                        if (status != null) {
                            // Reached only when all five lookups succeeded. The cast assumes the
                            // layout's root element is a ConstraintLayout.
                            return new CourseViewBinding((ConstraintLayout) view, image, title,
                                    subtitle, extra, status);
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null; the message ends with that view's resource
        // name, such as its package, type and entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
