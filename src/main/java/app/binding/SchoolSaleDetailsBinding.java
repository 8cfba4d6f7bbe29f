/*
 * Holds every view of the school sale details screen as a typed field under a ConstraintLayout
 * root. The constructor stores each argument once and then copies three of them into alias fields,
 * so the message list and its input can be read under either name. Both names always point to the
 * same view objects.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of the school sale details screen: follow-up and status buttons, edit and logo images,
 * the message list with its input, and the sale's text fields. The message list and input are
 * also reachable as recyclerView, messageInput and messageInputLayout.
 */
public final class SchoolSaleDetailsBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final Button followupButton;
    public final Button statusButton;
    public final View firstDivider;
    public final View secondDivider;
    public final ImageView editImage;
    public final ImageView logoImage;
    public final RecyclerView itemList;
    public final TextInputEditText inputText;
    public final TextInputLayout inputLayout;
    public final TextView addressText;
    public final TextView followupDateText;
    public final TextView nameText;
    public final TextView schoolIdText;
    public final TextView updateTimeText;

    /**
     * These three aliases are set from itemList, inputText and inputLayout at the end of the
     * constructor; because all fields are final, neither name can later be pointed at another
     * view.
     */
    public final RecyclerView recyclerView;
    public final TextInputEditText messageInput;
    public final TextInputLayout messageInputLayout;

    /**
     * Arguments follow the field order above; a null argument is stored as null, in its alias too,
     * since nothing is checked.
     */
    public SchoolSaleDetailsBinding(ConstraintLayout root, Button followupButton, Button statusButton,
            View firstDivider, View secondDivider, ImageView editImage, ImageView logoImage,
            RecyclerView itemList, TextInputEditText inputText, TextInputLayout inputLayout,
            TextView addressText, TextView followupDateText, TextView nameText, TextView schoolIdText,
            TextView updateTimeText) {
        this.root = root;
        this.followupButton = followupButton;
        this.statusButton = statusButton;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.editImage = editImage;
        this.logoImage = logoImage;
        this.itemList = itemList;
        this.inputText = inputText;
        this.inputLayout = inputLayout;
        this.addressText = addressText;
        this.followupDateText = followupDateText;
        this.nameText = nameText;
        this.schoolIdText = schoolIdText;
        this.updateTimeText = updateTimeText;
        this.recyclerView = itemList;
        this.messageInput = inputText;
        this.messageInputLayout = inputLayout;
    }

    /**
     * Returns the same object as the root field, widened to View.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
