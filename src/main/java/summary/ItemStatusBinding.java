package summary;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the summary card: primary, secondary and tertiary texts. classId is the layout's
 * merge id and is not used. Callers cast the fields to the view class they expect.
 */
public final class ItemStatusBinding implements ViewBinding {
    public final View root;
    public final View primaryText;
    public final View secondaryText;
    public final View tertiaryText;

    public ItemStatusBinding(MaterialCardView root, TextView primaryText, TextView secondaryText,
            TextView tertiaryText, int classId) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
