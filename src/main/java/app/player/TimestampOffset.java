/*
 * Immutable pair of a long offset and an int index.
 */
package app.player;

public final class TimestampOffset {
    public final long offset;
    public final int index;

    public TimestampOffset(long offset, int index) {
        this.offset = offset;
        this.index = index;
    }
}
