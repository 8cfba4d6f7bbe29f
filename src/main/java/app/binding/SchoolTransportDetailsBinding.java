/*
 * Serves two layouts with one class: each constructor takes the views of one layout and leaves the
 * other layout's fields null. Callers must know which constructor built the instance and read only
 * that layout's fields, because the others hold null. Only root and divider are filled by both
 * constructors, and getRoot returns root either way.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding shared by two layouts: the vehicle details screen (cards, images and texts of the
 * vehicle, its driver and helper) and the contact connect panel (contact texts, relation spinner
 * and the accept, decline, remove and add buttons). Fields of the other layout stay null.
 * The views arrive in the order of their ids.
 */
public final class SchoolTransportDetailsBinding implements ViewBinding {

    /**
     * Typed as View so that both constructors can accept whatever root view their layout has.
     */
    public final View root;

    // vehicle details layout
    public final MaterialCardView driverCard;
    public final MaterialCardView helperCard;
    /**
     * Set by both constructors, so unlike the other fields it holds the passed view whichever
     * layout built the binding.
     */
    public final View divider;
    public final ImageView loaderImage;
    public final ImageView firstActionImage;
    public final ImageView secondActionImage;
    public final ImageView driverImage;
    public final ImageView helperImage;
    public final ImageView vehicleImage;
    public final RecyclerView recyclerView;
    public final TextView driverNameText;
    public final TextView driverNumberText;
    public final TextView helperNameText;
    public final TextView helperNumberText;
    public final TextView routeNameText;
    public final TextView stopsText;
    public final TextView vehicleNameText;
    public final TextView vehicleNumberText;

    // contact connect layout
    public final Button acceptButton;
    public final Button declineButton;
    public final Button removeButton;
    /**
     * A FloatingActionButton, unlike the three plain Buttons, so callers needing its
     * floating-button methods read this field without a cast.
     */
    public final FloatingActionButton addButton;
    public final Spinner relationSpinner;
    public final TextView nameText;
    public final TextView cityText;
    public final TextView curriculumText;
    public final TextView loginTypeText;
    public final TextView schoolText;
    public final TextView yearGroupText;

    /**
     * Builds the vehicle details form: each view is stored as given, then every contact connect
     * field is set to null.
     */
    public SchoolTransportDetailsBinding(View root, MaterialCardView driverCard, MaterialCardView helperCard,
            View divider, ImageView loaderImage, ImageView firstActionImage, ImageView secondActionImage,
            ImageView driverImage, ImageView helperImage, ImageView vehicleImage, RecyclerView recyclerView,
            TextView driverNameText, TextView driverNumberText, TextView helperNameText,
            TextView helperNumberText, TextView routeNameText, TextView stopsText,
            TextView vehicleNameText, TextView vehicleNumberText) {
        this.root = root;
        this.driverCard = driverCard;
        this.helperCard = helperCard;
        this.divider = divider;
        this.loaderImage = loaderImage;
        this.firstActionImage = firstActionImage;
        this.secondActionImage = secondActionImage;
        this.driverImage = driverImage;
        this.helperImage = helperImage;
        this.vehicleImage = vehicleImage;
        this.recyclerView = recyclerView;
        this.driverNameText = driverNameText;
        this.driverNumberText = driverNumberText;
        this.helperNameText = helperNameText;
        this.helperNumberText = helperNumberText;
        this.routeNameText = routeNameText;
        this.stopsText = stopsText;
        this.vehicleNameText = vehicleNameText;
        this.vehicleNumberText = vehicleNumberText;
        // Java requires every final field to be assigned exactly once in each constructor, so the
        // fields this layout lacks are set to null explicitly rather than left out.
        this.acceptButton = null;
        this.declineButton = null;
        this.removeButton = null;
        this.addButton = null;
        this.relationSpinner = null;
        this.nameText = null;
        this.cityText = null;
        this.curriculumText = null;
        this.loginTypeText = null;
        this.schoolText = null;
        this.yearGroupText = null;
    }

    /**
     * Builds the contact connect form: root, the three buttons, divider, the add button, the
     * spinner and six texts are stored as given.
     */
    public SchoolTransportDetailsBinding(View root, Button acceptButton, Button declineButton,
            Button removeButton, View divider, FloatingActionButton addButton, Spinner relationSpinner,
            TextView nameText, TextView cityText, TextView curriculumText, TextView loginTypeText,
            TextView schoolText, TextView yearGroupText, TextView text7, TextView text8, TextView text9,
            TextView text10, TextView text11) {
        this.root = root;
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.removeButton = removeButton;
        this.divider = divider;
        this.addButton = addButton;
        this.relationSpinner = relationSpinner;
        this.nameText = nameText;
        this.cityText = cityText;
        this.curriculumText = curriculumText;
        this.loginTypeText = loginTypeText;
        this.schoolText = schoolText;
        this.yearGroupText = yearGroupText;
        // The same rule holds as in the other constructor: the vehicle fields are null for this
        // layout, so a caller that reads recyclerView on a contact connect binding gets null and
        // must check first.
        this.driverCard = null;
        this.helperCard = null;
        this.loaderImage = null;
        this.firstActionImage = null;
        this.secondActionImage = null;
        this.driverImage = null;
        this.helperImage = null;
        this.vehicleImage = null;
        this.recyclerView = null;
        this.driverNameText = null;
        this.driverNumberText = null;
        this.helperNameText = null;
        this.helperNumberText = null;
        this.routeNameText = null;
        this.stopsText = null;
        this.vehicleNameText = null;
        this.vehicleNumberText = null;
    }

    /**
     * Returns root for either layout; root and divider are the only fields that both constructors
     * fill.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
