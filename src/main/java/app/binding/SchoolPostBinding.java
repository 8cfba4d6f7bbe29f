/*
 * Holds the views of a school post card as typed fields under a ConstraintLayout root: an image
 * collection view, three icons, the comments list and five texts. Nothing is looked up or checked
 * here; the caller passes views it has already found and reads them back through the fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pereira.agnaldo.previewimgcol.ImageCollectionView;

/**
 * Binding of the school post card: image collection, comment / like / more icons, comments
 * list and the author, comments, date, detail and likes texts. The two dividers are not kept.
 */
public final class SchoolPostBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageCollectionView imageCollection;
    public final ImageView commentIcon;
    public final ImageView likeIcon;
    public final ImageView moreIcon;
    /**
     * A nested RecyclerView inside the card; this class sets no adapter or layout manager on it,
     * so the caller must do that.
     */
    public final RecyclerView commentsList;
    public final TextView authorText;
    public final TextView commentsText;
    public final TextView dateText;
    public final TextView detailText;
    public final TextView likesText;

    public SchoolPostBinding(ConstraintLayout root, View firstDivider, View secondDivider,
            ImageCollectionView imageCollection, ImageView commentIcon, ImageView likeIcon,
            ImageView moreIcon, RecyclerView commentsList, TextView authorText, TextView commentsText,
            TextView dateText, TextView detailText, TextView likesText) {
        this.root = root;
        this.imageCollection = imageCollection;
        this.commentIcon = commentIcon;
        this.likeIcon = likeIcon;
        this.moreIcon = moreIcon;
        this.commentsList = commentsList;
        this.authorText = authorText;
        this.commentsText = commentsText;
        this.dateText = dateText;
        this.detailText = detailText;
        this.likesText = likesText;
    }

    /**
     * Returns the root passed in, typed as View; callers that need ConstraintLayout methods use
     * the root field instead.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
