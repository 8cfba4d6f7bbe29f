package views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the file sharing screen (layout kind 3): header, back button, preview image, the
 * list of chats to share to and the file name.
 */
public final class ComponentView implements ViewBinding {

    public final ConstraintLayout root;

    public final View headerView;

    public final ImageView backButton;

    public final ImageView previewImage;

    public final RecyclerView filesList;

    public final TextView fileNameView;

    /** previewImage and fileNameView as the back-button listener names them. */
    public final ImageView attachmentImage;

    public final TextView attachmentLabel;

    public final int kind;

    /**
     * The share screen's views in id order: the file preview image comes before the close button
     * (the same two ids as the chat's attachment row, preview then clear).
     */
    public ComponentView(ConstraintLayout root, View headerView, ImageView previewImage, ImageView backButton,
            RecyclerView filesList, TextView fileNameView, int kind) {
        this.root = root;
        this.headerView = headerView;
        this.backButton = backButton;
        this.previewImage = previewImage;
        this.filesList = filesList;
        this.fileNameView = fileNameView;
        this.attachmentImage = previewImage;
        this.attachmentLabel = fileNameView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
