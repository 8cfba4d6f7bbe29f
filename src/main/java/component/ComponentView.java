package component;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.iblib.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding shared by the local file row (image, name, detail text and action icon) and the
 * selectable attendance card (check box, image, row and title). Fields of the other layout stay
 * null. Callers cast the fields to the view class they expect.
 */
public final class ComponentView implements ViewBinding {
    public View root;
    public View actionIcon;
    public View detailText;
    public View image;
    public View nameText;
    public View checkBox;
    public View row;
    public View title;

    /** Local file row. */
    public ComponentView(ConstraintLayout root, ImageView actionIcon, TextView detailText,
            ImageView image, TextView nameText) {
        this.root = root;
        this.actionIcon = actionIcon;
        this.detailText = detailText;
        this.image = image;
        this.nameText = nameText;
    }

    /** Selectable attendance card; classId is the layout's merge id and is not used. */
    public ComponentView(MaterialCardView root, CheckBox checkBox, ImageView image, LinearLayout row,
            TextView title, int classId) {
        this.root = root;
        this.checkBox = checkBox;
        this.image = image;
        this.row = row;
        this.title = title;
    }

    public static ComponentView bind(View view) {
        int id = R.id.action_icon;
        ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (actionIcon != null) {
            id = R.id.detail_text;
            TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
            if (detailText != null) {
                id = R.id.image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
                if (image != null) {
                    id = R.id.name_text;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (nameText != null) {
                        return new ComponentView((ConstraintLayout) view, actionIcon, detailText, image,
                                nameText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
