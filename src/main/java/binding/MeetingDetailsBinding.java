/*
 * Holds the meeting details screen's views as final fields set once by the constructor. The root
 * is a NestedScrollView, so the whole screen scrolls as one unit. Nothing here finds, changes or
 * validates a view. Screens read the fields directly, and getRoot hands back the scroll view.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the meeting details screen: the action button, the info and response rows, the
 * status animation and response icons, the files and invitees lists and the meeting texts.
 */
public final class MeetingDetailsBinding implements ViewBinding {

    /**
     * The root is a scroll view, not a layout, and getRoot returns this object.
     */
    public final NestedScrollView root;

    public final Button actionButton;
    public final ConstraintLayout infoLayout;
    public final ConstraintLayout responseLayout;
    /**
     * The five dividers are typed only as View and are numbered in the order they are passed in.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    /**
     * Five ImageViews follow one another here. Because they share a type, only their position in
     * the constructor decides which view each field holds.
     */
    public final ImageView statusAnimation;
    public final ImageView acceptButton;
    public final ImageView addInviteeButton;
    public final ImageView declineButton;
    public final ImageView responseIcon;
    /**
     * The files list and the invitees list. Both are RecyclerViews, so their argument order must
     * not be swapped.
     */
    public final RecyclerView filesRecyclerView;
    public final RecyclerView inviteesRecyclerView;
    public final TextView emptyFilesText;
    public final TextView dateText;
    public final TextView responseText;
    public final TextView timeText;
    public final TextView titleText;

    /**
     * Twenty-one arguments are assigned in declaration order. Runs of same-typed arguments (five
     * Views, five ImageViews, five TextViews, two ConstraintLayouts, two RecyclerViews) compile in
     * any order, so a swap binds the wrong view without any error.
     */
    public MeetingDetailsBinding(NestedScrollView root, Button actionButton, ConstraintLayout infoLayout,
            ConstraintLayout responseLayout, View divider1, View divider2, View divider3, View divider4,
            View divider5, ImageView statusAnimation, ImageView acceptButton, ImageView addInviteeButton,
            ImageView declineButton, ImageView responseIcon, RecyclerView filesRecyclerView,
            RecyclerView inviteesRecyclerView, TextView emptyFilesText, TextView dateText,
            TextView responseText, TextView timeText, TextView titleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.infoLayout = infoLayout;
        this.responseLayout = responseLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.statusAnimation = statusAnimation;
        this.acceptButton = acceptButton;
        this.addInviteeButton = addInviteeButton;
        this.declineButton = declineButton;
        this.responseIcon = responseIcon;
        this.filesRecyclerView = filesRecyclerView;
        this.inviteesRecyclerView = inviteesRecyclerView;
        this.emptyFilesText = emptyFilesText;
        this.dateText = dateText;
        this.responseText = responseText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        // Returns the NestedScrollView root, typed as View.
        return root;
    }
}
