/*
 * Wraps another source, which is passed to the superclass, and keeps a timeline field built from
 * whatever is known so far, so periods can be created before the wrapped source reports a
 * timeline. A period created early waits in pendingPeriod until y settles its position and hands
 * it an id through g. x and the uid swaps in a and y map between t_2.e and timeline.d in opposite
 * directions.
 */
package player;

import D0.f0_2;

import K0.A_2;
import K0.a_2;
import K0.e0_2;
import K0.s_2;
import K0.t_2;
import K0.u_2;

import android.util.Pair;

import w0.O_2;
import w0.P_2;
import w0.Q_2;
import w0.y_2;

public final class TimelineSource extends e0_2 {
    /**
     * True only when allowDefer was set and the wrapped source's h() returned true; in that case A
     * skips z, and the first a call makes it.
     */
    public final boolean deferPreparation;
    public final P_2 window;
    public final O_2 period;
    public t_2 timeline;
    public boolean childPrepareStarted;
    public boolean isTimelineKnown;
    public boolean timelineReceived;
    public s_2 pendingPeriod;

    public TimelineSource(a_2 mediaSource, boolean allowDefer) {
        super(mediaSource);
        this.deferPreparation = allowDefer && mediaSource.h();
        this.window = new P_2();
        this.period = new O_2();
        Q_2 initialTimeline = mediaSource.f();
        if (initialTimeline != null) {
            this.timeline = new t_2(initialTimeline, null, null);
            this.isTimelineKnown = true;
        } else {
            y_2 mediaItem = mediaSource.g();
            this.timeline = new t_2(new u_2(mediaItem), P_2.p, t_2.e);
        }
    }

    @Override
    public final void m(MediaPeriod mediaPeriod) {
        // When C is set, it is handed back to the holder's source B via m; the holder then stops
        // being pending.
        s_2 periodHolder = (s_2) mediaPeriod;
        if (periodHolder.C != null) {
            a_2 mediaSource = periodHolder.B;
            mediaSource.getClass();
            mediaSource.m(periodHolder.C);
        }
        if (mediaPeriod == this.pendingPeriod) {
            this.pendingPeriod = null;
        }
    }

    @Override
    public final A_2 x(A_2 mediaPeriodId) {
        // This is the inverse of the swap in a and y: a uid equal to timeline.d becomes t_2.e, and
        // any other id passes through unchanged.
        Object uid = mediaPeriodId.a;
        Object replacedUid = this.timeline.d;
        if (replacedUid != null && replacedUid.equals(uid)) {
            uid = t_2.e;
        }
        return mediaPeriodId.a(uid);
    }

    @Override
    public final void i() {
    }

    @Override
    public final void y(Q_2 newTimeline) {
        A_2 idToPrepare = null;
        // After the first timeline arrives, later ones only rewrap with the existing c and d and
        // re-clamp the pending period at its current E.
        if (this.timelineReceived) {
            t_2 currentTimeline = this.timeline;
            this.timeline = new t_2(newTimeline, currentTimeline.c, currentTimeline.d);
            s_2 periodHolder = this.pendingPeriod;
            if (periodHolder != null) {
                updatePeriodPosition(periodHolder.E);
            }
        } else if (newTimeline.p()) {
            this.timeline = this.isTimelineKnown ? new t_2(newTimeline, this.timeline.c, this.timeline.d) : new t_2(newTimeline, P_2.p, t_2.e);
        } else {
            newTimeline.n(0, this.window);
            // These are copied to locals because the pending branch below reuses this.window for
            // the current timeline.
            long defaultPositionUs = this.window.k;
            Object windowUid = this.window.a;
            s_2 periodHolder = this.pendingPeriod;
            long positionUs;
            if (periodHolder != null) {
                Q_2 currentTimeline = this.timeline;
                currentTimeline.g(periodHolder.g.a, this.period);
                // The pending position is the period's e plus the holder's r. If that equals the
                // current timeline's window k, the new window's default position is used instead.
                positionUs = this.period.e + periodHolder.r;
                this.timeline.m(0, this.window, 0L);
                if (positionUs == this.window.k) {
                    positionUs = defaultPositionUs;
                }
            } else {
                positionUs = defaultPositionUs;
            }
            Pair periodPosition = newTimeline.i(this.window, this.period, 0, positionUs);
            Object periodUid = periodPosition.first;
            long periodPositionUs = (Long) periodPosition.second;
            this.timeline = this.isTimelineKnown ? new t_2(newTimeline, this.timeline.c, this.timeline.d) : new t_2(newTimeline, windowUid, periodUid);
            s_2 periodHolder2 = this.pendingPeriod;
            if (periodHolder2 != null && updatePeriodPosition(periodPositionUs)) {
                A_2 mediaPeriodId = periodHolder2.g;
                Object replacedUid = this.timeline.d;
                Object uid = mediaPeriodId.a;
                if (replacedUid != null && uid.equals(t_2.e)) {
                    uid = this.timeline.d;
                }
                idToPrepare = mediaPeriodId.a(uid);
            }
        }
        this.isTimelineKnown = true;
        this.timelineReceived = true;
        // The timeline is passed to l before the pending holder gets its id through g.
        l(this.timeline);
        if (idToPrepare != null) {
            s_2 periodHolder3 = this.pendingPeriod;
            periodHolder3.getClass();
            periodHolder3.g(idToPrepare);
        }
    }

    @Override
    public final void A() {
        if (!this.deferPreparation) {
            this.childPrepareStarted = true;
            z();
        }
    }

    @Override
    public final void o() {
        this.timelineReceived = false;
        this.childPrepareStarted = false;
        super.o();
    }

    @Override
    public final s_2 a(A_2 mediaPeriodId, N0.f_2 allocator, long positionUs) {
        s_2 periodHolder = new s_2(mediaPeriodId, allocator, positionUs);
        z0.a_2.i(periodHolder.B == null);
        periodHolder.B = k;
        // If a timeline has arrived, the holder gets its mapped id at once; otherwise it waits as
        // pendingPeriod, and z is called here if no one has called it yet.
        if (this.timelineReceived) {
            Object replacedUid = this.timeline.d;
            Object uid = mediaPeriodId.a;
            if (replacedUid != null && uid.equals(t_2.e)) {
                uid = this.timeline.d;
            }
            periodHolder.g(mediaPeriodId.a(uid));
        } else {
            this.pendingPeriod = periodHolder;
            if (!this.childPrepareStarted) {
                this.childPrepareStarted = true;
                z();
            }
        }
        return periodHolder;
    }

    @Override
    public final void r(y_2 mediaItem) {
        // A known timeline keeps its c and d and wraps timeline.b with the new item; either way,
        // the item is then forwarded to k.
        if (this.isTimelineKnown) {
            t_2 currentTimeline = this.timeline;
            this.timeline = new t_2(new f0_2(this.timeline.b, mediaItem), currentTimeline.c, currentTimeline.d);
        } else {
            this.timeline = new t_2(new u_2(mediaItem), P_2.p, t_2.e);
        }
        k.r(mediaItem);
    }

    /**
     * pendingPeriod must be non-null; both callers check first. Returns false and leaves E
     * unchanged when the holder's uid has no index (-1). With durationUs 10_000_000, positionUs
     * 12_000_000 gives E 9_999_999, and 4_000_000 stays 4_000_000; a duration of 0 gives E 0
     * through Math.max.
     */
    public final boolean updatePeriodPosition(long positionUs) {
        s_2 periodHolder = this.pendingPeriod;
        int periodIndex = this.timeline.b(periodHolder.g.a);
        if (periodIndex == -1) {
            return false;
        }
        this.timeline.f(periodIndex, this.period, false);
        long durationUs = this.period.d;
        // Clamp to just before the end when the period duration is known.
        periodHolder.E = durationUs != -9223372036854775807L && positionUs >= durationUs ? Math.max(0L, durationUs - 1L) : positionUs;
        return true;
    }
}
