package app.ui;

import android.net.Uri;

import com.app.iblib.model.ModelLocalFile;

/**
 * Takes the Uri chosen in the picker and passes the prepared upload to the listener.
 */
public final class FilePickCallback implements e.c_2 {

    public final FileCallback listener;
    public final h.l_2 activity;
    public final float maxSizeMb;

    public FilePickCallback(FileCallback listener, h.l_2 activity, float maxSizeMb) {
        this.listener = listener;
        this.activity = activity;
        this.maxSizeMb = maxSizeMb;
    }

    @Override
    public final void g(Object result) {
        Uri uri = (Uri) result;
        if (uri == null) return;
        float fileLimitMb = maxSizeMb;
        // Images always get a fixed 2 MB limit, while other files use maxSizeMb.
        float imageLimitMb = 2.0f;
        ModelLocalFile localFile = MediaFiles.prepareUploadFile(activity, uri, fileLimitMb, imageLimitMb);
        // The listener is called even when localFile is null because the pick was rejected.
        listener.onFileReady(localFile);
    }
}
