/*
 * Inflates the meeting card layout and collects its six child views into one holder whose fields
 * never change after construction. inflate looks the children up by id in a fixed order: duration,
 * menu icon, play icon, subtitle, thumbnail, title. Only when all six are found does it pass them,
 * with the inflated root cast to MaterialCardView, to the constructor. The first child that is
 * missing stops the search, and a NullPointerException names it. getRoot hands the card back for
 * the caller to place.
 */
package app.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.iblib.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the meeting / worksheet card: thumbnail with play icon and duration, title,
 * subtitle and menu icon. Callers cast the fields to the view class they expect.
 */
public final class CardBinding implements ViewBinding {
    /**
     * Each field is final and typed View, so the constructor's narrower parameter types are not
     * kept on the object.
     */
    public final View root;
    public final View durationView;
    public final View menuIconView;
    public final View playIconView;
    public final View subtitleView;
    public final View thumbnailView;
    public final View titleView;

    public CardBinding(MaterialCardView root, TextView durationView, ImageView menuIconView,
            ImageView playIconView, TextView subtitleView, ImageView thumbnailView, TextView titleView) {
        this.root = root;
        this.durationView = durationView;
        this.menuIconView = menuIconView;
        this.playIconView = playIconView;
        this.subtitleView = subtitleView;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
    }

    /**
     * Passing false for attachToRoot means the parent only supplies layout parameters; the
     * returned card is not yet added to it.
     */
    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_meeting_card, parent, false);
        // id is reassigned before every lookup so that, if a lookup fails, it still holds the id
        // that was missing for the message at the end.
        int id = R.id.duration_view;
        TextView durationView = (TextView) ViewBindings.findChildViewById(view, id);
        if (durationView != null) {
            id = R.id.menu_icon_view;
            ImageView menuIconView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (menuIconView != null) {
                id = R.id.play_icon_view;
                ImageView playIconView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (playIconView != null) {
                    id = R.id.subtitle_view;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleView != null) {
                        id = R.id.thumbnail_view;
                        ImageView thumbnailView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (thumbnailView != null) {
                            id = R.id.title_view;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (titleView != null) {
                                // The cast assumes the layout's root element is a
                                // MaterialCardView; any other root would fail here with
                                // ClassCastException.
                                return new CardBinding((MaterialCardView) view, durationView,
                                        menuIconView, playIconView, subtitleView, thumbnailView,
                                        titleView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; if menu_icon_view were absent, id would hold
        // R.id.menu_icon_view and the message would end with that id's full resource name in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
