/*
 * Steps through the samples and runs held in a SampleTable and writes per-sample encryption data
 * for one track to a TrackOutput. The constructor sends the track format to the output once and
 * then resets. next advances the sample and run counters, and writeEncryption asks
 * currentEncryption whether the current sample has anything to write. While active is false, next
 * returns false and no encryption bytes are written.
 */
package app.player;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.mp4.TrackEncryptionBox;

public final class SampleWriter {
    public int currentSample;
    public int runSample;
    public int currentRun;
    public int outputCount;
    public boolean active;
    public final TrackOutput output;
    public SampleIndex sampleIndex;
    public SampleDefaults defaults;
    public final SampleTable sampleTable;
    public final ParsableByteArray sampleData;
    public final ParsableByteArray scratch;
    public final ParsableByteArray sampleBuffer;

    public SampleWriter(TrackOutput output, SampleIndex sampleIndex, SampleDefaults defaults) {
        this.output = output;
        this.sampleIndex = sampleIndex;
        this.defaults = defaults;
        // Kind 1 gives the table a media3 ParsableByteArray, which matches the casts of
        // table.buffer in writeEncryption.
        this.sampleTable = new SampleTable(1);
        this.sampleData = new ParsableByteArray();
        // scratch holds the single signal byte written before each IV.
        this.scratch = new ParsableByteArray(1);
        this.sampleBuffer = new ParsableByteArray();
        this.sampleIndex = sampleIndex;
        this.defaults = defaults;
        output.format(sampleIndex.holder.format);
        reset();
    }

    public final TrackEncryptionBox currentEncryption() {
        boolean isActive = this.active;
        TrackEncryptionBox info = null;
        if (!isActive) {
            return null;
        }
        SampleTable table = this.sampleTable;
        // The header is cast to SampleDefaults. A box in encryptionOverride takes priority over
        // the track's box for that description index, and a box that is absent or not encrypted
        // yields null.
        int descriptionIndex = ((SampleDefaults) table.header).descriptionIndex;
        TrackEncryptionBox override = (TrackEncryptionBox) table.encryptionOverride;
        if (override == null) {
            Track infos = this.sampleIndex.holder;
            if (infos != null) {
                info = infos.getSampleDescriptionEncryptionBox(descriptionIndex);
            }
        } else {
            info = override;
        }
        if (info == null || !info.isEncrypted) {
            return null;
        }
        return info;
    }

    // Advances to the next sample; returns false when the current run is finished.
    public final boolean next() {
        // currentSample rises even when inactive. runSample is compared with
        // sampleFlags[currentRun] as the run's sample count; when it reaches that count, the run
        // advances and runSample restarts at 0.
        this.currentSample++;
        if (!active) {
            return false;
        }
        int sampleInRun = ++runSample;
        int[] runSampleCounts = sampleTable.sampleFlags;
        int run = this.currentRun;
        if (sampleInRun == runSampleCounts[run]) {
            this.currentRun = run + 1;
            runSample = 0;
            return false;
        }
        return true;
    }

    public final int writeEncryption(int sampleSize, int clearSize) {
        TrackEncryptionBox info = currentEncryption();
        if (info == null) {
            return 0;
        }
        SampleTable table = this.sampleTable;
        int ivSize = info.perSampleIvSize;
        // A nonzero per-sample IV size reads that many bytes from the table buffer at its current
        // position, ahead of any subsample entries in the same buffer. A size of zero switches to
        // the box's default IV, whose length then becomes the size.
        ParsableByteArray ivData = ivSize != 0 ? (ParsableByteArray) table.buffer : sampleBuffer;
        if (ivSize == 0) {
            byte[] defaultIv = info.defaultInitializationVector;
            int length = defaultIv.length;
            ParsableByteArray buffer = this.sampleBuffer;
            buffer.reset(defaultIv, length);
            ivSize = defaultIv.length;
            ivData = buffer;
        }
        int sample = this.currentSample;
        boolean hasSubsamples = table.hasSubsamples && table.subsampleFlags[sample];
        boolean writeExtra = hasSubsamples || clearSize != 0;
        ParsableByteArray signal = this.scratch;
        byte[] signalBytes = signal.getData();
        // The signal byte is the IV size with the top bit set when subsample data follows, so an
        // 8-byte IV with subsamples gives 136. The byte counts toward the return value, so that IV
        // alone returns 9.
        signalBytes[0] = (byte) (ivSize | (writeExtra ? 128 : 0));
        signal.setPosition(0);
        TrackOutput output = this.output;
        output.sampleData(signal, 1);
        int written = ivSize + 1;
        output.sampleData(ivData, ivSize);
        if (!writeExtra) {
            return written;
        }
        ParsableByteArray extra = this.sampleData;
        if (!hasSubsamples) {
            // Writes one entry: a count of 1, clearSize as 2 big-endian bytes, then sampleSize as 4
            // big-endian bytes.
            extra.reset(8);
            byte[] data = extra.getData();
            data[0] = 0;
            data[1] = 1;
            data[2] = (byte) ((clearSize >> 8) & 255);
            data[3] = (byte) (clearSize & 255);
            data[4] = (byte) ((sampleSize >> 24) & 255);
            data[5] = (byte) ((sampleSize >> 16) & 255);
            data[6] = (byte) ((sampleSize >> 8) & 255);
            data[7] = (byte) (sampleSize & 255);
            output.sampleData(extra, 8);
            return written + 8;
        }
        ParsableByteArray subsamples = (ParsableByteArray) table.buffer;
        // The count is read and the position moved back two bytes so the copy includes it: 2
        // entries give 2*6+2 = 14 bytes.
        int count = subsamples.readUnsignedShort();
        subsamples.skipBytes(-2);
        int length = (count * 6) + 2;
        if (clearSize != 0) {
            extra.reset(length);
            byte[] data = extra.getData();
            subsamples.readBytes(data, 0, length);
            // clearSize is added to the first entry's 16-bit clear byte count, so 100 plus 10
            // becomes 110; only the low 16 bits are kept.
            int adjusted = clearSize + (((data[2] & 255) << 8) | (data[3] & 255));
            data[2] = (byte) ((adjusted >> 8) & 255);
            data[3] = (byte) (adjusted & 255);
        } else {
            extra = subsamples;
        }
        output.sampleData(extra, length);
        return written + length;
    }

    public final void reset() {
        // Clears counters and flags only; the table's arrays and buffer keep their contents.
        SampleTable table = this.sampleTable;
        table.runCount = 0;
        table.nextTime = 0L;
        table.nextTimeSet = false;
        table.hasSubsamples = false;
        table.dataLoaded = false;
        table.encryptionOverride = null;
        this.currentSample = 0;
        this.currentRun = 0;
        this.runSample = 0;
        this.outputCount = 0;
        this.active = false;
    }
}
