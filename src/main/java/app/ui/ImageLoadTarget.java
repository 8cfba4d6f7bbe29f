/*
 * Glide target for an image fetched as a File: it copies the file into the named media folder
 * under the given name, then passes the callback a new request for that copy. When the copy fails
 * or throws, the callback is not called. onLoadCleared does nothing, as no resource is held.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;

public final class ImageLoadTarget extends CustomTarget {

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
    public final void onResourceReady(Object result, Transition transition) {
        // The cast holds because MediaFiles.loadImage builds this request with asFile().
        File resource = (File) result;
        try {
            // copyToFolder returns false only when the folder is missing and cannot be created;
            // the callback is then not invoked, as with a failed copy.
            boolean isCopied = MediaFiles.copyToFolder(resource, folderName, fileName);
            if (!isCopied)
                return;
            // The copy is already on local storage, so the new request skips Glide's disk cache.
            callback.onRequestReady(((ImageRequestManager) Glide.with(context)).load(resource).diskCacheStrategy(DiskCacheStrategy.NONE));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) { }
}
