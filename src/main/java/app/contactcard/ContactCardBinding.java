package app.contactcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import app.binding.MediaControlsBinding;

/**
 * Binding of the incoming chat message: player, attachment and avatar images, media controls,
 * and the texts in id order: the message body (held as timeText, which the holder shows the
 * message in), the day header (bodyText), the sender's name and the time (statusText).
 */
public final class ContactCardBinding implements ViewBinding {
    public final View root;
    public final View playerView;
    public final View attachment;
    public final View avatar;
    public final MediaControlsBinding mediaControls;
    public final View bodyText;
    public final View statusText;
    public final View nameText;
    public final View timeText;

    public ContactCardBinding(LinearLayout root, PlayerView playerView, ImageView attachment,
            ImageView avatar, MediaControlsBinding mediaControls, TextView timeText,
            TextView bodyText, TextView nameText, TextView statusText) {
        this.root = root;
        this.playerView = playerView;
        this.attachment = attachment;
        this.avatar = avatar;
        this.mediaControls = mediaControls;
        this.bodyText = bodyText;
        this.statusText = statusText;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
