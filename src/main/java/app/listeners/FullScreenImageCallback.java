/*
 * Runs the profile-picture change on the full-screen image screen in three steps. When permission
 * is granted, onResult(boolean) opens the cropper. onActivityResult then turns the cropped image
 * into an upload file and shares it, passing a fresh instance of this class as the callback.
 * onResult(String) finally reloads the user's image into the pager. The step in between is carried
 * by host.pendingFile: it is set after cropping and cleared only once the local copy is deleted.
 */
package app.listeners;

import android.graphics.Color;
import android.widget.Toast;

import com.app.iblib.R;
import com.app.iblib.activity.FullScreenImageActivity;
import com.app.iblib.view_model.FileCallback;

import app.ui.AppUtils;
import app.ui.BooleanCallback;
import app.ui.MediaFiles;
import app.ui.SessionManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import java.util.Collections;
import java.util.Objects;

public final class FullScreenImageCallback implements BooleanCallback, ActivityResultCallback, FileCallback {

    public final FullScreenImageActivity activity;

    public FullScreenImageCallback(FullScreenImageActivity host) {
        this.activity = host;
    }

    @Override
    public final void onActivityResult(Object cropResult) {
        CropImageView.CropResult result = (CropImageView.CropResult) cropResult;
        var host = activity;
        // A null error means the crop succeeded, so the original picked file is deleted and only
        // the cropped content URI is used.
        if (result.getError() == null) {
            MediaFiles.deleteUriFile(host.activity, result.getOriginalUri());
            // The prepared file is kept on the host so that onResult(String) can delete it after
            // the upload.
            host.pendingFile = MediaFiles.prepareUploadFile(host.activity, result.getUriContent(), 2.0F, 2.0F);
            // The upload only starts if a file was produced and it is an image; otherwise nothing
            // more happens and pendingFile stays as it is.
            if (host.pendingFile != null && host.pendingFile.getFile() != null && host.pendingFile.isImage())
                host.viewModel.shareFiles(host.activity, Collections.singletonList(host.pendingFile), null, "iUser", new FullScreenImageCallback(host));
        } else if (result.getError() != null && !Objects.equals(result.getError().getMessage(), "crop: cropping has been cancelled by the user"))
            Toast.makeText(host.activity, result.getError().getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResult(boolean givePermission) {
        var host = activity;
        // A denied permission does nothing at all.
        if (givePermission) {
            // Configure and launch the profile picture cropper
            var options = new CropImageOptions();
            options.showCropOverlay = true;
            options.autoZoomEnabled = true;
            options.guidelines = CropImageView.Guidelines.ON;
            options.borderLineThickness = 5f;
            options.borderLineColor = options.borderCornerColor = options.guidelinesColor = Color.DKGRAY;
            options.showIntentChooser = true;
            options.intentChooserTitle = "Pick Profile Picture From";
            options.activityTitle = "Edit Profile Picture";
            options.toolbarColor = ContextCompat.getColor(host.activity, R.color.accent_iOS);
            // No source URI is given, so with showIntentChooser set the user picks where the image
            // comes from.
            host.permissionLauncher.launch(new CropImageContractOptions(null, options));
        }
    }

    @Override
    public final void onResult(String result) {
        var host = activity;
        // An empty result skips the refresh and leaves pendingFile in place.
        if (AppUtils.isNotEmpty(result)) {
            var session = SessionManager.createPreferences(host.activity);
            var contact = AppUtils.fetchUser(session.getUser().getUserName(), true);
            // If the current user cannot be fetched, this throws before the image list is changed.
            Objects.requireNonNull(contact);
            // The list ends up with exactly one entry, the user's image path, and the adapter is
            // then pointed at this same list object.
            host.imageList.clear();
            host.imageList.add(contact.imagePath);
            var mAdapter = host.adapter;
            mAdapter.items = host.imageList;
            mAdapter.notifyDataSetChanged();
            // Position 0 is the only item after the reset.
            host.binding.recyclerView.scrollToPosition(0);
            // pendingFile is cleared only if deleting the local file reports success.
            if (host.pendingFile != null && MediaFiles.deleteLocalFile(host.activity, host.pendingFile))
                host.pendingFile = null;
        }
    }

}
