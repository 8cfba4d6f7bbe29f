/*
 * Turns player, media-source, video and cue callbacks into EventTime snapshots and queues a
 * callback for each event on a listener set, keyed by an event number. Each callback picks how to
 * stamp its event: with the period id in the tracker's C field, the one in its E field, the window
 * index and period id passed in by the media source, the last id in the tracker's y list, or a
 * period key carried by an error. All of these paths end in generateEventTimeInternal, which reads
 * the player's current timeline, window and positions. setPlayer must run before any callback,
 * because every stamping path dereferences player.
 */
package player.events;

import source.LoadEventInfo;
import source.MediaLoadData;
import source.MediaPeriodId;
import source.MediaPeriodKey;
import source.MediaSourceEventListener;

import collect.ImmutableCollections;
import collect.ImmutableMap;
import collect.ListUtils;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import com.google.crypto.tink.internal.q_2;

import java.io.IOException;
import java.util.List;

import util.Assertions;
import util.Clock;
import util.EventCallback;
import util.HandlerWrapper;
import util.ListenerSet;
import util.Util;

import playback.ErrorInfo;
import playback.ExoPlayerImpl;
import playback.MediaItem;
import playback.Metadata;
import playback.PlaybackException;
import playback.PlaybackParameters;
import playback.PlaybackState;
import playback.Player;
import playback.PlayerEvent;
import playback.PlayerEvents;
import playback.PlayerListener;
import playback.PositionInfo;
import playback.Timeline;
import playback.TimelineChange;
import playback.TimelinePeriod;
import playback.TimelineWindow;
import playback.VideoSizeEvent;

import render.VideoListener;

import drm.CueListener;

import text.CueGroup;
import cues.Cues;
import audio.AudioAttributes;

import dialog.DialogHelper;
import position.PositionChangeEvent;
import frames.DroppedFramesEvent;

import video.VideoSize;

public final class AnalyticsCollector implements PlayerListener, MediaSourceEventListener, VideoListener, CueListener {
    public final Clock clock;
    /**
     * Most recent EventTime for each event number; sendEvent overwrites the entry, so two events
     * that share a number keep only the later time.
     */
    public final SparseArray eventTimes;
    public HandlerWrapper handler;
    /**
     * Only ever written to false, by onPositionDiscontinuity when the reason is 1.
     */
    public boolean isSeeking;
    /**
     * Rebuilt by setPlayer on the player's looper; until then it runs on the constructing thread's
     * looper, or on the main looper if that thread has none.
     */
    public ListenerSet listeners;
    /**
     * Its B field is cast to ImmutableMap and looked up by period id to get a Timeline, and its C,
     * E and y fields supply the period ids used to stamp events.
     */
    public final q_2 mediaPeriodQueueTracker;
    /**
     * Scratch period filled by getPeriodByUid and shared with the tracker, so a value read from it
     * must be used before the next lookup.
     */
    public final TimelinePeriod period;
    public Player player;
    /**
     * Scratch window filled by getWindow in generateEventTimeInternal.
     */
    public final TimelineWindow window;

    public AnalyticsCollector(Clock clock) {
        // Fails fast with NullPointerException on a null clock.
        clock.getClass();
        this.clock = clock;
        int i = Util.SDK_INT;
        Looper myLooper = Looper.myLooper();
        // Callbacks queued before setPlayer are bound to this looper.
        this.listeners = new ListenerSet(myLooper == null ? Looper.getMainLooper() : myLooper, clock, new EventInvoker(3));
        this.period = new TimelinePeriod();
        this.window = new TimelineWindow();
        this.mediaPeriodQueueTracker = new q_2(this.period);
        this.eventTimes = new SparseArray();
    }

    public final EventTime generateCurrentPlayerMediaPeriodEventTime() {
        // Stamps with the period id held in the tracker's C field; a null id falls back to the
        // player's current window.
        return generateEventTimeForMediaPeriod((MediaPeriodId) this.mediaPeriodQueueTracker.C);
    }

    /**
     * Uses the timeline the tracker recorded for this id and the window that owns the id's period.
     * An unknown or null id stamps the player's current window with no period instead. Example: if
     * the current window index is 3 but the current timeline has 2 windows, Timeline.EMPTY is used
     * with index 3.
     */
    public final EventTime generateEventTimeForMediaPeriod(MediaPeriodId mediaPeriodId) {
        Timeline timeline;
        // Throws NullPointerException if setPlayer has not been called.
        this.player.getClass();
        Timeline timeline2 = Timeline.EMPTY;
        if (mediaPeriodId == null) {
            timeline = null;
        } else {
            timeline = (Timeline) ((ImmutableMap) this.mediaPeriodQueueTracker.B).get(mediaPeriodId);
        }
        if (mediaPeriodId != null && timeline != null) {
            // windowIndex is read at once because getPeriodByUid writes into the shared period
            // object.
            return generateEventTimeInternal(timeline, timeline.getPeriodByUid(mediaPeriodId.periodUid, this.period).windowIndex, mediaPeriodId);
        }
        int currentWindowIndex = ((ExoPlayerImpl) this.player).getCurrentWindowIndex();
        Timeline currentTimeline = ((ExoPlayerImpl) this.player).getCurrentTimeline();
        // Keeps an index the current timeline cannot hold from being paired with that timeline.
        if (currentWindowIndex < currentTimeline.getWindowCount()) {
            timeline2 = currentTimeline;
        }
        return generateEventTimeInternal(timeline2, currentWindowIndex, null);
    }

    /**
     * Position rules: an ad period gets the current position only if that exact ad is playing,
     * else 0. The current timeline and window get the content position. Any other non-empty
     * timeline gets the window's default position. An empty timeline gets 0.
     */
    public final EventTime generateEventTimeInternal(Timeline timeline, int i, MediaPeriodId mediaPeriodId) {
        long j = 0;
        // An empty timeline has no periods, so the id is dropped and the event carries none.
        if (timeline.isEmpty()) {
            mediaPeriodId = null;
        }
        this.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // True only when the event concerns the window the player is on now, on the same timeline.
        boolean z = timeline.equals(((ExoPlayerImpl) this.player).getCurrentTimeline()) && i == ((ExoPlayerImpl) this.player).getCurrentWindowIndex();
        // Example: an event for ad group 1, ad 0 gets the player's current position only while the
        // player is on that window and playing group 1, ad 0; any other ad keeps 0.
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            if (z && ((ExoPlayerImpl) this.player).getCurrentAdGroupIndex() == mediaPeriodId.adGroupIndex && ((ExoPlayerImpl) this.player).getCurrentAdIndexInAdGroup() == mediaPeriodId.adIndexInAdGroup) {
                j = ((ExoPlayerImpl) this.player).getCurrentPosition();
            }
        } else if (z) {
            j = ((ExoPlayerImpl) this.player).getContentPosition();
        } else if (!timeline.isEmpty()) {
            // defaultPositionUs is converted to milliseconds with usToMs.
            j = Util.usToMs(timeline.getWindow(i, this.window, 0L).defaultPositionUs);
        }
        // The old-prefixed fields of EventTime are filled from the player's state at this moment:
        // the C period id, the current timeline and window, and the content position, which
        // becomes oldPositionMs.
        MediaPeriodId currentPlayerMediaPeriod = (MediaPeriodId) this.mediaPeriodQueueTracker.C;
        Timeline currentTimeline = ((ExoPlayerImpl) this.player).getCurrentTimeline();
        int currentWindowIndex = ((ExoPlayerImpl) this.player).getCurrentWindowIndex();
        long contentPosition = ((ExoPlayerImpl) this.player).getContentPosition();
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this.player;
        exoPlayerImpl.checkThread();
        // contentPositionMs comes from playbackInfo.contentPositionUs, read after checkThread and
        // converted with usToMs.
        long contentPositionMs = Util.usToMs(exoPlayerImpl.playbackInfo.contentPositionUs);
        return new EventTime(elapsedRealtime, timeline, i, mediaPeriodId, j, currentTimeline, currentWindowIndex, currentPlayerMediaPeriod, contentPosition, contentPositionMs);
    }

    /**
     * Stamps media-source events, which arrive with a window index and an optional period id. A
     * known id goes through generateEventTimeForMediaPeriod, which ignores i. An unknown id is
     * stamped on Timeline.EMPTY with index i. A null id uses the current timeline if i fits in it,
     * else Timeline.EMPTY.
     */
    public final EventTime generateMediaPeriodEventTime(int i, MediaPeriodId mediaPeriodId) {
        EventTime generateEventTimeInternal;
        this.player.getClass();
        Timeline timeline = Timeline.EMPTY;
        if (mediaPeriodId != null) {
            if (((Timeline) ((ImmutableMap) this.mediaPeriodQueueTracker.B).get(mediaPeriodId)) != null) {
                generateEventTimeInternal = generateEventTimeForMediaPeriod(mediaPeriodId);
            } else {
                generateEventTimeInternal = generateEventTimeInternal(timeline, i, mediaPeriodId);
            }
        } else {
            Timeline currentTimeline = ((ExoPlayerImpl) this.player).getCurrentTimeline();
            if (i < currentTimeline.getWindowCount()) {
                timeline = currentTimeline;
            }
            generateEventTimeInternal = generateEventTimeInternal(timeline, i, null);
        }
        return generateEventTimeInternal;
    }

    public final EventTime generateReadingMediaPeriodEventTime() {
        // Works like generateCurrentPlayerMediaPeriodEventTime, but with the period id in the
        // tracker's E field.
        return generateEventTimeForMediaPeriod((MediaPeriodId) this.mediaPeriodQueueTracker.E);
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        // Audio attributes, skip-silence, surface size, video size and volume events are stamped
        // through generateReadingMediaPeriodEventTime; most other player events use the C period
        // id.
        sendEvent(generateReadingMediaPeriodEventTime(), 20, new MediaServiceFactory(6));
    }

    @Override
    public final void onCueGroup(CueGroup cueGroup) {
        sendEvent(generateCurrentPlayerMediaPeriodEventTime(), 27, new PlayerEvent(27));
    }

    @Override
    public final void onCues(Cues cues) {
        sendEvent(generateCurrentPlayerMediaPeriodEventTime(), 28, new EventInvoker(25));
    }

    @Override
    public final void onDownstreamFormatChanged(int i, MediaPeriodId mediaPeriodId, int i2) {
        // Media-source callbacks stamp with the window index and period id that the source
        // reported, not the player's current period.
        sendEvent(generateMediaPeriodEventTime(i, mediaPeriodId), 1022, new EventInvoker(20));
    }

    @Override
    public final void onDrmSessionAcquired(int i, MediaPeriodId mediaPeriodId) {
        sendEvent(generateMediaPeriodEventTime(i, mediaPeriodId), 1025, new MediaServiceFactory(2));
    }

    @Override
    public final void onDrmSessionReleased(int i, MediaPeriodId mediaPeriodId) {
        sendEvent(generateMediaPeriodEventTime(i, mediaPeriodId), 1027, new EventInvoker(8));
    }

    @Override
    public final void onDroppedFrames(long j, int i, long j2) {
        q_2 mediaPeriodQueueTracker = this.mediaPeriodQueueTracker;
        // Uses the last id in the tracker's y list, or null when the list is empty; null falls
        // back to the player's current window.
        EventTime generateEventTimeForMediaPeriod = generateEventTimeForMediaPeriod(((ImmutableCollections) mediaPeriodQueueTracker.y).isEmpty() ? null : (MediaPeriodId) ListUtils.last((ImmutableCollections) mediaPeriodQueueTracker.y));
        // The same EventTime is both stored by sendEvent and handed to the callback along with the
        // frame count and the two long values.
        this.sendEvent(generateEventTimeForMediaPeriod, 1006, new DroppedFramesEvent(i, 2, j, j2, generateEventTimeForMediaPeriod));
    }

    @Override
    public final void onEvents(Player player, PlayerEvents events) {
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        sendEvent(generateCurrentPlayerMediaPeriodEventTime(), 7, new MediaServiceFactory(5));
    }

    @Override
    public final void onLoadCanceled(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        sendEvent(generateMediaPeriodEventTime(i, mediaPeriodId), 1002, new MediaServiceFactory(4));
    }

    @Override
    public final void onLoadCompleted(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        sendEvent(generateMediaPeriodEventTime(i, mediaPeriodId), 1001, new PlayerEvent(20));
    }

    @Override
    public final void onLoadError(int i, MediaPeriodId mediaPeriodId, Exception exc) {
        sendEvent(generateMediaPeriodEventTime(i, mediaPeriodId), 1024, new EventInvoker(17));
    }

    @Override
    public final void onLoadErrorDetails(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
        EventTime generateMediaPeriodEventTime = generateMediaPeriodEventTime(i, mediaPeriodId);
        // The callback carries the same EventTime together with the load info, load data,
        // exception and flag.
        sendEvent(generateMediaPeriodEventTime, 1003, new com.oney.WebRTCModule.i(generateMediaPeriodEventTime, loadEventInfo, mediaLoadData, iOException, z));
    }

    @Override
    public final void onLoadStarted(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        sendEvent(generateMediaPeriodEventTime(i, mediaPeriodId), 1000, new EventInvoker(21));
    }

    @Override
    public final void onLoadingChanged(boolean z) {
        sendEvent(generateCurrentPlayerMediaPeriodEventTime(), 3, new MediaServiceFactory(0));
    }

    @Override
    public final void onMediaItemChanged(MediaItem mediaItem, int i) {
        sendEvent(generateCurrentPlayerMediaPeriodEventTime(), 1, new PlayerEvent(26));
    }

    @Override
    public final void onMediaItemTransition(int i) {
        Player player = this.player;
        player.getClass();
        q_2 mediaPeriodQueueTracker = this.mediaPeriodQueueTracker;
        // C is recomputed from the player and the tracker's y, D and r fields before stamping, so
        // the event is stamped with the new value; d0 then receives the current timeline.
        mediaPeriodQueueTracker.C = q_2.J(player, (ImmutableCollections) mediaPeriodQueueTracker.y, (MediaPeriodId) mediaPeriodQueueTracker.D, (TimelinePeriod) mediaPeriodQueueTracker.r);
        mediaPeriodQueueTracker.d0(((ExoPlayerImpl) player).getCurrentTimeline());
        sendEvent(generateCurrentPlayerMediaPeriodEventTime(), 0, new EventInvoker(19));
    }

    @Override
    public final void onMediaLoadDataChanged(int i, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        EventTime generateMediaPeriodEventTime = generateMediaPeriodEventTime(i, mediaPeriodId);
        sendEvent(generateMediaPeriodEventTime, 1004, new DialogHelper(generateMediaPeriodEventTime, 24, mediaLoadData));
    }

    @Override
    public final void onMetadata(List list) {
        sendEvent(generateCurrentPlayerMediaPeriodEventTime(), 27, new EventInvoker(9));
    }

    @Override
    public final void onMetadataChanged(Metadata metadata) {
        sendEvent(generateCurrentPlayerMediaPeriodEventTime(), 14, new PlayerEvent(18));
    }

    @Override
    public final void onModeChanged(int i) {
        sendEvent(generateCurrentPlayerMediaPeriodEventTime(), 8, new EventInvoker(6));
    }

    @Override
    public final void onPlayWhenReadyChanged(int i, boolean z) {
        // Uses event number -1, as onSeekProcessed does, so eventTimes keeps whichever of the two
        // came last.
        sendEvent(generateCurrentPlayerMediaPeriodEventTime(), -1, new PlayerEvent(21));
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        sendEvent(generateCurrentPlayerMediaPeriodEventTime(), 12, new PlayerEvent(19));
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState playbackState) {
        sendEvent(generateCurrentPlayerMediaPeriodEventTime(), 13, new PlayerEvent(28));
    }

    @Override
    public final void onPlaybackSuppressionChanged(int i, boolean z) {
        sendEvent(generateCurrentPlayerMediaPeriodEventTime(), 5, new PlayerEvent(24));
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        MediaPeriodKey mediaPeriodKey;
        EventTime generateEventTimeForMediaPeriod;
        // An error that carries a period key is stamped with a period id built from that key;
        // otherwise the C period id is used.
        if ((error instanceof PlaybackException) && (mediaPeriodKey = error.mediaPeriodKey) != null) {
            generateEventTimeForMediaPeriod = generateEventTimeForMediaPeriod(new MediaPeriodId(mediaPeriodKey));
        } else {
            generateEventTimeForMediaPeriod = generateCurrentPlayerMediaPeriodEventTime();
        }
        sendEvent(generateEventTimeForMediaPeriod, 10, new EventInvoker(12));
    }

    @Override
    public final void onPlayerErrorChanged(ErrorInfo errorInfo) {
        sendEvent(generateCurrentPlayerMediaPeriodEventTime(), 29, new EventInvoker(23));
    }

    @Override
    public final void onPlayerErrorDetails(PlaybackException error) {
        MediaPeriodKey mediaPeriodKey;
        EventTime generateEventTimeForMediaPeriod;
        if ((error instanceof PlaybackException) && (mediaPeriodKey = error.mediaPeriodKey) != null) {
            generateEventTimeForMediaPeriod = generateEventTimeForMediaPeriod(new MediaPeriodId(mediaPeriodKey));
        } else {
            generateEventTimeForMediaPeriod = generateCurrentPlayerMediaPeriodEventTime();
        }
        // Uses event number 10, like onPlayerError, so the later of the two replaces the stored
        // time.
        sendEvent(generateEventTimeForMediaPeriod, 10, new com.oney.WebRTCModule.i(generateEventTimeForMediaPeriod, error, 16));
    }

    @Override
    public final void onPlayerStateChanged(int i, MediaPeriodId mediaPeriodId) {
        sendEvent(generateMediaPeriodEventTime(i, mediaPeriodId), 1023, new MediaServiceFactory(1));
    }

    @Override
    public final void onPlayerStateChangedValue(int i) {
        sendEvent(generateCurrentPlayerMediaPeriodEventTime(), 4, new EventInvoker(1));
    }

    @Override
    public final void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int i) {
        // Reason 1 clears isSeeking; any other reason leaves it as it is.
        if (i == 1) {
            this.isSeeking = false;
        }
        Player player = this.player;
        player.getClass();
        q_2 mediaPeriodQueueTracker = this.mediaPeriodQueueTracker;
        // C is recomputed before stamping, as in onMediaItemTransition, but d0 is not called here.
        mediaPeriodQueueTracker.C = q_2.J(player, (ImmutableCollections) mediaPeriodQueueTracker.y, (MediaPeriodId) mediaPeriodQueueTracker.D, (TimelinePeriod) mediaPeriodQueueTracker.r);
        EventTime generateCurrentPlayerMediaPeriodEventTime = generateCurrentPlayerMediaPeriodEventTime();
        // The callback receives the stamped time, the reason and both positions.
        sendEvent(generateCurrentPlayerMediaPeriodEventTime, 11, new PositionChangeEvent(generateCurrentPlayerMediaPeriodEventTime, i, oldPosition, newPosition, 3));
    }

    @Override
    public final void onRepeatMode(int i) {
        sendEvent(generateCurrentPlayerMediaPeriodEventTime(), 6, new EventInvoker(13));
    }

    @Override
    public final void onRepeatModeChanged(int i, boolean z) {
        sendEvent(generateCurrentPlayerMediaPeriodEventTime(), 30, new EventInvoker(24));
    }

    @Override
    public final void onSeekProcessed() {
        sendEvent(generateCurrentPlayerMediaPeriodEventTime(), -1, new PlayerEvent(23));
    }

    @Override
    public final void onShuffleModeChanged(boolean z) {
        sendEvent(generateCurrentPlayerMediaPeriodEventTime(), 9, new EventInvoker(27));
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {
        sendEvent(generateReadingMediaPeriodEventTime(), 23, new MediaServiceFactory(3));
    }

    @Override
    public final void onSurfaceSizeChanged(int i, int i2) {
        sendEvent(generateReadingMediaPeriodEventTime(), 24, new PlayerEvent(25));
    }

    @Override
    public final void onTimelineChanged(TimelineChange timelineChange) {
        sendEvent(generateCurrentPlayerMediaPeriodEventTime(), 2, new EventInvoker(10));
    }

    @Override
    public final void onUpstreamDiscarded(int i, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        sendEvent(generateMediaPeriodEventTime(i, mediaPeriodId), 1005, new EventInvoker(16));
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        EventTime generateReadingMediaPeriodEventTime = generateReadingMediaPeriodEventTime();
        sendEvent(generateReadingMediaPeriodEventTime, 25, new VideoSizeEvent(generateReadingMediaPeriodEventTime, videoSize));
    }

    @Override
    public final void onVolumeChanged(float f) {
        sendEvent(generateReadingMediaPeriodEventTime(), 22, new EventInvoker(22));
    }

    @Override
    public final void release() {
    }

    /**
     * Stores the time before queuing the callback, so eventTimes already holds it at queue time; a
     * repeated number overwrites the earlier entry.
     */
    public final void sendEvent(EventTime eventTime, int i, EventCallback eventCallback) {
        this.eventTimes.put(i, eventTime);
        this.listeners.queueEvent(i, eventCallback);
    }

    /**
     * Allowed when no player is set yet, or later only while the tracker's y list is empty;
     * otherwise checkState fails. A null player then throws NullPointerException.
     */
    public final void setPlayer(Player player, Looper looper) {
        boolean z = true;
        if (this.player != null && !((ImmutableCollections) this.mediaPeriodQueueTracker.y).isEmpty()) {
            z = false;
        }
        Assertions.checkState(z);
        player.getClass();
        this.player = player;
        // The handler and the rebuilt listener set both use the given looper.
        this.handler = this.clock.createHandler(looper, null);
        ListenerSet listenerSet = this.listeners;
        DialogHelper dialogHelper = new DialogHelper(this, 23, player);
        // The new set keeps the old set's clock and flags and takes a DialogHelper built from this
        // collector and the player.
        this.listeners = new ListenerSet(listenerSet.clock, looper, listenerSet.flags, dialogHelper);
    }
}
