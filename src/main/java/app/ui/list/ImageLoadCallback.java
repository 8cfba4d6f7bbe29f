/*
 * Receives a ready image request and loads it, fitted to the centre, into the icon view of the
 * CardViewHolder it was created with. Both branches of the type switch do the same thing, so any
 * type value gives the same result.
 */
package app.ui.list;

import app.ui.ImageCallback;
import app.ui.ImageRequestBuilder;

public final class ImageLoadCallback implements ImageCallback {

    public final CardViewHolder binding;
    public final int type;

    public ImageLoadCallback(
            CardViewHolder cardViewHolder,
            int i
    ) {
        this.type = i;
        this.binding = cardViewHolder;
    }

    @Override
    public final void onRequestReady(
            ImageRequestBuilder imageRequestBuilder
    ) {
        switch (this.type) {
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
