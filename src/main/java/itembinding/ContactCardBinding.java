/*
 * Holds the views of two row layouts in one class. inflate builds the lecture schedule card from
 * item_lecture_schedule, while the second constructor wraps a schedule row that was built
 * elsewhere. inflate looks up each required child by id in a fixed order and stops at the first
 * one that is missing, naming that id in a NullPointerException. Only when all eight are found
 * does it cast the root to MaterialCardView and build the binding. The fields are typed View so
 * that both layouts fit in them.
 */
package itembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.iblib.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the rows with three images and four texts: the lecture schedule card (with an
 * action button) and the schedule row. Callers cast the fields to the view class they expect.
 */
public final class ContactCardBinding implements ViewBinding {
    /**
     * Root of whichever layout was bound; getRoot returns it.
     */
    public View root;
    /**
     * Only the card constructor sets this, so a binding made from a schedule row has a null
     * button.
     */
    public View button;
    public View firstImage;
    public View secondImage;
    public View thirdImage;
    public View firstText;
    public View secondText;
    public View thirdText;
    public View fourthText;

    /** Lecture schedule card. */
    public ContactCardBinding(MaterialCardView root, MaterialButton button, ImageView firstImage,
            ImageView secondImage, ImageView thirdImage, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText) {
        this.root = root;
        this.button = button;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /** Schedule row; the divider is not kept. */
    public ContactCardBinding(ConstraintLayout root, View divider, ImageView firstImage,
            ImageView secondImage, ImageView thirdImage, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText) {
        // button is never assigned on this path, so code shared between card and row must check it
        // for null before use.
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public static ContactCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false, so the card is not added to parent here; parent only supplies
        // the layout parameters, and the caller adds the view later.
        View view = inflater.inflate(R.layout.item_lecture_schedule, parent, false);
        // id always holds the id currently being looked up. When a lookup fails, the exception
        // below names that exact view; for example, if second_image is absent, the message names
        // second_image and not action_button.
        int id = R.id.action_button;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.first_image;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (firstImage != null) {
                id = R.id.second_image;
                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (secondImage != null) {
                    id = R.id.third_image;
                    ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (thirdImage != null) {
                        id = R.id.first_text;
                        TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (firstText != null) {
                            id = R.id.second_text;
                            TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (secondText != null) {
                                id = R.id.third_text;
                                TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (thirdText != null) {
                                    id = R.id.fourth_text;
                                    TextView fourthText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (fourthText != null) {
                                        // The cast assumes the layout's root is a
                                        // MaterialCardView; any other root type would throw
                                        // ClassCastException here.
                                        return new ContactCardBinding((MaterialCardView) view, button,
                                                firstImage, secondImage, thirdImage, firstText,
                                                secondText, thirdText, fourthText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        // For a card this is the MaterialCardView; for a row it is the ConstraintLayout passed in.
        return root;
    }
}
