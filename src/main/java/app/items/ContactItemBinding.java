/*
 * Holds the views of three unrelated layouts in one class, and each constructor fills only its own
 * layout's fields. Only the invitee row has a factory here: inflate builds it unattached, checks
 * its four children in order and throws on the first that is missing. getRoot returns whichever
 * root the chosen constructor received.
 */
package app.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.iblib.R;

/**
 * Binding shared by the detail row (four texts), the time period details screen (back button,
 * name, time and detail texts) and the invitee row (name, join, play and remove buttons). Fields
 * of the other layouts stay null. Callers cast the fields to the view class they expect.
 */
public final class ContactItemBinding implements ViewBinding {
    /**
     * root is the only field that every constructor sets, which is why getRoot works for all three
     * layouts.
     */
    public View root;
    public View heading;
    public View caption;
    public View note;
    public View label;
    public View backButton;
    public View nameText;
    public View timeText;
    public View detailText;
    public View joinButton;
    public View nameView;
    public View playButton;
    public View removeButton;

    /** Detail row. */
    public ContactItemBinding(LinearLayout root, TextView heading, TextView caption, TextView note,
            TextView label) {
        this.root = root;
        this.heading = heading;
        this.caption = caption;
        this.note = note;
        this.label = label;
    }

    /** Time period details screen; the divider is not kept. */
    public ContactItemBinding(ConstraintLayout root, View divider, ImageView backButton,
            TextView nameText, TextView timeText, TextView detailText) {
        this.root = root;
        this.backButton = backButton;
        this.nameText = nameText;
        this.timeText = timeText;
        this.detailText = detailText;
    }

    /** Invitee row. */
    public ContactItemBinding(ConstraintLayout root, ImageView joinButton, TextView nameView,
            ImageView playButton, ImageView removeButton) {
        this.root = root;
        this.joinButton = joinButton;
        this.nameView = nameView;
        this.playButton = playButton;
        this.removeButton = removeButton;
    }

    /**
     * attachToParent is false, so parent only supplies layout parameters; the caller must add the
     * root to a parent itself, as a RecyclerView does for a holder's view.
     */
    public static ContactItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_invitee_row, parent, false);
        // id is updated before each lookup, so the exception below names the child that was
        // actually missing. For example, if play_button is absent, the checks on join_button and
        // name_view pass first.
        int id = R.id.join_button;
        ImageView joinButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (joinButton != null) {
            id = R.id.name_view;
            TextView nameView = (TextView) ViewBindings.findChildViewById(view, id);
            if (nameView != null) {
                id = R.id.play_button;
                ImageView playButton = (ImageView) ViewBindings.findChildViewById(view, id);
                if (playButton != null) {
                    id = R.id.remove_button;
                    ImageView removeButton = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (removeButton != null) {
                        // The inflated root is cast to ConstraintLayout, so item_invitee_row must
                        // have one as its root element, or this line throws ClassCastException.
                        return new ContactItemBinding((ConstraintLayout) view, joinButton, nameView,
                                playButton, removeButton);
                    }
                }
            }
        }
        // This is reached only when one of the four lookups returned null; the message gives the
        // resource name of that child's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
