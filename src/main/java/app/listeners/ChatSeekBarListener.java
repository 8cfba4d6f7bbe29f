/*
 * Moves the chat activity's media player to the position the user drags the seek bar to.
 */
package app.listeners;

import android.widget.SeekBar;

import com.app.iblib.activity.MessageChatActivity;

public final class ChatSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MessageChatActivity activity;

    public ChatSeekBarListener(final MessageChatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
        // Only changes made by the user seek, so progress the code sets on the bar while playing
        // isn't fed back into the player.
        if (b) {
            this.activity.player.seekTo(n);
        }
    }
    
    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }
    
    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
