/*
 * Handles the OMR screen's navigation, crop result and permission result through one object bound
 * to an OmrActivity. After a permission grant, onResult launches the image cropper. The cropper's
 * result comes back to onActivityResult, which prepares the cropped image, renames it after the
 * test and user, and shares it as an OMRSheet upload. navigate either reloads the screen's deep
 * link in its WebView with auth headers or opens another activity with clear-top.
 */
package app.listeners;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import app.callbacks.DialogHelper;
import app.ui.AppUtils;
import app.ui.BooleanCallback;
import app.ui.MediaFiles;
import app.ui.Navigator;
import com.app.iblib.R;
import com.app.iblib.activity.OmrActivity;
import com.app.iblib.view_model.FileSharingViewModel;

import java.io.File;
import java.util.Collections;
import java.util.Objects;

public final class OmrCallback implements Navigator, ActivityResultCallback, BooleanCallback {

    // region Fields
    public final OmrActivity activity;
    // endregion

    // region Constructor
    public OmrCallback(OmrActivity activity) {
        this.activity = activity;
    }

    // endregion

    // region Overridden Methods
    @Override
    public final void navigate(Class destination, boolean loadUrl) {
        OmrActivity host = activity;
        OmrActivity context = host.activity;

        // With loadUrl set, destination is ignored. The reload happens only when a WebView exists
        // and deeplinkUrl is non-empty; otherwise the call does nothing.
        if (loadUrl) {
            if (host.webView != null && AppUtils.isNotEmpty(host.deeplinkUrl)) {
                host.webView.loadUrl(host.deeplinkUrl, AppUtils.authHeaders(context));
            }
        } else {
            AppUtils.openActivityClearTop(context, destination);
        }
    }

    @Override
    public final void onActivityResult(Object value) {
        CropImageView.CropResult result = (CropImageView.CropResult) value;
        OmrActivity host = activity;

        if (result.getError() == null) {
            OmrActivity context = host.activity;
            // The source image behind the crop is removed; only the cropped content is turned into
            // the upload file.
            MediaFiles.deleteUriFile(context, result.getOriginalUri());
            host.localFile = MediaFiles.prepareUploadFile(context, result.getUriContent(), 1.0f, 1.0f);

            // Nothing is uploaded when preparation yields no file or the file is not an image.
            if (host.localFile != null && host.localFile.getFile() != null) {
                if (host.localFile.isImage()) {
                    // The extension is taken from the first dot onward: a file named crop.jpg with
                    // testId 12 and userName u1 becomes 12_u1.jpg in the same folder.
                    final int index = host.localFile.getFileName().indexOf(".");

                    // Rename the picture to "<testId>_<userName>.<extension>" before uploading
                    String fileName = host.testId + "_" + host.userName
                            + host.localFile.getFileName().substring(index);
                    File newFile = new File(String.join("", host.localFile.getFile().getParent(),
                            "/", fileName));

                    // The file fields are updated and the upload started only after a successful
                    // rename. If renameTo returns false, no upload happens and no message is
                    // shown.
                    if (host.localFile.getFile().renameTo(newFile)) {
                        MediaFiles.deleteLocalFile(context, host.localFile);
                        host.localFile.setFile(newFile);
                        host.localFile.setFilePath(newFile.getAbsolutePath());
                        host.localFile.setFileName(fileName);

                        FileSharingViewModel.shareFiles(context, Collections.singletonList(host.localFile),
                                null, "OMRSheet", new DialogHelper(host, 7,
                                        host.localFile));
                    }
                }
            }
        } else {
            // A user cancel is recognised only by this exact message text and shows nothing; every
            // other crop error appears as a short toast.
            if (!Objects.equals(result.getError().getMessage(), "crop: cropping has been cancelled by " +
                    "the user")) {
                Toast.makeText(activity.activity, result.getError().getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onResult(boolean isGranted) {
        OmrActivity host = activity;

        // When permission is denied, nothing is launched.
        if (isGranted) {
            CropImageOptions options = new CropImageOptions();
            options.fixAspectRatio = false;
            options.autoZoomEnabled = true;
            options.guidelines = CropImageView.Guidelines.ON;
            options.borderLineThickness = 5.0f;
            int darkGray = 0xFF444444;
            options.borderCornerColor = darkGray;
            options.borderLineColor = darkGray;
            options.guidelinesColor = darkGray;
            options.showIntentChooser = true;
            options.intentChooserTitle = "Pick Picture From";
            options.activityTitle = "Capture Picture";
            int primary = ContextCompat.getColor(host.activity,
                    R.color.primary);
            options.toolbarColor = primary;

            // No image URI is passed, so the cropper starts without a source image and, with
            // showIntentChooser set, offers a chooser with the title set above.
            host.resultLauncher.launch(new CropImageContractOptions(null, options));
        }
    }
    // endregion
}
