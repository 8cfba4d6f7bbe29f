/*
 * Immutable value that holds one event's real-time timestamp and two sets of timeline positions.
 * AnalyticsCollector fills the plain fields from the event's own timeline and the old-prefixed
 * fields from the player's current state at the same moment. equals and hashCode cover all ten
 * fields.
 */
package player.events;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import java.util.Arrays;

import androidx.media3.common.Timeline;

import com.google.common.base.Objects;

public final class EventTime {
    public final long contentPositionMs;
    public final long elapsedRealtimeMs;
    public final MediaPeriodId mediaPeriodId;
    public final MediaPeriodId oldMediaPeriodId;
    public final long oldPositionMs;
    public final Timeline oldTimeline;
    public final int oldWindowIndex;
    public final long positionMs;
    public final Timeline timeline;
    public final int windowIndex;

    /**
     * Arguments in order: real-time timestamp; the event's timeline, window, period id and
     * position; then the old-prefixed timeline, window, period id and position; last, the content
     * position.
     */
    public EventTime(long j, Timeline timeline, int i, MediaPeriodId mediaPeriodId, long j2, Timeline timeline2, int i2, MediaPeriodId mediaPeriodId2, long j3, long j4) {
        this.elapsedRealtimeMs = j;
        this.timeline = timeline;
        this.windowIndex = i;
        this.mediaPeriodId = mediaPeriodId;
        this.positionMs = j2;
        this.oldTimeline = timeline2;
        this.oldWindowIndex = i2;
        this.oldMediaPeriodId = mediaPeriodId2;
        this.oldPositionMs = j3;
        this.contentPositionMs = j4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match rather than instanceof.
        if (obj == null || EventTime.class != obj.getClass()) {
            return false;
        }
        EventTime eventTime = (EventTime) obj;
        // Objects.equal treats two null period ids as equal, which matters because an empty
        // timeline yields a null mediaPeriodId.
        return this.elapsedRealtimeMs == eventTime.elapsedRealtimeMs && this.windowIndex == eventTime.windowIndex && this.positionMs == eventTime.positionMs && this.oldWindowIndex == eventTime.oldWindowIndex && this.oldPositionMs == eventTime.oldPositionMs && this.contentPositionMs == eventTime.contentPositionMs && Objects.equal(this.timeline, eventTime.timeline) && Objects.equal(this.mediaPeriodId, eventTime.mediaPeriodId) && Objects.equal(this.oldTimeline, eventTime.oldTimeline) && Objects.equal(this.oldMediaPeriodId, eventTime.oldMediaPeriodId);
    }

    @Override
    public final int hashCode() {
        // Hashes the same ten fields as equals, so equal times hash alike.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.elapsedRealtimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.positionMs), this.oldTimeline, Integer.valueOf(this.oldWindowIndex), this.oldMediaPeriodId, Long.valueOf(this.oldPositionMs), Long.valueOf(this.contentPositionMs)});
    }
}
