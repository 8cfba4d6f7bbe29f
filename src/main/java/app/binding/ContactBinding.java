/*
 * Holds the item_icon_to_text row as plain View fields. inflate looks up five children in a fixed
 * order, throws naming the first that is missing, and otherwise builds the binding with the row as
 * both root and clickable. The divider must exist for inflation to succeed, but the constructor
 * drops it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.iblib.R;

/**
 * Binding of the icon-to-text row: a clickable layout (the root itself), two images and two
 * texts. Callers cast the fields to the view class they expect.
 */
public final class ContactBinding implements ViewBinding {
    public final View root;
    /**
     * When built by inflate this is the same object as root, so a listener set on either lands on
     * one view.
     */
    public final View clickable;
    public final View imageView1;
    public final View imageView2;
    public final View textView1;
    public final View textView2;

    /** The divider is not kept; classId is the layout's merge id and is not used. */
    public ContactBinding(ConstraintLayout root, ConstraintLayout clickable, View divider,
            ImageView imageView1, ImageView imageView2, TextView textView1, TextView textView2,
            int classId) {
        this.root = root;
        this.clickable = clickable;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    /**
     * attachToRoot is false: the row is sized for parent but left detached for the caller to add.
     */
    public static ContactBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_icon_to_text, parent, false);
        int id = R.id.divider;
        View divider = (View) ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = R.id.image_view1;
            ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView1 != null) {
                id = R.id.image_view2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.text_view1;
                    TextView textView1 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView1 != null) {
                        id = R.id.text_view2;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            // The row is cast to ConstraintLayout for both root and clickable; a
                            // layout with another top element fails here with ClassCastException.
                            return new ContactBinding((ConstraintLayout) view, (ConstraintLayout) view,
                                    divider, imageView1, imageView2, textView1, textView2, 0);
                        }
                    }
                }
            }
        }
        // id holds the first id whose lookup came back null, for example text_view1 when both
        // images exist but that text is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
