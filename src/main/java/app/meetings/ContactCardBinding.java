/*
 * Inflates the meeting row layout and holds its card root and eight child views, so row code
 * reaches them without repeated lookups. inflate finds the children one after another and builds
 * the binding only when every one is present. Otherwise it throws, naming the first missing id.
 */
package app.meetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.iblib.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the meeting row: thumbnail with play icon and duration, title, subtitle, status,
 * menu icon and action button. Callers cast the fields to the view class they expect.
 */
public final class ContactCardBinding implements ViewBinding {
    public final View root;
    public final View actionButton;
    public final View durationView;
    public final View menuIconView;
    public final View playIconView;
    public final View statusView;
    public final View subtitleView;
    public final View thumbnailView;
    public final View titleView;

    /**
     * Stores the views as given without null checks; only inflate guarantees they are all present.
     */
    public ContactCardBinding(MaterialCardView root, MaterialButton actionButton, TextView durationView,
            ImageView menuIconView, ImageView playIconView, TextView statusView, TextView subtitleView,
            ImageView thumbnailView, TextView titleView) {
        this.root = root;
        this.actionButton = actionButton;
        this.durationView = durationView;
        this.menuIconView = menuIconView;
        this.playIconView = playIconView;
        this.statusView = statusView;
        this.subtitleView = subtitleView;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
    }

    public static ContactCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout parameters and the row is not added
        // to it; the list adds the row itself later.
        View view = inflater.inflate(R.layout.item_meeting_row, parent, false);
        // id is reassigned before each lookup, so at the throw it still holds the id that failed;
        // e.g. if status_view is absent, the message names status_view.
        int id = R.id.action_button;
        // A child of the wrong class fails at this cast with ClassCastException rather than
        // reaching the missing-view error.
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.duration_view;
            TextView durationView = (TextView) ViewBindings.findChildViewById(view, id);
            if (durationView != null) {
                id = R.id.menu_icon_view;
                ImageView menuIconView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (menuIconView != null) {
                    id = R.id.play_icon_view;
                    ImageView playIconView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (playIconView != null) {
                        id = R.id.status_view;
                        TextView statusView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (statusView != null) {
                            id = R.id.subtitle_view;
                            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (subtitleView != null) {
                                id = R.id.thumbnail_view;
                                ImageView thumbnailView = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (thumbnailView != null) {
                                    id = R.id.title_view;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (titleView != null) {
                                        // The layout's top element must be a MaterialCardView, or
                                        // this cast throws.
                                        return new ContactCardBinding((MaterialCardView) view,
                                                actionButton, durationView, menuIconView, playIconView,
                                                statusView, subtitleView, thumbnailView, titleView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
