/*
 * Immutable record of an int attribute, a timestamp and a flag, with no logic.
 */
package app.player;

public final class SampleMeta {
    public final boolean flagged;
    public final int attr;
    public final long timestamp;

    public SampleMeta(int attr, long timestamp, boolean flagged) {
        this.timestamp = timestamp;
        this.flagged = flagged;
        this.attr = attr;
    }
}
