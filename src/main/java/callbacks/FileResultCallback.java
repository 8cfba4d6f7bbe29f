package callbacks;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.app.iblib.model.ModelLocalFile;

import java.util.ArrayList;
import java.util.List;

import app.ui.FileListCallback;
import app.ui.MediaFiles;

/**
 * Result of the multi-file chooser (GetMultipleContents): every picked Uri, up to maxFiles, is
 * prepared for upload (files and images up to 2 MB, as the screens state) and the accepted ones
 * go to the listener in one list. Picks beyond maxFiles are dropped and reported in the message;
 * rejected files were already reported by prepareUploadFile. Kind 1 is the only kind the app
 * uses (AddMeetingActivity).
 */
public final class FileResultCallback implements ActivityResultCallback {
    public int maxFiles;
    public final AppCompatActivity activity;
    public final FileListCallback listener;
    public final int kind;

    public FileResultCallback(int maxFiles, AppCompatActivity activity, FileListCallback listener, int kind) {
        this.maxFiles = maxFiles;
        this.activity = activity;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        List<Uri> uris = (List<Uri>) result;
        // Nothing picked (chooser cancelled).
        if (uris == null || uris.isEmpty()) return;
        ArrayList<ModelLocalFile> files = new ArrayList<>();
        for (int i = 0; i < uris.size() && i < maxFiles; i++) {
            ModelLocalFile localFile = MediaFiles.prepareUploadFile(activity, uris.get(i), 2.0f, 2.0f);
            if (localFile != null) {
                files.add(localFile);
            }
        }
        String message = uris.size() > maxFiles ? "You can select maximum of " + maxFiles + " file(s)." : "";
        listener.onFilesFound(message, files);
    }
}
