package app.course;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding shared by the course card (root b, title a, header c, trophy image d, top image e,
 * progress f and chapter list g) and the wallet card (button, content and four texts). Fields of
 * the other layout stay null. Callers cast the fields to the view class they expect.
 */
public final class CourseViewBinding implements ViewBinding {
    public View root;
    public View a;
    public View b;
    public View c;
    public View d;
    public View e;
    public View f;
    public View g;
    public View button;
    public View content;
    public View heading;
    public View caption;
    public View note;
    public View label;

    /** Course card. */
    public CourseViewBinding(ConstraintLayout b, View c, ImageView e, ImageView d,
            CircularProgressIndicator f, RecyclerView g, TextView a) {
        this.root = b;
        this.b = b;
        this.c = c;
        this.e = e;
        this.d = d;
        this.f = f;
        this.g = g;
        this.a = a;
    }

    /** Wallet card. */
    public CourseViewBinding(MaterialCardView root, Button button, ConstraintLayout content,
            TextView heading, TextView caption, TextView note, TextView label) {
        this.root = root;
        this.button = button;
        this.content = content;
        this.heading = heading;
        this.caption = caption;
        this.note = note;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
