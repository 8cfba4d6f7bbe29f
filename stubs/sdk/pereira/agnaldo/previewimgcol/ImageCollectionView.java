package pereira.agnaldo.previewimgcol;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the image-collection view library (pereira.agnaldo.previewimgcol), which no
 * registry serves: a vertical container that lays its images out in rows. Only the members the
 * app calls are here.
 */
public class ImageCollectionView extends LinearLayout {
    private int maxRows = 1;
    private int maxImagePerRow = 1;
    private int baseImageHeight;

    public ImageCollectionView(Context context) {
        this(context, null);
    }

    public ImageCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    public void setMaxImagePerRow(int maxImagePerRow) {
        this.maxImagePerRow = maxImagePerRow;
    }

    public void setBaseImageHeight(int baseImageHeight) {
        this.baseImageHeight = baseImageHeight;
    }

    public int getMaxRows() {
        return maxRows;
    }

    public int getMaxImagePerRow() {
        return maxImagePerRow;
    }

    public int getBaseImageHeight() {
        return baseImageHeight;
    }
}
