package pereira.agnaldo.previewimgcol;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import images.ImageItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the image-collection view library (pereira.agnaldo.previewimgcol), which no
 * registry serves: a vertical container that lays its images out in rows. Only the members the
 * app calls are here.
 */
public class ImageCollectionView extends LinearLayout {
    private int maxRows = 1;
    private int maxImagePerRow = 1;
    private int baseImageHeight;
    private final List<Bitmap> images = new ArrayList<>();
    /** The pictures as items, in the order they were added. */
    public final ArrayList<ImageItem> previewImages = new ArrayList<>();
    /** Gets the pictures a tap on "more" asks for, when set. */
    public Function1<List<Bitmap>, Unit> onMoreClicked;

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

    /** Adds a picture to the collection, shown in the rows the collection allows. */
    public void addImage(Bitmap bitmap) {
        images.add(bitmap);
        previewImages.add(new ImageItem(bitmap));
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setAdjustViewBounds(true);
        view.setImageBitmap(bitmap);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, baseImageHeight > 0 ? baseImageHeight : LayoutParams.WRAP_CONTENT));
    }

    /** Removes every picture. */
    public void clearImages() {
        images.clear();
        previewImages.clear();
        removeAllViews();
        invalidate();
    }

    /** The pictures added so far. */
    public List<Bitmap> getImages() {
        return images;
    }
}
