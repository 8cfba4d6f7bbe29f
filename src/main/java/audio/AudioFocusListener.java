package audio;

import android.media.AudioManager;

import com.app.iblib.activity.MessageChatActivity;

/**
 * Audio focus listener of a chat audio message. Kind 1 stops the playback when the focus is lost
 * for good, which releases the focus and resets the player view.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int kind;
    public final MessageChatActivity activity;
    public final AudioManager audioManager;

    public AudioFocusListener(MessageChatActivity activity, int kind, AudioManager audioManager) {
        this.kind = kind;
        this.activity = activity;
        this.audioManager = audioManager;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        switch (kind) {
            default:
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    activity.stopPlayback(audioManager, this);
                }
                break;
        }
    }
}
