/*
 * Handles the buttons on the file upload screen, chosen by type. Type 0 acts as back navigation
 * through the back-press dispatcher. Any other type uploads the currently selected file: it calls
 * FileSharingViewModel.shareFiles with the activity's parentPath and the fixed folder name
 * "iUserFolder", and a new FileUploadCallbacks receives the result.
 */
package app.listeners;

import android.view.View;

import com.app.iblib.activity.FileUploadActivity;
import com.app.iblib.model.ModelLocalFile;
import com.app.iblib.view_model.FileSharingViewModel;

import java.util.Collections;

public final class FileUploadClickListener implements View.OnClickListener {
    public final int type;
    public final FileUploadActivity activity;

    public FileUploadClickListener(FileUploadActivity fileUploadActivity, int type) {
        this.type = type;
        this.activity = fileUploadActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int none = FileUploadActivity.NONE;
                // Going through the dispatcher lets any registered back callbacks run instead of
                // closing the activity directly.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                FileUploadActivity fileUploadActivity = this.activity;
                ModelLocalFile selectedFile = fileUploadActivity.selectedFile;
                // Clicks before a file is stored, or with a model whose file is null, do nothing.
                if (selectedFile != null && selectedFile.getFile() != null) {
                    FileSharingViewModel fileSharingViewModel = fileUploadActivity.viewModel;
                    ModelLocalFile uploadFile = fileUploadActivity.selectedFile;
                    String str = fileUploadActivity.parentPath;
                    FileUploadCallbacks fileUploadCallbacks = new FileUploadCallbacks(fileUploadActivity);
                    fileSharingViewModel.getClass();
                    // Collections.singletonList gives an immutable one-item list, so each upload
                    // carries exactly the selected file.
                    FileSharingViewModel.shareFiles(fileUploadActivity.activity, Collections.singletonList(uploadFile), str, "iUserFolder", fileUploadCallbacks);
                    return;
                }
                return;
        }
    }
}
