package images;

import android.graphics.Bitmap;

/**
 * Stand-in for the item the image-collection view library (pereira.agnaldo.previewimgcol, which
 * no registry serves) keeps for each picture it shows, under the name the app uses. The app only
 * reads its bitmap (app.gif.popup.ClickHandler kind 1).
 */
public final class ImageItem {
    public final Bitmap bitmap;

    public ImageItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
