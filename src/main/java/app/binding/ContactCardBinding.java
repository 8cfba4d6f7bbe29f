/*
 * Holds view references for three different layouts under one ViewBinding type, and each
 * constructor fills only the fields of its own layout. The static inflate builds only the meeting
 * card variant, from a freshly inflated layout. A binding built for one layout therefore leaves
 * the other layouts' fields null, and getRoot returns whichever root that constructor stored.
 * inflate looks up each required child in a fixed sequence and stops at the first one missing,
 * throwing an exception that names its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.iblib.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding shared by the meeting card (thumbnail, video and access icons, action button and
 * four texts), the main screen (drawer, bottom navigation, toolbar, navigation view, list) and the
 * login screen (progress, button, two inputs with their layouts, three texts). The main and login
 * screens keep their views in first to ninth, in the order of their ids. Fields of the other
 * layouts stay null. Callers cast the fields to the view class they expect.
 */
public final class ContactCardBinding implements ViewBinding {
    /**
     * Returned by getRoot; the meeting card and login constructors store their own root parameter
     * here.
     */
    public View root;
    public View accessIcon;
    public View actionButton;
    public View durationView;
    public View thumbnailView;
    public View timeView;
    public View titleView;
    public View typeView;
    public View videoIcon;
    /**
     * first to ninth are shared slots: the main screen and login constructors put different view
     * classes into the same slot, so a reader must know which constructor built the binding before
     * casting. For the meeting card these slots stay null.
     */
    public View first;
    public View second;
    public View third;
    public View fourth;
    /**
     * Declared as Object rather than View because the main screen stores the toolbar binding here,
     * while the login screen stores a TextInputEditText in the same slot.
     */
    public Object fifth;
    public View sixth;
    public View seventh;
    public View eighth;
    public View ninth;
    /** Main screen names MainSetupTask uses: the logout row, the drawer content and its menu list. */
    public View drawerHeaderLayout;
    public View contentLayout;
    public View menuList;

    /** Meeting card. */
    public ContactCardBinding(MaterialCardView root, ImageView accessIcon, MaterialButton actionButton,
            TextView durationView, ImageView thumbnailView, TextView timeView, TextView titleView,
            TextView typeView, ImageView videoIcon) {
        this.root = root;
        this.accessIcon = accessIcon;
        this.actionButton = actionButton;
        this.durationView = durationView;
        this.thumbnailView = thumbnailView;
        this.timeView = timeView;
        this.titleView = titleView;
        this.typeView = typeView;
        this.videoIcon = videoIcon;
    }

    /** Main screen; the drawer is also the root. fifth holds the toolbar binding. */
    public ContactCardBinding(DrawerLayout first, BottomNavigationView second, DrawerLayout third,
            LinearLayout fourth, Object fifth, ImageView sixth, LinearLayout seventh,
            NavigationView eighth, RecyclerView ninth) {
        // The drawer passed as first doubles as the root, so getRoot and first return the same
        // object.
        this.root = first;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        // Extra names for the fourth, seventh and ninth views, so callers reading by these names
        // and callers reading the numbered slots reach the same view objects.
        this.drawerHeaderLayout = fourth;
        this.contentLayout = seventh;
        this.menuList = ninth;
    }

    /** Login screen. */
    public ContactCardBinding(ConstraintLayout root, ProgressBar first, Button second,
            TextInputEditText third, TextInputLayout fourth, TextInputEditText fifth,
            TextInputLayout sixth, TextView seventh, TextView eighth, TextView ninth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }

    /**
     * Inflates the meeting card layout with attachToRoot false: parent only supplies layout
     * parameters, and the caller decides when the view is added.
     */
    public static ContactCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_meeting_view, parent, false);
        // id is reassigned before each lookup so that, when one returns null, the exception below
        // names exactly that view; for example, if duration_view is absent, the chain stops after
        // the action button with id still holding duration_view.
        int id = R.id.access_icon;
        ImageView accessIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (accessIcon != null) {
            id = R.id.action_button;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                id = R.id.duration_view;
                TextView durationView = (TextView) ViewBindings.findChildViewById(view, id);
                if (durationView != null) {
                    id = R.id.thumbnail_view;
                    ImageView thumbnailView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (thumbnailView != null) {
                        id = R.id.time_view;
                        TextView timeView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (timeView != null) {
                            id = R.id.title_view;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (titleView != null) {
                                id = R.id.type_view;
                                TextView typeView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (typeView != null) {
                                    id = R.id.video_icon;
                                    ImageView videoIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (videoIcon != null) {
                                        // Reached only when all eight children were found; the
                                        // cast requires the inflated root to be a MaterialCardView
                                        // and throws ClassCastException otherwise.
                                        return new ContactCardBinding((MaterialCardView) view,
                                                accessIcon, actionButton, durationView, thumbnailView,
                                                timeView, titleView, typeView, videoIcon);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
