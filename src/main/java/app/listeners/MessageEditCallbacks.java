/*
 * Gathers the group edit screen's callbacks in one class, with kind choosing the behavior where a
 * method has more than one. Removing a contact updates the participant count. Activity results
 * either upload a cropped group photo (kind 2) or take the participant list chosen on another
 * screen (any other kind). A true permission result opens the image cropper through
 * galleryLauncher, and onRequestReady draws a prepared image into the photo view.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import app.dialogs.DialogHelper;
import app.ui.BooleanCallback;
import app.ui.ImageCallback;
import app.ui.ImageRequestBuilder;
import app.ui.MediaFiles;
import app.ui.list.ContactSelectListener;
import com.app.iblib.activity.MessageEditDetailsActivity;
import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelLocalFile;
import com.app.iblib.view_model.FileSharingViewModel;

import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

public final class MessageEditCallbacks implements ImageCallback, ActivityResultCallback, ContactSelectListener, BooleanCallback {
    public final MessageEditDetailsActivity activity;
    /**
     * Picks the branch in onActivityResult and onRequestReady; onContactSelected and onResult
     * ignore it.
     */
    public final int kind;

    public MessageEditCallbacks(MessageEditDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onContactSelected(ModelContact item) {
        // Removal relies on ModelContact equality, and the label is then rewritten from the new
        // size, e.g. four members becoming three shows "Participants : 3".
        activity.members.remove(item);
        activity.hintView.setText(String.format(Locale.ENGLISH, "Participants : %d", activity.members.size()));
    }

    @Override
    public void onActivityResult(Object result) {
        MessageEditDetailsActivity activity = this.activity;
        switch (kind) {
            case 2: {
                CropImageView.CropResult r = (CropImageView.CropResult) result;
                int i = MessageEditDetailsActivity.DEFAULT_INDEX;
                activity.getClass();
                // On success the originally picked file is deleted first, and the cropped content
                // is then prepared for upload with the two 2.0f arguments.
                if (r.getError() == null) {
                    MediaFiles.deleteUriFile(activity.activity, r.getOriginalUri());
                    ModelLocalFile f = MediaFiles.prepareUploadFile(activity.activity, r.getUriContent(), 2.0f, 2.0f);
                    // Only a prepared file that exists and is an image is shared. It goes to the
                    // current group's id with the "iGroups" argument and a DialogHelper built with
                    // 6 and the file.
                    if (f != null && f.getFile() != null && f.isImage()) {
                        FileSharingViewModel.shareFiles(activity.activity, Collections.singletonList(f), activity.groupInfo.getId(), "iGroups", new DialogHelper(activity, 6, f));
                    }
                } else {
                    Throwable e = r.getError();
                    // A cancellation by the user is recognised by its exact message and stays
                    // silent; any other error message is shown as a toast.
                    if (e != null && !Objects.equals(e.getMessage(), "crop: cropping has been cancelled by the user")) {
                        Toast.makeText(activity.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            default: {
                ActivityResult r = (ActivityResult) result;
                int i = MessageEditDetailsActivity.DEFAULT_INDEX;
                activity.getClass();
                // Only result code -1, which is Activity.RESULT_OK, is handled. The returned
                // Intent is then required to be non-null, and requireNonNull throws if it is
                // missing.
                if (r.getResultCode() == -1) {
                    Intent data = r.getData();
                    Objects.requireNonNull(data);
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The returned list replaces members and is also set as the adapter's
                        // items, so both refer to the same list object and later removals change
                        // what the adapter holds.
                        activity.members = extras.getParcelableArrayList("selectedContacts");
                        activity.membersAdapter.items = activity.members;
                        activity.membersAdapter.notifyDataSetChanged();
                        activity.hintView.setText(String.format(Locale.ENGLISH, "Participants : %d", activity.members.size()));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onRequestReady(ImageRequestBuilder loader) {
        MessageEditDetailsActivity activity = this.activity;
        switch (kind) {
            // Both kinds fit the image centred in the same photo view.
            case 0: {
                int i = MessageEditDetailsActivity.DEFAULT_INDEX;
                activity.getClass();
                loader.fitCenter()
                        .into((ImageView) activity.binding.photoView);
                break;
            }
            default: {
                int i = MessageEditDetailsActivity.DEFAULT_INDEX;
                activity.getClass();
                loader.fitCenter()
                        .into((ImageView) activity.binding.photoView);
                break;
            }
        }
    }

    @Override
    public void onResult(boolean result) {
        int i = MessageEditDetailsActivity.DEFAULT_INDEX;
        MessageEditDetailsActivity activity = this.activity;
        activity.getClass();
        // A true result sets the cropper up with auto zoom, an overlay, guidelines, dark grey
        // borders and a source chooser; a false result does nothing.
        if (result) {
            CropImageOptions options = new CropImageOptions();
            options.autoZoomEnabled = true;
            options.showCropOverlay = true;
            options.guidelines = CropImageView.Guidelines.ON;
            options.borderLineThickness = 5.0f;
            options.borderLineColor = Color.DKGRAY;
            options.guidelinesColor = Color.DKGRAY;
            options.borderCornerColor = Color.DKGRAY;
            options.showIntentChooser = true;
            options.intentChooserTitle = "Pick Profile Picture From";
            options.activityTitle = "Edit Profile Picture";
            options.toolbarColor = ContextCompat.getColor(activity.activity, 2131099812);
            // No source Uri is given, so the image is picked through the chooser enabled above.
            activity.galleryLauncher.launch(new CropImageContractOptions(null, options));
        }
    }
}
