/*
 * Once a MediaPlayer finishes preparing, requests audio focus and starts chat playback only if
 * focus is granted. On Android O and later, when a focus request was supplied, the request object
 * is used. Otherwise the code falls back to the older stream-based call with the focus listener.
 */
package app.listeners;

import android.os.Build;

public final class AudioPreparedListener implements android.media.MediaPlayer.OnPreparedListener {
    public final android.media.AudioFocusRequest focusRequest;
    public final com.app.iblib.activity.MessageChatActivity activity;
    public final audio.AudioFocusListener focusListener;
    public final android.media.AudioManager audioManager;


    public AudioPreparedListener(com.app.iblib.activity.MessageChatActivity activity, android.media.AudioFocusRequest request, android.media.AudioManager audioManager, audio.AudioFocusListener focusListener) {
        this.activity = activity;
        this.focusRequest = request;
        this.audioManager = audioManager;
        this.focusListener = focusListener;
    }

    @Override
    public void onPrepared(android.media.MediaPlayer mediaPlayer) {
        android.media.AudioFocusRequest focusRequest = this.focusRequest;

        int audioFocusResult;
        int i = com.app.iblib.activity.MessageChatActivity.NONE;
        var activity = this.activity;


        var audioManager = this.audioManager;
        var listener = this.focusListener;
        // The three-argument form serves older platforms or a missing request, and asks for full
        // gain on the music stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && focusRequest != null)
            audioFocusResult = audioManager.requestAudioFocus(focusRequest);
        else audioFocusResult = audioManager.requestAudioFocus(listener,
                android.media.AudioManager.STREAM_MUSIC,
                android.media.AudioManager.AUDIOFOCUS_GAIN);

        // If focus is denied or delayed, playback does not start and the prepared player waits.
        if (audioFocusResult == android.media.AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
            activity.startPlayback(audioManager, listener);
    }
}
