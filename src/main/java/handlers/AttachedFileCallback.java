package handlers;

import android.widget.ImageView;

import app.dispatch.ActionDispatcher;
import app.ui.list.ImageActionListener;

/**
 * Listener of the attached-file list of AddMeetingActivity (kind 5): the file actions are those
 * of app.dispatch.ActionDispatcher for the same kind and target (download into the events folder,
 * upload through the meeting's file view model), so every call is passed on to it.
 */
public final class AttachedFileCallback implements ImageActionListener {
    public final ActionDispatcher dispatcher;

    public AttachedFileCallback(int kind, Object target) {
        this.dispatcher = new ActionDispatcher(kind, target);
    }

    @Override
    public void onItemAction(int position, String itemData) {
        dispatcher.onItemAction(position, itemData);
    }

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        dispatcher.loadImage(imageView, imagePath);
    }
}
