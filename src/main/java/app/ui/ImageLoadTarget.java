package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.IOException;

/**
 * Copies a loaded image File into a media folder, then hands a request built from that file to the
 * callback.
 */
public final class ImageLoadTarget extends o3.b_2 {

    public final String folderName;
    public final String fileName;
    public final ImageCallback callback;
    public final Context context;

    public ImageLoadTarget(ImageCallback callback, Context context, String folderName, String fileName) {
        super();
        this.folderName = folderName;
        this.fileName = fileName;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void a(Object result) {
        File resource = (File) result;
        try {
            boolean isCopied = false;
            // Repeats while copyToFolder returns false, which happens only when the folder is
            // missing and cannot be created.
            while (!isCopied)
                isCopied = MediaFiles.copyToFolder(resource, folderName, fileName);
            callback.onRequestReady(((AppRequestManager) com.bumptech.glide.b_2.d(context)).C(resource).a0(X2.j_2.b));
        } catch (IOException e) {
            // A failed copy is only logged, and the callback is not invoked.
            e.printStackTrace();
        }
    }

    @Override
    public final void m(Drawable placeholder) { }
}
