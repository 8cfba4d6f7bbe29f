package ui;

import android.graphics.Color;

import kotlin.jvm.functions.Function3;

import video.VideoPlayer;
import video.VideoPlayerView;

/**
 * Stand-in for the Giphy UI SDK's settings (com.giphy.sdk:ui, which no registry serves), under the
 * name the app's GIF preview popup uses: the colour theme its views take, and the factory that
 * makes a video player for a player view (none until the app sets one).
 */
public final class UiSettings {
    public static Theme theme = new Theme(Color.WHITE, 0x99000000, Color.BLACK);
    public static Function3<VideoPlayerView, Boolean, Boolean, VideoPlayer> videoPlayerFactory;

    private UiSettings() {
    }

    /** The colours of a theme: card background, the dimming overlay behind it, and text. */
    public static final class Theme {
        private final int backgroundColor;
        private final int overlayColor;
        private final int textColor;

        public Theme(int backgroundColor, int overlayColor, int textColor) {
            this.backgroundColor = backgroundColor;
            this.overlayColor = overlayColor;
            this.textColor = textColor;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public int getOverlayColor() {
            return overlayColor;
        }

        public int getTextColor() {
            return textColor;
        }
    }
}
