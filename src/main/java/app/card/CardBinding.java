package app.card;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import app.binding.MediaControlsBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding shared by three card layouts: the detail card (button, content, title, value, label
 * and divider), the task card (status bar, icon and four texts) and the outgoing chat message
 * (player, attachment image, media controls and three texts). Fields of the other layouts stay
 * null. Callers cast the fields to the view class they expect.
 */
public final class CardBinding implements ViewBinding {
    public View root;
    public View button;
    public View content;
    public View title;
    public View value;
    public View label;
    public View divider;
    public View leading;
    public View image;
    public View caption;
    public View note;
    public View heading;
    public Object extra;

    /** Detail card. */
    public CardBinding(MaterialCardView root, Button button, ConstraintLayout content, TextView title,
            TextView value, TextView label, View divider) {
        this.root = root;
        this.button = button;
        this.content = content;
        this.title = title;
        this.value = value;
        this.label = label;
        this.divider = divider;
    }

    /** Task card. */
    public CardBinding(MaterialCardView root, View leading, ImageView image, TextView caption,
            TextView note, TextView heading, TextView extra) {
        this.root = root;
        this.leading = leading;
        this.image = image;
        this.caption = caption;
        this.note = note;
        this.heading = heading;
        this.extra = extra;
    }

    /**
     * Outgoing chat message; extra holds the media controls. The texts come in id order: the
     * message body (heading, the holder's nameText), the day header (caption) and the time (note).
     */
    public CardBinding(LinearLayout root, PlayerView leading, ImageView image,
            MediaControlsBinding extra, TextView heading, TextView caption, TextView note) {
        this.root = root;
        this.leading = leading;
        this.image = image;
        this.extra = extra;
        this.note = note;
        this.heading = heading;
        this.caption = caption;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
