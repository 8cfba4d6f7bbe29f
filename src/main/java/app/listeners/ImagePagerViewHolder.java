/*
 * Shows one full-screen zoomable image per pager item. The constructor sets up loading progress,
 * tap-to-retry, the image view factory and an optional click action. loadImage then shows the
 * image named by url, taking it from the activity's image directory when possible. url must be set
 * before loadImage is called.
 */
package app.listeners;

import android.net.Uri;
import android.widget.LinearLayout;

import com.app.iblib.activity.FullScreenImageActivity;
import com.github.piasy.biv.view.BigImageView;

import app.gif.popup.ActionClickListener;
import app.binding.ItemFullscreenImageBinding;
import app.prefetch.LoadingIndicator;
import app.ui.AppUtils;
import app.ui.MediaFiles;

import androidx.recyclerview.widget.RecyclerView;
import com.github.piasy.biv.view.ImageViewFactory;

public final class ImagePagerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set by the adapter before loadImage; its file-name part is also used to look for a local
     * copy.
     */
    public String url;
    public final BigImageView imageView;
    public final MultiViewAdapter parent;

    public ImagePagerViewHolder(final MultiViewAdapter parent, final ItemFullscreenImageBinding itemBinding) {
        super((LinearLayout) itemBinding.root);
        this.parent = parent;
        this.imageView = (BigImageView) itemBinding.imageView;
        imageView.setProgressIndicator(new LoadingIndicator());
        imageView.setTapToRetry(true);
        // The adapter's context must be an ImageViewFactory, or construction throws.
        imageView.setImageViewFactory((ImageViewFactory) parent.context);
        // labels may be null, and then the image gets no click listener; action 11 is passed to
        // ActionClickListener along with the callback.
        FullScreenImageCallback callback = (FullScreenImageCallback) parent.labels;
        if (callback != null)
            imageView.setOnClickListener(new ActionClickListener(11, callback));
    }

    /**
     * The local file is used only if the activity's imageDir is non-empty and holds a file with
     * the same name as the URL's last segment; otherwise the URL itself is parsed and loaded.
     */
    public final void loadImage() {
        final String fileName = MediaFiles.getFileNameFromPath(url);
        final MultiViewAdapter parent = this.parent;
        // Prefer a locally stored copy of the image when one exists
        if (AppUtils.isNotEmpty(((FullScreenImageActivity) parent.source).imageDir) &&
                MediaFiles.fileExists(((FullScreenImageActivity) parent.source).imageDir, fileName)) {
            var activity = (FullScreenImageActivity) parent.source;
            imageView.showImage(MediaFiles.getFileUri(activity.activity, activity.imageDir, fileName));
        } else imageView.showImage(Uri.parse(url));
    }
}
