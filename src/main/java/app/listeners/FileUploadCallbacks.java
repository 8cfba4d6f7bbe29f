/*
 * Applies the two results of a single-file upload flow to the FileUploadActivity it was built
 * with. onFileReady fills the preview and file name, shows the info row and stores the file as the
 * activity's selectedFile, which the upload click handler later reads. A null file hides the row
 * and closes the screen. onResult receives the upload outcome string and, when it is non-empty,
 * shows a success toast and runs a follow-up on the UI thread.
 */
package app.listeners;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.reactnative.packages.ScrollRunnable;
import app.ui.AppUtils;
import app.ui.FileCallback;
import app.ui.ImageRequestManager;
import app.ui.MediaFiles;
import com.app.iblib.activity.FileUploadActivity;
import com.app.iblib.model.ModelLocalFile;

/**
 * Implements the app.ui and the view-model FileCallback interfaces, so one instance serves both
 * the file-ready and the upload-result callbacks.
 */
public final class FileUploadCallbacks implements FileCallback, com.app.iblib.view_model.FileCallback {
    public final FileUploadActivity activity;

    public FileUploadCallbacks(FileUploadActivity fileUploadActivity) {
        this.activity = fileUploadActivity;
    }

    @Override // com.app.iblib.view_model.FileCallback
    public void onResult(String str) {
        int none = FileUploadActivity.NONE;
        FileUploadActivity fileUploadActivity = this.activity;
        fileUploadActivity.getClass();
        // Only a non-empty result leads to the toast and the follow-up runnable; an empty one is
        // ignored without notice.
        if (AppUtils.isNotEmpty(str)) {
            Toast.makeText(fileUploadActivity.activity, "File Uploaded Successfully", 0).show();
            // ScrollRunnable with type code 9 is posted through runOnUiThread, so its work runs on
            // the main thread whichever thread delivers the result.
            fileUploadActivity.runOnUiThread(new ScrollRunnable(9, fileUploadActivity));
        }
    }

    @Override // app.ui.FileCallback
    public void onFileReady(ModelLocalFile modelLocalFile) {
        FileUploadActivity fileUploadActivity = this.activity;
        if (modelLocalFile != null) {
            int none = FileUploadActivity.NONE;
            fileUploadActivity.getClass();
            // Images get a Glide-loaded, center-cropped preview with 16-pixel rounded corners.
            // Audio files and all other files get fixed drawable resources instead.
            if (modelLocalFile.isImage()) {
                ((ImageRequestManager) com.bumptech.glide.Glide.with(fileUploadActivity.activity)).load(modelLocalFile.getFilePath()).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(16)).into((ImageView) fileUploadActivity.binding.previewImage);
            } else if (MediaFiles.isAudio(modelLocalFile.getFilePath())) {
                ((ImageView) fileUploadActivity.binding.previewImage).setImageResource(2131231174);
            } else {
                ((ImageView) fileUploadActivity.binding.previewImage).setImageResource(2131231155);
            }
            ((TextView) fileUploadActivity.binding.fileNameText).setText(modelLocalFile.getFileName());
            ((LinearLayout) fileUploadActivity.binding.fileInfoLayout).setVisibility(0);
            // Set last, after the preview is filled. The upload button goes ahead only when this
            // field and its file are non-null.
            fileUploadActivity.selectedFile = modelLocalFile;
            return;
        }
        ((LinearLayout) fileUploadActivity.binding.fileInfoLayout).setVisibility(8);
        fileUploadActivity.finish();
    }
}
