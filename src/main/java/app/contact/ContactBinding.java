/*
 * Holds the views of one of three layouts, with one constructor for each, and offers two
 * inflaters: inflate builds a dashboard card binding from item_dashboard_card, and
 * inflateAndAttach builds an invitee row binding from item_invitee. The schedule item constructor
 * is not reached by either inflater. Each inflater looks its children up by id in a fixed order
 * and returns only when every one is present. Otherwise it throws a NullPointerException naming
 * the first id it could not find. The fields are mutable and the ones a layout lacks stay null, so
 * a reader must know which constructor produced a binding.
 */
package app.contact;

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
import com.google.android.material.card.MaterialCardView;

/**
 * Binding shared by the dashboard card (button, content, four texts), the schedule item card
 * (icon in content, four texts) and the invitee row (hidden text, icon, label). Fields of the
 * other layouts stay null. Callers cast the fields to the view class they expect.
 */
public final class ContactBinding implements ViewBinding {
    /**
     * Every constructor assigns root, so getRoot gives back whichever root view that constructor
     * received.
     */
    public View root;
    public View button;
    public View content;
    public View heading;
    public View caption;
    public View label;
    public View note;
    public View hiddenView;
    public View iconView;
    public View labelView;

    /** Dashboard card. */
    public ContactBinding(MaterialCardView root, Button button, ConstraintLayout content,
            TextView heading, TextView caption, TextView label, TextView note) {
        this.root = root;
        this.button = button;
        this.content = content;
        this.heading = heading;
        this.caption = caption;
        this.label = label;
        this.note = note;
    }

    /** Schedule item card; the divider is not kept and classId (the layout's merge id) is not used. */
    public ContactBinding(MaterialCardView root, View divider, ImageView content, TextView heading,
            TextView caption, TextView label, TextView note, int classId) {
        this.root = root;
        // In this layout button stays null and content holds an ImageView rather than the
        // dashboard's ConstraintLayout, so a cast on content is only valid for the matching
        // constructor.
        this.content = content;
        this.heading = heading;
        this.caption = caption;
        this.label = label;
        this.note = note;
    }

    /** Invitee row. */
    public ContactBinding(ConstraintLayout root, TextView hiddenView, ImageView iconView,
            TextView labelView) {
        this.root = root;
        this.hiddenView = hiddenView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    /**
     * The dashboard card is inflated with attachToRoot false, so the caller adds the returned root
     * to parent itself.
     */
    public static ContactBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_dashboard_card, parent, false);
        // id tracks the lookup in progress; after a failed lookup it still names the missing child
        // for the exception below.
        int id = R.id.button;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.content_layout;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (content != null) {
                id = R.id.heading_text;
                TextView heading = (TextView) ViewBindings.findChildViewById(view, id);
                if (heading != null) {
                    id = R.id.caption_text;
                    TextView caption = (TextView) ViewBindings.findChildViewById(view, id);
                    if (caption != null) {
                        id = R.id.label_text;
                        TextView label = (TextView) ViewBindings.findChildViewById(view, id);
                        if (label != null) {
                            id = R.id.note_text;
                            TextView note = (TextView) ViewBindings.findChildViewById(view, id);
                            if (note != null) {
                                // The cast assumes item_dashboard_card's root element is a
                                // MaterialCardView.
                                return new ContactBinding((MaterialCardView) view, button, content,
                                        heading, caption, label, note);
                            }
                        }
                    }
                }
            }
        }
        // For example, if caption_text is absent, the loop of checks stops there and the message
        // names that id's resource, even though label_text and note_text were never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * This also passes false for attachToRoot, so the row is not added to parent here; the caller
     * must attach it.
     */
    public static ContactBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_invitee, parent, false);
        int id = R.id.hidden_text;
        TextView hiddenView = (TextView) ViewBindings.findChildViewById(view, id);
        if (hiddenView != null) {
            id = R.id.icon_view;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconView != null) {
                id = R.id.label_view;
                TextView labelView = (TextView) ViewBindings.findChildViewById(view, id);
                if (labelView != null) {
                    // The cast assumes item_invitee's root element is a ConstraintLayout, not the
                    // MaterialCardView of the other two layouts.
                    return new ContactBinding((ConstraintLayout) view, hiddenView, iconView, labelView);
                }
            }
        }
        // id still holds the last id tried, which is the one that came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
