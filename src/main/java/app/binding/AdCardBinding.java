package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the home course card (AdsAdapter type 0): the card, its image and its title. The
 * field names are the ones the holder and the image callback read.
 */
public final class AdCardBinding implements ViewBinding {
    public final MaterialCardView primary;
    public final ImageView mainView;
    public final TextView tertiary;

    public AdCardBinding(MaterialCardView primary, ImageView mainView, TextView tertiary) {
        this.primary = primary;
        this.mainView = mainView;
        this.tertiary = tertiary;
    }

    @Override
    public View getRoot() {
        return primary;
    }
}
