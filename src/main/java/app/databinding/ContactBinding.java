/*
 * Inflates the contact row layout and collects its six child views into fields that are set once
 * by the constructor. inflate looks them up in the order action button, divider, icon, row layout,
 * subtitle, title, and builds a binding only when all are found. The first missing child ends the
 * search with a NullPointerException that names its resource. The root returned by getRoot is the
 * outer ConstraintLayout, distinct from rowLayout, which is a child found by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.iblib.R;

/**
 * Binding of the contact row: icon, title and subtitle texts, action button and divider inside
 * the row layout. Callers cast the fields to the view class they expect.
 */
public final class ContactBinding implements ViewBinding {
    public final View root;
    public final View actionButton;
    public final View divider;
    public final View icon;
    public final View rowLayout;
    public final View subtitleText;
    public final View titleText;

    public ContactBinding(ConstraintLayout root, Button actionButton, View divider, ImageView icon,
            ConstraintLayout rowLayout, TextView subtitleText, TextView titleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.divider = divider;
        this.icon = icon;
        this.rowLayout = rowLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * attachToRoot is false, so parent only supplies layout parameters and the caller attaches the
     * row.
     */
    public static ContactBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_contact_row, parent, false);
        // id is updated before each lookup so a failure can report exactly which child was
        // missing.
        int id = R.id.action_button;
        Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.divider;
            // The divider is looked up as a plain View, so any view class in the layout is
            // accepted for it.
            View divider = (View) ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (icon != null) {
                    id = R.id.row_layout;
                    // rowLayout is a nested ConstraintLayout inside the root, not the root itself.
                    ConstraintLayout rowLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (rowLayout != null) {
                        id = R.id.subtitle_text;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            id = R.id.title_text;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (titleText != null) {
                                // The cast assumes item_contact_row's root element is a
                                // ConstraintLayout; another root would throw ClassCastException.
                                return new ContactBinding((ConstraintLayout) view, actionButton,
                                        divider, icon, rowLayout, subtitleText, titleText);
                            }
                        }
                    }
                }
            }
        }
        // For example, with subtitle_text missing, id holds R.id.subtitle_text and title_text is
        // never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
