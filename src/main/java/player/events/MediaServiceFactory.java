/*
 * One class that implements many single-method interfaces, with the kind set at construction
 * choosing the variant for each method that switches on it. It picks which extractor
 * createExtractors builds, which executor getExecutor returns, which constructor
 * getExtractorConstructor looks up by reflection and whether handleCancellation throws. Methods
 * without a switch ignore kind. AnalyticsCollector passes instances with kinds 0 to 6 to
 * sendEvent, where they act through invoke.
 */
package player.events;

import sources.EventSource;

import extractor.ExtractorsFactory;
import extractor.MediaExtractor;

import collect.EmptyImmutableList;

import update.UpdateSuccessListener;

import android.media.UnsupportedSchemeException;
import android.util.Log;

import com.google.crypto.tink.internal.q_2;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import org.webrtc.EglThread;

import drm.DrmProvider;
import drm.ExecutorProvider;
import drm.FrameworkMediaDrm;
import drm.MediaDrm;
import drm.MediaDrmException;

import components.ExecutorSupplier;

import parsing.Extractor;

import suppliers.ListSupplier;

import formats.Ac3Extractor;
import formats.AdtsExtractor;
import formats.ConfiguredExtractor;
import formats.Ec3Extractor;
import formats.TsExtractor;

import fallback.FallbackExtractor;

import timing.TimeOffset;

import config.ConfigLoader;

import util.Assertions;
import util.EventCallback;

import registry.Registry;

import deferred.Deferred;
import deferred.FailureListener;

import listeners.Listener;

import providers.Provider;

import executors.ImmediateExecutor;

public final class MediaServiceFactory implements EventCallback, EglThread.ReleaseMonitor, ExecutorProvider, DrmProvider, FailureListener, ExecutorSupplier, UpdateSuccessListener, ExtractorsFactory, Listener, Provider {
    // Selects which variant the methods of this instance use
    public final int kind;

    public MediaServiceFactory(int i) {
        this.kind = i;
    }

    @Override
    public MediaExtractor[] createExtractors() {
        // Kinds 21 to 25 each map to one extractor; any other kind, including 0 to 6, yields
        // FallbackExtractor. Each call returns a new array holding a new instance.
        switch (this.kind) {
            case 21:
                return new MediaExtractor[]{new AdtsExtractor()};
            default:
                return new MediaExtractor[]{new FallbackExtractor()};
            case 22:
                return new MediaExtractor[]{new Ac3Extractor()};
            case 23:
                return new MediaExtractor[]{new Ec3Extractor()};
            case 24:
                return new MediaExtractor[]{new TsExtractor()};
            case 25:
                return new MediaExtractor[]{new ConfiguredExtractor(1, Registry.defaultTracker, new TimeOffset(0L), new ListSupplier(EmptyImmutableList.EMPTY))};
        }
    }

    private final void create(Deferred deferred) {
    }

    /**
     * Never lets a construction failure escape: any Exception from FrameworkMediaDrm is caught, a
     * warning naming the uuid is logged, and an EventSource built with 27 is returned.
     */
    @Override
    public MediaDrm createDrm(UUID uuid) {
        MediaDrmException mediaDrmException;
        try {
            return new FrameworkMediaDrm(uuid);
        } catch (Exception e) {
            // The wrapped exception is only built; the failure is logged and a fallback returned
            mediaDrmException = e instanceof UnsupportedSchemeException ? new MediaDrmException(1, e) : new MediaDrmException(2, e);
        }
        Assertions.logWarning("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
        return new EventSource(27);
    }

    /**
     * Kind 12 asks FlacLibrary.isAvailable by reflection and returns the FlacExtractor constructor
     * that takes an int, or null when the library reports unavailable. Other kinds return the
     * MidiExtractor no-arg constructor. Lookup failures propagate as the declared checked
     * exceptions.
     */
    public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.kind) {
            case 12:
                if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
                }
                return null;
            default:
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
        }
    }

    @Override
    public Object getExecutor(q_2 container) {
        switch (this.kind) {
            case 14:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 15:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 16:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                return ImmediateExecutor.INSTANCE;
        }
    }

    @Override
    public void handleCancellation(Deferred deferred) {
        switch (this.kind) {
            case 11:
                return;
            default:
                deferred.get().getClass();
                throw new ClassCastException();
        }
    }

    // Matches the frame ids "COMM" and "MLLT"
    @Override
    public boolean isKnownFrame(int i, int i2, int i3, int i4, int i5) {
        // When the first argument is 2, the last character is not checked, so only the first three
        // must match.
        return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
    }

    @Override
    public void onFailure(Exception e) {
        // Logs at error level and returns; the exception is not rethrown.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e);
    }

    @Override
    public void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Every kind only casts the listener and null-checks it.
        switch (this.kind) {
            case 0:
                analyticsListener.getClass();
                return;
            case 1:
                analyticsListener.getClass();
                return;
            case 2:
                analyticsListener.getClass();
                return;
            case 3:
                analyticsListener.getClass();
                return;
            case 4:
                analyticsListener.getClass();
                return;
            case 5:
                analyticsListener.getClass();
                return;
            case 6:
                analyticsListener.getClass();
                return;
            default:
                analyticsListener.getClass();
                return;
        }
    }

    @Override // org.webrtc.EglThread.ReleaseMonitor
    public boolean onRelease(EglThread eglThread) {
        return EglThread.b(eglThread);
    }

    @Override
    public Object get() {
        // Each call returns a new ConfigLoader.
        return new ConfigLoader();
    }

    @Override
    public void release() {
    }
}
