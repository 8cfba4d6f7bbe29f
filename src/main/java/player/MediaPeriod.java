/*
 * Declares what a player calls on one period of media: prepare it with a SourceCallback, select
 * tracks, seek and discard buffered data. Because it extends SequenceableLoader, a MediaPeriod can
 * also be passed to SourceCallback.onLoaderUpdate.
 */
package player;

import androidx.media3.exoplayer.SeekParameters;

import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.SequenceableLoader;
import androidx.media3.exoplayer.source.TrackGroupArray;

import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

public interface MediaPeriod extends SequenceableLoader {
    long readDiscontinuity();

    void maybeThrowError();

    TrackGroupArray getTrackGroups();

    void prepare(SourceCallback callback, long positionUs);

    void discardBuffer(long positionUs);

    long getAdjustedSeekPosition(long positionUs, SeekParameters seekParameters);

    long selectTracks(ExoTrackSelection[] selections, boolean[] retainFlags, SampleStream[] streams, boolean[] resetFlags, long positionUs);

    long seekTo(long positionUs);
}
