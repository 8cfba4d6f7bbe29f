/*
 * Serves as a Guava Function, a player ListenerSet event, a javax.inject Provider and an
 * iteration-finished event, with the int kind given at construction choosing what each call does.
 * apply either returns a Track unchanged or wraps a Clock in a new DefaultAnalyticsCollector. get
 * builds one of two React Native gesture-handler view managers. invoke either sends one fixed
 * player event or only touches the listener. The adapter holds no state beyond kind.
 */
package app.player;

import androidx.media3.exoplayer.ExoTimeoutException;

import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager;

import javax.inject.Provider;

import androidx.media3.common.Player;
import androidx.media3.common.FlagSet;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;

public final class ProviderAdapter implements Function, ListenerSet.Event, Provider, ListenerSet.IterationFinishedEvent {
    public final int kind;

    public ProviderAdapter(int kind) {
        this.kind = kind;
    }

    @Override // R9.f_2
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 only casts, so a non-Track argument throws ClassCastException.
                return (Track) obj;
            default:
                // Every kind other than 0 wraps the argument (a clock) in a new analytics collector.
                Clock source = (Clock) obj;
                return new DefaultAnalyticsCollector(source);
        }
    }

    @Override // z0.f_2
    public void invoke(Object obj) {
        switch (this.kind) {
            case 9:
                ((Player.Listener) obj).onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE), 1003));
                break;
            case 10:
                ((Player.Listener) obj).onRenderedFirstFrame();
                break;
            case 13:
                ((AnalyticsListener) obj).getClass();
                break;
            case 14:
                ((AnalyticsListener) obj).getClass();
                break;
            case 15:
                ((AnalyticsListener) obj).getClass();
                break;
            case 16:
                ((AnalyticsListener) obj).getClass();
                break;
            case 17:
                ((AnalyticsListener) obj).getClass();
                break;
            case 18:
                ((AnalyticsListener) obj).getClass();
                break;
            case 19:
                ((AnalyticsListener) obj).getClass();
                break;
            case 20:
                ((AnalyticsListener) obj).getClass();
                break;
            case 21:
                ((AnalyticsListener) obj).getClass();
                break;
            case 22:
                ((AnalyticsListener) obj).getClass();
                break;
            case 23:
                ((AnalyticsListener) obj).getClass();
                break;
            case 24:
                ((AnalyticsListener) obj).getClass();
                break;
            case 25:
                ((AnalyticsListener) obj).getClass();
                break;
            case 26:
                ((AnalyticsListener) obj).getClass();
                break;
            case 27:
                ((AnalyticsListener) obj).getClass();
                break;
            default:
                ((AnalyticsListener) obj).getClass();
                break;
        }
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.kind) {
            // Each call returns a new instance: kind 11 gives the root view manager and any other
            // kind gives the button view manager.
            case 11:
                return new RNGestureHandlerRootViewManager();
            default:
                return new RNGestureHandlerButtonViewManager();
        }
    }

    @Override // z0.g_2
    public void invoke(Object obj, FlagSet event) {
        // Only casts the listener, which throws ClassCastException if it is not an
        // AnalyticsListener; the flags are never read.
        AnalyticsListener listener = (AnalyticsListener) obj;
    }
}
