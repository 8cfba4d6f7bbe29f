package app.dialogs;

import app.listeners.MessageEditCallbacks;
import app.ui.AppUtils;
import app.ui.MediaFiles;

import com.app.iblib.activity.MessageEditDetailsActivity;
import com.app.iblib.model.ModelLocalFile;
import com.app.iblib.view_model.FileCallback;

/**
 * Upload result of a group photo (kind 6; target = the MessageEditDetailsActivity, extra = the
 * uploaded local file). A non-empty result counts as a successful upload: the group photo is
 * shown again from the server and the local copy is deleted. An empty result changes nothing.
 */
public final class DialogHelper implements FileCallback {
    public final Object target;
    public final int kind;
    public final Object extra;

    public DialogHelper(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onResult(String msg) {
        switch (kind) {
            default:
                MessageEditDetailsActivity activity = (MessageEditDetailsActivity) target;
                if (AppUtils.isNotEmpty(msg)) {
                    MediaFiles.loadImage(new MessageEditCallbacks(activity, 1), activity.activity, MediaFiles.profileFolder, activity.groupInfo.getImage());
                    MediaFiles.deleteLocalFile(activity.activity, (ModelLocalFile) extra);
                }
                break;
        }
    }
}
