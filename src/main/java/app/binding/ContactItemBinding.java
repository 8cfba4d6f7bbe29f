/*
 * Keeps the views of two layouts, a generic card and an action row, in one ViewBinding type, with
 * each constructor filling only its layout's fields and leaving the rest null. The static inflate
 * builds only the action row variant. It inflates item_action_row unattached, looks up three
 * required children in order, and either returns a populated binding or throws naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.iblib.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding shared by the generic card (image, title, subtitle and text) and the action row (icon,
 * label and action icon). Fields of the other layout stay null. Callers cast the fields to the
 * view class they expect.
 */
public final class ContactItemBinding implements ViewBinding {
    /**
     * Set by both constructors, so getRoot works for either layout.
     */
    public View root;
    public View image;
    public View subtitle;
    public View text;
    public View title;
    public View actionIcon;
    public View iconView;
    public View labelView;

    /** Generic card. */
    public ContactItemBinding(MaterialCardView root, ImageView image, TextView subtitle, TextView text,
            TextView title) {
        this.root = root;
        this.image = image;
        this.subtitle = subtitle;
        this.text = text;
        this.title = title;
    }

    /** Action row. */
    public ContactItemBinding(ConstraintLayout root, ImageView actionIcon, ImageView iconView,
            TextView labelView) {
        this.root = root;
        this.actionIcon = actionIcon;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public static ContactItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_action_row, parent, false);
        // id tracks the view currently being looked up, so if icon_view is missing the exception
        // reports icon_view rather than action_icon.
        int id = R.id.action_icon;
        ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (actionIcon != null) {
            id = R.id.icon_view;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconView != null) {
                id = R.id.label_view;
                TextView labelView = (TextView) ViewBindings.findChildViewById(view, id);
                if (labelView != null) {
                    // The cast requires the layout root to be a ConstraintLayout.
                    return new ContactItemBinding((ConstraintLayout) view, actionIcon, iconView,
                            labelView);
                }
            }
        }
        // getResourceName converts the numeric id into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
