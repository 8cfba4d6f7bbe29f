/*
 * Turns a picked Uri into an upload file and reports it: a null result reports null, otherwise
 * prepareUploadFile resolves and size-checks the Uri, and its result, possibly null, goes to the
 * listener.
 */
package app.ui;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.app.iblib.model.ModelLocalFile;

public final class FilePickCallback implements ActivityResultCallback {

    public final FileCallback listener;
    public final AppCompatActivity activity;
    public final float maxSizeMb;

    public FilePickCallback(FileCallback listener, AppCompatActivity activity, float maxSizeMb) {
        this.listener = listener;
        this.activity = activity;
        this.maxSizeMb = maxSizeMb;
    }

    @Override
    public final void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        if (uri == null) {
            listener.onFileReady(null);
            return;
        }
        float fileLimitMb = maxSizeMb;
        // Images are capped at a fixed 2 MB and compressed when larger; maxSizeMb only limits
        // other files.
        float imageLimitMb = 2.0f;
        ModelLocalFile localFile = MediaFiles.prepareUploadFile(activity, uri, fileLimitMb, imageLimitMb);
        listener.onFileReady(localFile);
    }
}
