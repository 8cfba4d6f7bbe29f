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

import compat.ColorUtils;
import cropper.CropMode;
import cropper.CropOptions;
import cropper.CropRequest;
import cropper.CropResult;
import result.ResultCallback;

import java.util.Collections;
import java.util.Objects;

/**
 * One callback serves the permission result, the crop result and the upload result of the profile
 * picture screen.
 */
public final class FullScreenImageCallback implements BooleanCallback, ResultCallback, FileCallback {

    public final FullScreenImageActivity activity;

    public FullScreenImageCallback(FullScreenImageActivity host) {
        this.activity = host;
    }

    @Override
    public final void onActivityResult(Object cropResult) {
        // The argument must be a CropResult. Any other type throws ClassCastException.
        CropResult result = (CropResult) cropResult;
        var host = activity;
        // A user cancel is recognised only by this exact message and shows no toast. Every other
        // error is shown.
        if (result.error == null) {
            // Once the crop succeeds, the picked original is deleted and only the cropped copy is
            // kept.
            MediaFiles.deleteUriFile(host.activity, result.originalUri);
            host.pendingFile = MediaFiles.prepareUploadFile(host.activity, result.croppedUri, 2.0F, 2.0F);
            // An upload starts only for a prepared image that has a backing file. Otherwise
            // nothing happens.
            if (host.pendingFile != null && host.pendingFile.getFile() != null && host.pendingFile.isImage())
                host.viewModel.shareFiles(host.activity, Collections.singletonList(host.pendingFile), null, "iUser", new FullScreenImageCallback(host));
        } else if (result.error != null && !Objects.equals(result.error.getMessage(), "crop: cropping has been cancelled by the user"))
            Toast.makeText(host.activity, result.error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResult(boolean givePermission) {
        var host = activity;
        // When permission is refused, nothing is launched.
        if (givePermission) {
            // Configure and launch the profile picture cropper
            var options = new CropOptions();
            options.showCropOverlay = true;
            options.autoZoomEnabled = true;
            options.guidelines = CropMode.ON;
            options.borderThickness = 5f;
            // The chained assignment gives the border, the corners and the guidelines one colour.
            options.borderColor = options.cornerColor = options.guidelineColor = Color.DKGRAY;
            options.showChooser = true;
            options.chooserTitle = "Pick Profile Picture From";
            options.title = "Edit Profile Picture";
            options.toolbarColor = ColorUtils.getColor(host.activity, R.color.accent_iOS);
            host.permissionLauncher.launch(new CropRequest(options));
        }
    }

    @Override
    public final void onResult(String result) {
        var host = activity;
        // An empty upload result leaves the screen unchanged.
        if (AppUtils.isNotEmpty(result)) {
            var session = SessionManager.getInstance(host.activity);
            // The user is fetched again to read the new photoUrl. requireNonNull throws if no user
            // is returned.
            var contact = AppUtils.fetchUser(session.getUser().getUserName(), true);
            Objects.requireNonNull(contact);
            // The list is reduced to exactly one item, the current photo.
            host.imageList.clear();
            host.imageList.add(contact.photoUrl);
            var mAdapter = host.adapter;
            mAdapter.items = host.imageList;
            mAdapter.notifyDataSetChanged();
            host.binding.recyclerView.scrollToPosition(0);
            // pendingFile is cleared only when the local copy was actually deleted.
            if (host.pendingFile != null && MediaFiles.deleteLocalFile(host.activity, host.pendingFile))
                host.pendingFile = null;
        }
    }

}
