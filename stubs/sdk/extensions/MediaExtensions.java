package extensions;

import com.giphy.sdk.core.models.Media;

/**
 * Stand-in for the Giphy UI SDK's media helpers (com.giphy.sdk:ui, which no registry serves),
 * under the name the app's GIF preview popup uses. A media is a video when its type says so; the
 * served Giphy core (1.0.2) has only the gif and sticker types, so none of its media is one.
 */
public final class MediaExtensions {
    private MediaExtensions() {
    }

    public static boolean isVideo(Media media) {
        return media.getType() != null && "video".equals(media.getType().name());
    }
}
