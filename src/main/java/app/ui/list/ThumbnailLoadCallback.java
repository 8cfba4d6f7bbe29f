/*
 * Finishes an image request by fitting it centred into the holder's commentIcon; SchoolPostAdapter
 * uses it for the post author's avatar.
 */
package app.ui.list;

import app.ui.ImageCallback;
import app.ui.ImageRequestBuilder;

public final class ThumbnailLoadCallback implements ImageCallback {
    public final SchoolPostHolder holder;

    public ThumbnailLoadCallback(SchoolPostHolder schoolPostHolder) {
        this.holder = schoolPostHolder;
    }

    @Override // app.ui.ImageCallback
    public void onRequestReady(ImageRequestBuilder imageRequestBuilder) {
        imageRequestBuilder.fitCenter().into(holder.commentIcon);
    }
}
