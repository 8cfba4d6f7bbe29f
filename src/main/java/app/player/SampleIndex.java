package app.player;

import l8.y_2;

public final class SampleIndex {
    public final int[] flags;
    public final int attr;
    public final PaymentHolder holder;
    public final long[] itemIndex;
    public final long[] itemPadding;
    public final long itemSize;
    public final int[] itemWidth;
    public final int itemCount;

    public SampleIndex(PaymentHolder holder, long[] itemIndex, int[] itemWidth, int attr, long[] itemPadding, int[] flags, long itemSize) {
        // These compare every array's length against itemPadding.
        l8.a_2.g(itemWidth.length == itemPadding.length);
        l8.a_2.g(itemIndex.length == itemPadding.length);
        l8.a_2.g(flags.length == itemPadding.length);
        this.holder = holder;
        this.itemIndex = itemIndex;
        this.itemWidth = itemWidth;
        this.attr = attr;
        this.itemPadding = itemPadding;
        this.flags = flags;
        this.itemSize = itemSize;
        this.itemCount = itemIndex.length;
        // This modifies the caller's flags array in place. Bit 29 is set only on the last entry,
        // and the OR keeps its other bits.
        if (flags.length > 0) {
            // mark the last entry
            int last = flags[flags.length - 1];
            flags[flags.length - 1] = last | 536870912;
        }
    }

    // Index of the first entry at or after the given time whose flags have bit 0 set, or -1.
    public final int syncSampleIndex(long time) {
        // The scan is linear from the start index to the end.
        int start = y_2.b(this.itemPadding, time, true);
        for (int index = start; index < this.itemPadding.length; index++) {
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
        }
        return -1;
    }
}
