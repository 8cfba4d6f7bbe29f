package player;

import K0.a_2;

import w0.y_2;

/**
 * Creates one a_2 per media item. Both hooks default to doing nothing.
 */
public interface MediaSourceFactory {
    a_2 createMediaSource(y_2 mediaItem);

    default void onMetadata(Pa.f_2 metadata) {
    }

    default void onPlayWhenReadyChanged(boolean isPlaying) {
    }
}
