package app.footer;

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
 * Binding shared by the module tile (icon and title) and the text item (title and subtitle).
 * Fields of the other layout stay null. Callers cast the fields to the view class they expect.
 */
public final class ItemFooterBinding implements ViewBinding {
    public View root;
    public View iconView;
    public View titleView;
    public View subtitleText;
    public View titleText;

    /** Module tile; classId is the layout's merge id and is not used. */
    public ItemFooterBinding(ConstraintLayout root, ImageView iconView, TextView titleView, int classId) {
        this.root = root;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /** Text item. */
    public ItemFooterBinding(ConstraintLayout root, TextView subtitleText, TextView titleText) {
        this.root = root;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static ItemFooterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_text_item, parent, false);
        int id = R.id.subtitle_text;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText != null) {
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                return new ItemFooterBinding((ConstraintLayout) view, subtitleText, titleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
