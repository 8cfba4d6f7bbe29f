package video;

/**
 * Stand-in for the Giphy UI SDK's video player (its GPHVideoPlayer; com.giphy.sdk:ui, which no
 * registry serves), under the name the app's GIF preview popup uses. The player itself comes from
 * the factory the app sets (ui.UiSettings.videoPlayerFactory); the app only releases it when the
 * preview closes (app.gif.popup.DismissHandler kind 1).
 */
public abstract class VideoPlayer {
    public abstract void release();
}
