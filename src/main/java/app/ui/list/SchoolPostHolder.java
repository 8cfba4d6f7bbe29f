/*
 * Holds one school post row. It keeps view references from the binding and the per-bind state that
 * SchoolPostAdapter and DocImageLoadCallback share: document URLs, bitmap slots and base image
 * height. Its click listeners pass this holder and an action code to ActionClickListener. A
 * runnable is posted to the image collection at construction, and one ThumbnailLoadCallback is
 * kept per holder.
 */
package app.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SchoolPostBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.reactnative.packages.ScrollRunnable;

import java.util.ArrayList;
import java.util.List;

import pereira.agnaldo.previewimgcol.ImageCollectionView;

public final class SchoolPostHolder extends ViewHolder {
    /**
     * Bitmap slots in document order; the adapter clears them and pads them with nulls on each
     * bind, and the callbacks fill them by index.
     */
    public final ArrayList bitmaps = new ArrayList();
    public final TextView authorText;
    /**
     * Read by DocImageLoadCallback as the one-row image height and halved for two rows; the
     * constructor does not set it, so it stays 0 until assigned.
     */
    public int baseImageHeight;
    public final RecyclerView commentsList;
    public final TextView commentsText;
    public final SchoolPostAdapter owner;
    public final ThumbnailLoadCallback docListener;
    public final TextView dateText;
    public final TextView detailText;
    public final ImageView commentIcon;
    public final ImageCollectionView imageCollection;
    /**
     * Replaced on each bind that has documents; the callbacks compare their finished count against
     * its size.
     */
    public List docUrls;
    public final ImageView moreIcon;
    public final ImageView likeIcon;
    public final TextView likesText;

    public SchoolPostHolder(SchoolPostAdapter schoolPostAdapter, SchoolPostBinding schoolPostBinding) {
        super(schoolPostBinding.root);
        this.owner = schoolPostAdapter;
        this.commentsList = schoolPostBinding.commentsList;
        this.imageCollection = schoolPostBinding.imageCollection;
        this.likeIcon = schoolPostBinding.likeIcon;
        this.commentIcon = schoolPostBinding.commentIcon;
        this.moreIcon = schoolPostBinding.moreIcon;
        this.authorText = schoolPostBinding.authorText;
        this.dateText = schoolPostBinding.dateText;
        this.detailText = schoolPostBinding.detailText;
        this.likesText = schoolPostBinding.likesText;
        this.commentsText = schoolPostBinding.commentsText;
        // Click codes: 0 whole row (opens the post), 1 commentIcon, 2 likeIcon, 3 moreIcon (like).
        moreIcon.setOnClickListener(new ActionClickListener(this, 3));
        commentIcon.setOnClickListener(new ActionClickListener(this, 1));
        likeIcon.setOnClickListener(new ActionClickListener(this, 2));
        schoolPostBinding.root.setOnClickListener(new ActionClickListener(this, 0));
        // View.post queues the runnable on the UI thread, so it runs after the constructor returns
        // rather than during it.
        imageCollection.post(new ScrollRunnable(24, this));
        docListener = new ThumbnailLoadCallback(this);
    }
}
