/*
 * Groups a track with its sample index, a track output and a byte count.
 */
package app.player;

import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.TrueHdSampleRechunker;
import androidx.media3.extractor.mp4.Track;

public final class TrackHolder {
    public int bufferedBytes;
    public final Track format;
    public final TrueHdSampleRechunker hdParser;
    public final SampleIndex chunkIndex;
    public final TrackOutput seekData;

    public TrackHolder(Track format, SampleIndex chunkIndex, TrackOutput seekData) {
        this.format = format;
        this.chunkIndex = chunkIndex;
        this.seekData = seekData;
        // A TrueHD rechunker exists only for audio/true-hd tracks, and hdParser is null for every
        // other track. Calling equals on the literal tolerates a null MIME type.
        this.hdParser = "audio/true-hd".equals(format.format.sampleMimeType) ? new TrueHdSampleRechunker() : null;
    }
}
