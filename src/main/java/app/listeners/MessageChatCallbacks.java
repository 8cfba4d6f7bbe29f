/*
 * Gathers the chat screen's callbacks in one object. Picked files become attachments, image
 * requests load the contact avatar, a true admin flag opens the camera cropper, and crop results
 * become attachments. playAudio runs voice-note playback on a single MediaPlayer kept on the
 * activity. It resets the player when a different URI comes in and prepares it asynchronously,
 * then leaves focus and starting to AudioPreparedListener.
 */
package app.listeners;

import android.content.Context;
import android.os.Build;

import com.app.iblib.R;

import app.ui.AppUtils;
import app.ui.BooleanCallback;
import app.ui.FileCallback;
import app.ui.ImageCallback;
import app.ui.ImageRequestBuilder;
import app.ui.MediaFiles;

public final class MessageChatCallbacks implements androidx.activity.result.ActivityResultCallback, BooleanCallback, ImageCallback,
        FileCallback {
    public final com.app.iblib.activity.MessageChatActivity activity;

    public MessageChatCallbacks(com.app.iblib.activity.MessageChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReady(com.app.iblib.model.ModelLocalFile fileInfo) {
        int i = com.app.iblib.activity.MessageChatActivity.NONE;
        // A local file goes in the second argument, and the URI slot is null.
        activity.setAttachment(null, fileInfo);
    }


    public void playAudio(android.net.Uri audioUri, app.binding.MediaControlsBinding itemHolder, boolean isStart) {
        int i = com.app.iblib.activity.MessageChatActivity.NONE;
        var activity = this.activity;
        // Each call builds a new focus listener, which reaches AudioPreparedListener when starting
        // or stopPlayback when stopping.
        android.media.AudioManager audioManager = (android.media.AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        audio.AudioFocusListener listener = new audio.AudioFocusListener(activity, 1, audioManager);
        if (isStart) {
            // The player is created on first use and then kept on the activity across calls.
            if (activity.player == null)
                activity.player = new android.media.MediaPlayer();
            // This compares references, not URI contents. On a switch, the previous row's icon
            // goes back to play before the holder is replaced.
            if (activity.pendingUri != audioUri) {
                activity.player.stop();
                activity.player.reset();

                if (activity.playerHolder != null)
                    com.app.iblib.activity.MessageChatActivity.updatePlayerView(R.drawable.ic_play, activity.playerHolder);
                activity.pendingUri = audioUri;
                activity.playerHolder = itemHolder;
            }

            // The same attributes describe both the player's output and the focus request below.
            android.media.AudioAttributes build = new android.media.AudioAttributes.Builder()
                    .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
                    .build();
            try {
                activity.player.setAudioAttributes(build);
                // An IOException is only printed, and the method still goes on to attach the
                // listeners.
                activity.player.setDataSource(activity.self, audioUri);
                activity.player.prepareAsync();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }

            android.media.AudioFocusRequest request = null;
            // AudioFocusRequest exists only from API 26. On older versions request stays null, and
            // AudioPreparedListener uses the stream-based call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                request = new android.media.AudioFocusRequest.Builder(android.media.AudioManager.AUDIOFOCUS_GAIN).
                        setAudioAttributes(build).setOnAudioFocusChangeListener(listener).build();

            activity.player.setOnPreparedListener(new AudioPreparedListener(activity, request, audioManager, listener));
            ((android.widget.SeekBar) activity.playerHolder.D).setOnSeekBarChangeListener(new ChatSeekBarListener(activity));
        } else {
            // A false isStart stops playback through the activity, which is given the manager and
            // the newly made listener.
            activity.stopPlayback(audioManager, listener);
        }
    }

    @Override
    public void onRequestReady(ImageRequestBuilder requestBuilder) {
        int i = com.app.iblib.activity.MessageChatActivity.NONE;
        var activity = this.activity;
        // The avatar is drawn with a circular crop.
        requestBuilder.circleCrop().into(activity.contactAvatar);
    }

    @Override
    public void onResult(boolean isAdmin) {
        int i = com.app.iblib.activity.MessageChatActivity.NONE;
        var activity = this.activity;
        // A false flag opens nothing.
        if (isAdmin)
        {
            com.canhub.cropper.CropImageOptions options = new com.canhub.cropper.CropImageOptions();
            options.showCropOverlay = true;
            options.guidelines = com.canhub.cropper.CropImageView.Guidelines.ON;
            options.borderLineThickness = 5.0F;
            options.borderLineColor = android.graphics.Color.DKGRAY;
            options.borderCornerColor = android.graphics.Color.DKGRAY;
            options.guidelinesColor = android.graphics.Color.DKGRAY;
            // With the chooser off and the gallery excluded, the cropper takes its image from the
            // camera.
            options.showIntentChooser = false;
            options.imageSourceIncludeGallery = false;
            java.time.ZoneId zone = AppUtils.indiaZone;
            options.toolbarColor = androidx.core.content.ContextCompat.getColor(activity.self, R.color.background_color);

            // The source URI is null, so the cropper obtains the image itself under these options.
            com.canhub.cropper.CropImageContractOptions request = new com.canhub.cropper.CropImageContractOptions(null, options);
            activity.cameraLauncher.launch(request);
        }
    }

    @Override
    public void onActivityResult(Object crop) {
        com.canhub.cropper.CropImageView.CropResult result = (com.canhub.cropper.CropImageView.CropResult) crop;
        int i = com.app.iblib.activity.MessageChatActivity.NONE;
        var activity = this.activity;

        Throwable error = result.getError();
        // On success the uncropped original file is deleted and only the cropped URI is attached.
        // A user cancellation arrives as an error with a fixed message and is silenced, while any
        // other error is toasted.
        if (error == null) {
            MediaFiles.deleteUriFile(activity.self, result.getOriginalUri());
            activity.setAttachment(result.getUriContent(), null);
        } else if (error != null && !java.util.Objects.equals(error.getMessage(), "crop: cropping has been cancelled by the user"))
            android.widget.Toast.makeText(activity.self, error.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
    }
}
