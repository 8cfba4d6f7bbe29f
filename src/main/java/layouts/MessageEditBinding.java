/*
 * Keeps the group edit screen's views as typed fields, filled once by the constructor and read by
 * the screen afterwards. getRoot returns the ConstraintLayout, so the whole screen can be shown
 * from the binding. Each argument is stored as given, with no checks.
 */
package layouts;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of the group edit screen: the allow-hide option, the group name input, the two action
 * buttons, the group photo and the button that changes it, the members list and its texts.
 */
public final class MessageEditBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final CheckBox allowHideBox;
    public final View dividerView;
    public final EditText nameInput;
    /**
     * secondButton comes before firstButton, both here and in the constructor. Swapping the two
     * arguments at a call site would compile but wire each button to the other's role.
     */
    public final FloatingActionButton secondButton;
    public final FloatingActionButton firstButton;
    public final ImageView photoView;
    public final ImageView photoButton;
    public final RecyclerView membersList;
    public final TextView labelView;
    public final TextView errorView;
    public final TextView countView;
    public final TextView hintView;

    /**
     * The parameter order must match the field types position by position. Several parameters
     * share a type (two FloatingActionButtons, two ImageViews, four TextViews), so a wrong order
     * is not caught at compile time.
     */
    public MessageEditBinding(ConstraintLayout root, CheckBox allowHideBox, View dividerView, EditText nameInput,
            FloatingActionButton secondButton, FloatingActionButton firstButton, ImageView photoView,
            ImageView photoButton, RecyclerView membersList, TextView labelView, TextView errorView,
            TextView countView, TextView hintView) {
        this.root = root;
        this.allowHideBox = allowHideBox;
        this.dividerView = dividerView;
        this.nameInput = nameInput;
        this.secondButton = secondButton;
        this.firstButton = firstButton;
        this.photoView = photoView;
        this.photoButton = photoButton;
        this.membersList = membersList;
        this.labelView = labelView;
        this.errorView = errorView;
        this.countView = countView;
        this.hintView = hintView;
    }

    /**
     * Returns the outer ConstraintLayout, which holds every view above.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
