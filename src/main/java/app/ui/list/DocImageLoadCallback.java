/*
 * Collects the decoded images of one school post for a SchoolPostHolder. There is one instance per
 * document, and all instances from one bind share a counter array. Each instance writes its bitmap
 * into its own slot of holder.bitmaps. When the counter reaches the number of document URLs, the
 * callback that finishes last sizes the ImageCollectionView grid from the slot count and adds
 * every non-null bitmap in document order.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.ui.ImageCallback;
import app.ui.ImageRequestBuilder;
import app.ui.MediaFiles;


import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import pereira.agnaldo.previewimgcol.ImageCollectionView;

public final class DocImageLoadCallback implements ImageCallback {
    public final int index;
    /**
     * One-element array shared by every callback from a single bind, so an increment by any
     * callback is seen by the others.
     */
    public final int[] loadedCount;
    public final SchoolPostHolder holder;
    public final String fileName;

    public DocImageLoadCallback(SchoolPostHolder schoolPostHolder, int[] iArr, int i, String str) {
        this.holder = schoolPostHolder;
        this.loadedCount = iArr;
        this.index = i;
        this.fileName = str;
    }

    @Override // app.ui.ImageCallback
    public final void onRequestReady(ImageRequestBuilder imageRequestBuilder) {
        int[] iArr = loadedCount;
        int i = iArr[0] + 1;
        iArr[0] = i;
        ArrayList arrayList = holder.bitmaps;
        // The image is decoded from the local school-posts folder by file name, not from the
        // request builder; a failed decode stores null, which the add loop below skips.
        File file = new File(MediaFiles.getMediaDir() + MediaFiles.schoolPostsFolder, fileName);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Setting by index keeps document order whatever order the loads finish in; the slot must
        // already exist, which the adapter ensures by padding bitmaps with nulls before starting
        // the loads.
        arrayList.set(index, BitmapFactory.decodeFile(file.getAbsolutePath(), options));
        // once every document has been handled, lay out the collection and add the decoded images
        if (holder.docUrls.size() <= i && !arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            ImageCollectionView imageCollection = holder.imageCollection;
            // The slot count, nulls included, picks the grid: 5 slots give 2 rows of 3 at half
            // height, 4 give 2 rows of 2, 2 or 3 give one row of 2, and 1 gives a single image at
            // full height.
            if (arrayList.size() > 3) {
                imageCollection.setMaxRows(2);
                imageCollection.setMaxImagePerRow(arrayList.size() <= 4 ? 2 : 3);
                imageCollection.setBaseImageHeight(holder.baseImageHeight / 2);
            } else {
                imageCollection.setMaxRows(1);
                imageCollection.setMaxImagePerRow(arrayList.size() > 1 ? 2 : 1);
                imageCollection.setBaseImageHeight(holder.baseImageHeight);
            }
            while (it.hasNext()) {
                Bitmap bitmap = (Bitmap) it.next();
                if (bitmap != null) {
                    ThumbnailLoadCallback docListener = holder.docListener;
                    Context context = imageCollection.getContext();
                    imageCollection.addImage(bitmap);
                    imageCollection.invalidate();
                }
            }
        }
    }
}
