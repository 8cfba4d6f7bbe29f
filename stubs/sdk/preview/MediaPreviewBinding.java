package preview;

import android.view.View;
import android.widget.TextView;

import com.app.iblib.R;
import com.giphy.sdk.ui.views.GPHMediaView;
import com.giphy.sdk.ui.views.GifView;

import video.VideoPlayerView;

/**
 * Stand-in for the view binding of the Giphy UI SDK's media preview dialog (com.giphy.sdk:ui, which
 * no registry serves), under the name the app's GIF preview popup uses: the popup binds its views
 * by their ids (res/values/ids_gif_preview.xml), and clears the binding when it closes
 * (app.gif.popup.DismissHandler kind 1).
 */
public final class MediaPreviewBinding {
    public final View background;
    public final View overlay;
    public final View container;
    public final View userContainer;
    public final GifView userAvatar;
    public final TextView userName;
    public final GPHMediaView mediaView;
    public final VideoPlayerView videoPlayerView;
    public final View mediaButton;
    public final TextView mediaLabel;
    public final View mediaIdButton;
    public final TextView mediaIdLabel;
    public final View openGiphyButton;
    public final TextView openGiphyLabel;

    private MediaPreviewBinding(View root) {
        background = root.findViewById(R.id.gif_preview_background);
        overlay = root.findViewById(R.id.gif_preview_overlay);
        container = root.findViewById(R.id.gif_preview_container);
        userContainer = root.findViewById(R.id.gif_preview_user_container);
        userAvatar = root.findViewById(R.id.gif_preview_user_avatar);
        userName = root.findViewById(R.id.gif_preview_user_name);
        mediaView = root.findViewById(R.id.gif_preview_media_view);
        videoPlayerView = root.findViewById(R.id.gif_preview_video_player);
        mediaButton = root.findViewById(R.id.gif_preview_media_button);
        mediaLabel = root.findViewById(R.id.gif_preview_media_label);
        mediaIdButton = root.findViewById(R.id.gif_preview_media_id_button);
        mediaIdLabel = root.findViewById(R.id.gif_preview_media_id_label);
        openGiphyButton = root.findViewById(R.id.gif_preview_open_button);
        openGiphyLabel = root.findViewById(R.id.gif_preview_open_label);
    }

    public static MediaPreviewBinding bind(View root) {
        return new MediaPreviewBinding(root);
    }
}
