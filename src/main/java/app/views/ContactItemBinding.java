/*
 * Holds the root and four child views of a calendar day cell, so callers can set text and icons
 * without looking views up.
 */
package app.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the calendar day cell: title, icon, subtitle and day label.
 */
public final class ContactItemBinding implements ViewBinding {
    public final View root;
    public final View titleText;
    public final View icon;
    public final View subtitleText;
    public final View dayText;

    /**
     * Stores the views exactly as passed, with no null checks. The fields are typed View, so
     * callers cast back to TextView or ImageView.
     */
    public ContactItemBinding(ConstraintLayout root, TextView titleText, ImageView icon,
            TextView subtitleText, TextView dayText) {
        this.root = root;
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.dayText = dayText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
