package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a selectable card row (a linear root, its card and the card's title), as the
 * selectable-strings mode of ListSectionAdapter inflates it; the holder reads the three views in
 * that order.
 */
public final class SelectableCardBinding implements ViewBinding {

    public final LinearLayout primary;

    public final CardView secondary;

    public final TextView tertiary;

    public SelectableCardBinding(LinearLayout primary, CardView secondary, TextView tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public View getRoot() {
        return primary;
    }
}
