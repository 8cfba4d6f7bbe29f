package app.ui.list;

import app.ui.ImageCallback;
import app.ui.ImageRequestBuilder;

import android.widget.ImageView;

public final class ImageLoadCallback implements ImageCallback {

    public final CardViewHolder binding;
    public final int type;
    public final MaterialCardHolder cardHolder;

    public ImageLoadCallback(
            CardViewHolder cardViewHolder,
            int i
    ) {
        this.type = i;
        this.binding = cardViewHolder;
        this.cardHolder = null;
    }

    /** Type 4 loads the referral partner's photo into the card's icon. */
    public ImageLoadCallback(int i, MaterialCardHolder materialCardHolder) {
        this.type = i;
        this.binding = null;
        this.cardHolder = materialCardHolder;
    }

    @Override
    public final void onRequestReady(
            ImageRequestBuilder imageRequestBuilder
    ) {
        // Both types apply fitCenter and load into the holder's icon view, so type does not change
        // the result.
        switch (this.type) {
            case 4:
                imageRequestBuilder.fitCenter().into(
                        (ImageView) this.cardHolder.cardBinding.icon
                );
                return;
            case 0:
                imageRequestBuilder.fitCenter().into(
                        this.binding.iconView
                );
                return;
            default:
                imageRequestBuilder.fitCenter().into(
                        this.binding.iconView
                );
                return;
        }
    }
}
