package app.listeners;

import androidx.lifecycle.Observer;

import app.actions.ActionHandler;
import app.ui.MediaFiles;

import com.app.iblib.activity.CloudStorageActivity;

/**
 * Watches the download of a cloud storage file. At 100 percent the screen takes taps again and the
 * downloaded file is opened from folder; lower values only report progress.
 */
public final class FileDownloadObserver implements Observer {
    public final ActionHandler handler;
    public final String path;
    public final String folder;
    public final String fileName;

    public FileDownloadObserver(ActionHandler handler, String path, String folder, String fileName) {
        this.handler = handler;
        this.path = path;
        this.folder = folder;
        this.fileName = fileName;
    }

    @Override
    public void onChanged(Object data) {
        if (((Integer) data).intValue() == 100) {
            CloudStorageActivity activity = (CloudStorageActivity) handler.data;
            activity.isProcessing.setValue(false);
            MediaFiles.openFile(activity.activity, folder, fileName);
        }
    }
}
