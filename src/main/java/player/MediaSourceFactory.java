package player;

import androidx.media3.exoplayer.source.MediaSource;

import androidx.media3.common.MediaItem;
import androidx.media3.extractor.text.SubtitleParser;

/**
 * Creates one MediaSource per media item. Both hooks default to doing nothing.
 */
public interface MediaSourceFactory {
    MediaSource createMediaSource(MediaItem mediaItem);

    default void onMetadata(SubtitleParser.Factory metadata) {
    }

    default void onPlayWhenReadyChanged(boolean isPlaying) {
    }
}
