/*
 * Callback whose kind, fixed at construction, selects a case in the one-argument invoke;
 * AnalyticsCollector builds these with various kinds and queues them through sendEvent. Every case
 * casts the listener to AnalyticsListener and calls getClass on it. A listener of another type
 * therefore throws ClassCastException and a null one throws NullPointerException, whatever the
 * kind. No kind does more than that.
 */
package player.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.FlagSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class EventInvoker implements ListenerSet.Event, ListenerSet.IterationFinishedEvent {
    // Selects the event variant this callback stands for
    public final int kind;

    @Override
    public void invoke(Object obj, FlagSet eventFlags) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
    }

    /**
     * Any int is accepted; kinds without a case of their own behave like default.
     */
    public EventInvoker(int i) {
        this.kind = i;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).getClass();
                return;
            case 1:
                ((AnalyticsListener) obj).getClass();
                return;
            case 2:
                ((AnalyticsListener) obj).getClass();
                return;
            case 4:
                ((AnalyticsListener) obj).getClass();
                return;
            case 5:
                ((AnalyticsListener) obj).getClass();
                return;
            case 6:
                ((AnalyticsListener) obj).getClass();
                return;
            case 7:
                ((AnalyticsListener) obj).getClass();
                return;
            case 8:
                ((AnalyticsListener) obj).getClass();
                return;
            case 9:
                ((AnalyticsListener) obj).getClass();
                return;
            case 10:
                ((AnalyticsListener) obj).getClass();
                return;
            case 11:
                ((AnalyticsListener) obj).getClass();
                return;
            case 12:
                ((AnalyticsListener) obj).getClass();
                return;
            case 13:
                ((AnalyticsListener) obj).getClass();
                return;
            case 14:
                ((AnalyticsListener) obj).getClass();
                return;
            case 15:
                ((AnalyticsListener) obj).getClass();
                return;
            case 16:
                ((AnalyticsListener) obj).getClass();
                return;
            case 17:
                ((AnalyticsListener) obj).getClass();
                return;
            case 18:
                ((AnalyticsListener) obj).getClass();
                return;
            case 19:
                ((AnalyticsListener) obj).getClass();
                return;
            case 20:
                ((AnalyticsListener) obj).getClass();
                return;
            case 21:
                ((AnalyticsListener) obj).getClass();
                return;
            case 22:
                ((AnalyticsListener) obj).getClass();
                return;
            case 23:
                ((AnalyticsListener) obj).getClass();
                return;
            case 24:
                ((AnalyticsListener) obj).getClass();
                return;
            case 25:
                ((AnalyticsListener) obj).getClass();
                return;
            case 26:
                ((AnalyticsListener) obj).getClass();
                return;
            case 27:
                ((AnalyticsListener) obj).getClass();
                return;
            case 28:
                ((AnalyticsListener) obj).getClass();
                return;
            // Kind 3, which AnalyticsCollector's constructor uses, lands here, as do kinds above
            // 28.
            default:
                ((AnalyticsListener) obj).getClass();
                return;
        }
    }
}
