/*
 * Runs when a chat audio MediaPlayer finishes and undoes what playback set up. It gives up the
 * audio focus tied to the shared AudioFocusListener, redraws the activity's player holder,
 * detaches its seek-bar listener and stops the progress timer, working directly on the activity's
 * playerHolder and playbackTimer fields.
 */
package app.listeners;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.app.iblib.activity.MessageChatActivity;

import audio.AudioFocusListener;

import java.util.Timer;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

    public final MessageChatActivity activity;
    public final AudioManager audioManager;
    public final AudioFocusListener focusListener;

    public AudioCompletionListener(MessageChatActivity activity, AudioManager audioManager, AudioFocusListener focusListener) {
        this.activity = activity;
        this.audioManager = audioManager;
        this.focusListener = focusListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        int i = MessageChatActivity.NONE;

        // Release audio focus, reset the player view and stop the progress timer.
        audioManager.abandonAudioFocus(focusListener);
        MessageChatActivity.updatePlayerView(2131231119, activity.playerHolder);
        ((SeekBar) activity.playerHolder.seekBar).setOnSeekBarChangeListener(null);

        // A cancelled Timer cannot schedule again, so the field is cleared after cancelling; the
        // null check skips playback that had no timer.
        Timer playbackTimer = activity.playbackTimer;
        if (playbackTimer != null) {
            playbackTimer.cancel();
            activity.playbackTimer = null;
        }
    }
}
