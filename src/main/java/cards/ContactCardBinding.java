/*
 * Serves two unrelated layouts, and the constructor that ran decides which group of fields is
 * filled while the other group is set to null. Both constructors set root, and getRoot returns it
 * as a View. Code that uses an instance must know which layout it came from, or check a field of
 * one group for null before using it. The three alias fields belong to the time period group.
 */
package cards;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding shared by two layouts: the payment status screen (status image, texts and a button)
 * and the time period edit form (four inputs with their layouts and a save button). Fields of
 * the other layout stay null.
 */
public final class ContactCardBinding implements ViewBinding {

    /**
     * Set by both constructors, and the one field the two layouts share.
     */
    public final ConstraintLayout root;

    // payment status layout
    public final Button button;
    /**
     * Payment status group. Filled only by the first constructor and null when the instance was
     * built for the time period form.
     */
    public final View divider;
    public final ImageView statusImage;
    public final TextView headerText;
    public final TextView amountText;
    public final TextView statusText;
    public final TextView payeeText;
    public final TextView timeText;
    public final TextView transactionIdText;

    // time period edit layout
    public final Button cardSaveButton;
    /**
     * Time period form group. Filled only by the second constructor and null for the payment
     * status layout.
     */
    public final TextInputEditText contactNameInput;
    public final TextInputEditText detailInput;
    public final TextInputEditText timePeriodStart;
    public final TextInputEditText timePeriodEnd;
    public final TextInputLayout contactNameLayout;
    public final TextInputLayout detailLayout;
    public final TextInputLayout timePeriodStartLayout;
    public final TextInputLayout timePeriodEndLayout;
    // the same layouts under the names app.gif.popup.ActionClickListener (kind 27) reads
    public final TextInputLayout nameLayout;
    /**
     * Together with nameLayout, startTimeLayout and endTimeLayout are the same objects as
     * contactNameLayout, timePeriodStartLayout and timePeriodEndLayout. detailLayout has no alias.
     */
    public final TextInputLayout startTimeLayout;
    public final TextInputLayout endTimeLayout;

    /**
     * Builds the payment status layout. Six TextViews come in a row, so argument order alone ties
     * each to its field.
     */
    public ContactCardBinding(ConstraintLayout root, Button button, View divider, ImageView statusImage,
            TextView headerText, TextView amountText, TextView statusText, TextView payeeText,
            TextView timeText, TextView transactionIdText) {
        this.root = root;
        this.button = button;
        this.divider = divider;
        this.statusImage = statusImage;
        this.headerText = headerText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.payeeText = payeeText;
        this.timeText = timeText;
        this.transactionIdText = transactionIdText;
        // Every field is final, so each constructor has to assign the other layout's fields
        // itself. A null cardSaveButton is one way to recognise an instance of the payment status
        // kind.
        this.cardSaveButton = null;
        this.contactNameInput = null;
        this.detailInput = null;
        this.timePeriodStart = null;
        this.timePeriodEnd = null;
        this.contactNameLayout = null;
        this.detailLayout = null;
        this.timePeriodStartLayout = null;
        this.timePeriodEndLayout = null;
        this.nameLayout = null;
        this.startTimeLayout = null;
        this.endTimeLayout = null;
    }

    /**
     * Builds the time period form. It takes four TextInputEditTexts and then their four
     * TextInputLayouts in the same order: name, detail, start, end.
     */
    public ContactCardBinding(ConstraintLayout root, Button cardSaveButton, TextInputEditText contactNameInput,
            TextInputEditText detailInput, TextInputEditText timePeriodStart, TextInputEditText timePeriodEnd,
            TextInputLayout contactNameLayout, TextInputLayout detailLayout,
            TextInputLayout timePeriodStartLayout, TextInputLayout timePeriodEndLayout) {
        this.root = root;
        this.cardSaveButton = cardSaveButton;
        this.contactNameInput = contactNameInput;
        this.detailInput = detailInput;
        this.timePeriodStart = timePeriodStart;
        this.timePeriodEnd = timePeriodEnd;
        this.contactNameLayout = contactNameLayout;
        this.detailLayout = detailLayout;
        this.timePeriodStartLayout = timePeriodStartLayout;
        this.timePeriodEndLayout = timePeriodEndLayout;
        // The aliases take the parameters, so each equals its primary layout field. They are null
        // whenever the first constructor ran.
        this.nameLayout = contactNameLayout;
        this.startTimeLayout = timePeriodStartLayout;
        this.endTimeLayout = timePeriodEndLayout;
        // Here button stays null even though this form has a save button, which is held in
        // cardSaveButton instead.
        this.button = null;
        this.divider = null;
        this.statusImage = null;
        this.headerText = null;
        this.amountText = null;
        this.statusText = null;
        this.payeeText = null;
        this.timeText = null;
        this.transactionIdText = null;
    }

    @Override
    public View getRoot() {
        // Returns the root set by whichever constructor ran, typed as View.
        return root;
    }
}
