package app.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the main drawer header: the action image, the profile image, and the user's name
 * and detail texts. The root is also reachable as headerLayout.
 */
public final class ContactItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout headerLayout;

    public final ImageView actionImage;

    public final ImageView profileImage;

    public final TextView subtitleText;

    public final TextView titleText;

    public ContactItemBinding(ConstraintLayout root, ImageView actionImage, ImageView profileImage,
            TextView subtitleText, TextView titleText) {
        this.root = root;
        this.headerLayout = root;
        this.actionImage = actionImage;
        this.profileImage = profileImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
