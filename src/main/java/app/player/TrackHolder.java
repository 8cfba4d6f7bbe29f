package app.player;

import Q0.J_2;

/**
 * Holds a track's format, its chunk index and seek data.
 */
public final class TrackHolder {
    public int bufferedBytes;
    public final PaymentHolder format;
    public final J_2 hdParser;
    public final SampleIndex chunkIndex;
    public final s7.t_2 seekData;

    public TrackHolder(PaymentHolder format, SampleIndex chunkIndex, s7.t_2 seekData) {
        this.format = format;
        this.chunkIndex = chunkIndex;
        this.seekData = seekData;
        // The parser exists only for audio/true-hd, so callers must handle null.
        this.hdParser = "audio/true-hd".equals(format.format.J) ? new J_2(1) : null;
    }
}
