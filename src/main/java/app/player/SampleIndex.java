/*
 * Holds a track with parallel per-entry arrays of equal length, and finds the first entry at or
 * after a time whose flags have bit 0 set.
 */
package app.player;

import androidx.media3.extractor.mp4.Track;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class SampleIndex {
    public final int[] flags;
    public final int attr;
    public final Track holder;
    public final long[] itemIndex;
    public final long[] itemPadding;
    public final long itemSize;
    public final int[] itemWidth;
    public final int itemCount;

    public SampleIndex(Track holder, long[] itemIndex, int[] itemWidth, int attr, long[] itemPadding, int[] flags, long itemSize) {
        // These checks reject itemWidth, itemIndex or flags arrays whose length differs from
        // itemPadding's.
        Assertions.checkArgument(itemWidth.length == itemPadding.length);
        Assertions.checkArgument(itemIndex.length == itemPadding.length);
        Assertions.checkArgument(flags.length == itemPadding.length);
        this.holder = holder;
        this.itemIndex = itemIndex;
        this.itemWidth = itemWidth;
        this.attr = attr;
        this.itemPadding = itemPadding;
        this.flags = flags;
        this.itemSize = itemSize;
        this.itemCount = itemIndex.length;
        if (flags.length > 0) {
            // mark the last entry
            int last = flags[flags.length - 1];
            // The caller's flags array itself is changed, not a copy.
            flags[flags.length - 1] = last | 536870912;
        }
    }

    // Index of the first entry at or after the given time whose flags have bit 0 set, or -1.
    public final int syncSampleIndex(long time) {
        // itemPadding must be ascending for the search. Because stayInBounds is false, a time past
        // every entry starts the scan at the array length and gives -1. For itemPadding
        // {0,100,200}, flags {1,0,1} and time 50, the scan starts at 1 and returns 2.
        int start = Util.binarySearchCeil(this.itemPadding, time, true, false);
        for (int index = start; index < this.itemPadding.length; index++) {
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
        }
        return -1;
    }
}
