/*
 * Holds the media control views of a chat message and builds them from an inflated view. bind
 * looks up each child by id in a fixed order and the constructor stores them under short names,
 * with the seek bar also stored under a second name. The first view that cannot be found stops the
 * lookup with an exception naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.iblib.R;

/**
 * Binding of the media controls included in a chat message: play/pause button (r), download or
 * cancel button (y), file type icon (B), file row (C), audio seek bar (D) and file name or
 * progress text (E).
 */
public final class MediaControlsBinding implements ViewBinding {
    public final View root;
    public final View r;
    public final View y;
    public final View B;
    public final View C;
    public final View D;
    public final View E;
    /** The seek bar (D), under the name the playback listeners read. */
    public final View seekBar;

    public MediaControlsBinding(View root, ImageView r, ImageView y, ImageView B, LinearLayout C, SeekBar D,
            TextView E) {
        this.root = root;
        this.r = r;
        this.y = y;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.seekBar = D;
    }

    /**
     * Each lookup runs only after the previous view was found, so at most one failing id is
     * reached and the later lookups are skipped.
     */
    public static MediaControlsBinding bind(View view) {
        // id always holds the id of the lookup in progress, so when a lookup returns null the
        // exception below names exactly that view; for example, a missing seek bar leaves id at
        // R.id.seek_bar.
        int id = R.id.playButton;
        ImageView playButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (playButton != null) {
            id = R.id.download_button;
            ImageView downloadButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (downloadButton != null) {
                id = R.id.file_icon;
                ImageView fileIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (fileIcon != null) {
                    id = R.id.file_layout;
                    LinearLayout fileLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (fileLayout != null) {
                        id = R.id.seek_bar;
                        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, id);
                        if (seekBar != null) {
                            id = R.id.file_name;
                            TextView fileName = (TextView) ViewBindings.findChildViewById(view, id);
                            if (fileName != null) {
                                return new MediaControlsBinding(view, playButton, downloadButton, fileIcon,
                                        fileLayout, seekBar, fileName);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
