package video;

import com.giphy.sdk.core.models.Media;

/**
 * Stand-in for the Giphy UI SDK's video player (its GPHVideoPlayer; com.giphy.sdk:ui, which no
 * registry serves), under the name the app's GIF preview popup uses. The player itself comes from
 * the factory the app sets (ui.UiSettings.videoPlayerFactory); the preview loads a media into it
 * and releases it when the preview closes (app.gif.popup.DismissHandler kind 1).
 */
public abstract class VideoPlayer {
    /** Loads the media into the player, playing it at once when play is set. */
    public abstract void load(Media media, boolean play);

    public abstract void release();

    /**
     * The static form of load that R8 left for a call with default arguments: extra and defaults
     * stand for the arguments the caller leaves at their defaults, which this player has none of.
     */
    public static void load(VideoPlayer player, Media media, boolean play, Object extra, int defaults) {
        player.load(media, play);
    }
}
