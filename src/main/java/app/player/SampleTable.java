/*
 * Mutable holder for a set of sample runs: per-sample arrays, run counts, flags, a header and
 * encryption data that other code fills and reads. SampleWriter resets its counters and flags,
 * reads sampleFlags as per-run sample counts, and reads IV and subsample bytes from buffer.
 */
package app.player;

public final class SampleTable {
    public long baseOffset;
    public long dataOffset;
    public int runCount;
    public int sampleCount;
    public boolean hasSubsamples;
    public boolean dataLoaded;
    public long nextTime;
    public boolean nextTimeSet;
    public Object header;
    public Object encryptionOverride;
    public long[] offsets;
    public int[] sampleFlags;
    public int[] sizes;
    public long[] times;
    public boolean[] syncFlags;
    public boolean[] subsampleFlags;
    /**
     * The buffer's type depends on kind, so code casting it must match. Kind 1 gives media3's
     * ParsableByteArray and any other kind gives ExoPlayer 2's.
     */
    public final Object buffer;

    public SampleTable(int kind) {
        // Both kinds start every array empty rather than null; only the buffer class differs.
        switch (kind) {
            case 1:
                this.offsets = new long[0];
                this.sampleFlags = new int[0];
                this.sizes = new int[0];
                this.times = new long[0];
                this.syncFlags = new boolean[0];
                this.subsampleFlags = new boolean[0];
                this.buffer = new androidx.media3.common.util.ParsableByteArray();
                return;
            default:
                this.offsets = new long[0];
                this.sampleFlags = new int[0];
                this.sizes = new int[0];
                this.times = new long[0];
                this.syncFlags = new boolean[0];
                this.subsampleFlags = new boolean[0];
                this.buffer = new com.google.android.exoplayer2.util.ParsableByteArray();
                return;
        }
    }
}
