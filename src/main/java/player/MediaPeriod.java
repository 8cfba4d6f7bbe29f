package player;

import D0.i0_2;

import K0.W_2;
import K0.X_2;
import K0.c0_2;

import M0.q_2;

/**
 * Period contract: prepare is passed the SourceCallback that later receives onPrepared for this
 * period.
 */
public interface MediaPeriod extends X_2 {
    long readDiscontinuity();

    void maybeThrowError();

    c0_2 getTrackGroups();

    void prepare(SourceCallback callback, long positionUs);

    void discardBuffer(long positionUs);

    long getAdjustedSeekPosition(long positionUs, i0_2 seekParameters);

    long selectTracks(q_2[] selections, boolean[] retainFlags, W_2[] streams, boolean[] resetFlags, long positionUs);

    long seekTo(long positionUs);
}
