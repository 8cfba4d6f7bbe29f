/*
 * Holds one row of a ContentAdapter2 list whose items are file path strings, and handles taps on
 * its image, name text and action icon in one onClick. Image taps open the file. Picture files go
 * to FullScreenImageActivity. Other files open from the adapter's selection directory when a copy
 * with the same name exists there; otherwise they go to the adapter's ImageActionListener. Action
 * icon taps report the position and path to that listener, and name text taps show the path in a
 * toast.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.MediaFiles;
import com.app.iblib.activity.FullScreenImageActivity;
import component.ComponentView;

import java.util.ArrayList;
import java.util.Collections;

public final class GalleryViewHolder extends ViewHolder implements View.OnClickListener {
    public final ContentAdapter2 adapter;
    public final ImageView deleteButton;
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView shareButton;

    public GalleryViewHolder(ContentAdapter2 adapter, ComponentView binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.imageView = (ImageView) binding.image;
        this.shareButton = (TextView) binding.nameText;
        this.nameView = (TextView) binding.detailText;
        this.deleteButton = (ImageView) binding.actionIcon;
        this.deleteButton.setOnClickListener(this);
        this.imageView.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        ContentAdapter2 contentAdapter = this.adapter;
        // Returns early when the holder has no adapter position, such as while its row is being
        // removed, so the list lookup below never gets a negative index.
        int position = super.getAdapterPosition();
        if (position < 0) {
            return;
        }
        Object item = contentAdapter.items.get(position);
        String itemPath = (String) item;
        int imageId = this.imageView.getId();
        // The adapter's listener is cast to ImageActionListener, and for pictures its context is
        // cast to Activity, so the adapter must be built with objects of those types.
        Object listener = contentAdapter.listener;
        ImageActionListener imageListener = (ImageActionListener) listener;
        Context context = contentAdapter.context;

        if (id == imageId) {
            // Image view clicked
            boolean isImage = MediaFiles.isImage(null, itemPath);
            Object selection = contentAdapter.selection;
            String selectionStr = (String) selection;

            if (!isImage) {
                // Open the local copy if it exists, otherwise hand it to the listener
                String targetFileName = MediaFiles.getFileNameFromPath(itemPath);
                // The adapter's selection string serves as the directory searched for the file
                // name taken from the path.
                if (MediaFiles.fileExists(selectionStr, targetFileName)) {
                    MediaFiles.openFile(context, selectionStr, targetFileName);
                } else {
                    imageListener.loadImage((ImageView) view, itemPath);
                }
            } else {
                // Images open in FullScreenImageActivity
                Intent intent = new Intent(context, FullScreenImageActivity.class);
                if (itemPath == null) {
                    return;
                }
                // The viewer receives a one-element list holding the decoded URI of the file in
                // the selection directory, plus that directory. It is started for a result with a
                // fixed request code.
                String imageUri = Uri.decode(MediaFiles.getFileUri(context, selectionStr, MediaFiles.getFileNameFromPath(itemPath)).toString());
                intent.putStringArrayListExtra("image_current_list", new ArrayList<>(Collections.singletonList(imageUri)));
                intent.putExtra("image_file_dir", selectionStr);
                ((Activity) context).startActivityForResult(intent, 11011);
            }
        } else if (id == this.deleteButton.getId()) {
            imageListener.onItemAction(super.getAdapterPosition(), itemPath);
        } else if (id == this.shareButton.getId()) {
            Toast.makeText(context, itemPath, 0).show();
        }
    }
}
