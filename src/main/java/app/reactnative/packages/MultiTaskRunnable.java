/*
 * Packs a deferred piece of work into a Runnable that holds an int kind and three untyped objects.
 * run() hands kind 6 to viewFile() and every other value to runMergedTask(), which switches on
 * kind and casts argument, target and payload to the types that branch needs. The branches forward
 * player, session and event-bus notifications to listeners, deliver call results, wake a lock
 * waiter and finish fragment view work. Others build WebRTC track and description results for
 * React Native, start a font provider load or sync a surface. The class has no static state and
 * all four fields are final, so a kind paired with wrongly typed objects only fails, with
 * ClassCastException, when run() executes.
 */
package app.reactnative.packages;

import services.ServiceHolder;

import chooser.ChooserHost;
import chooser.ChooserSession;

import control.ChooserController;

import app.listeners.PaymentResponseObserver;

import effects.EffectInfo;

import calls.CallWrapper;

import eventbus.EventBinding;
import eventbus.EventKey;
import eventbus.EventPayload;
import eventbus.EventSink;

import immutables.EmptyImmutableList;
import immutables.ImmutableCollections;
import immutables.ListProvider;

import http.CallResponse;
import http.Callback2;
import http.ExecutorCall;

import tasks.ResultCallbackHolder;

import utils.LogUtils;

import runtime.Checks;
import runtime.CompletionFlag;

import contacts.ContactBinding;
import contacts.ContactCache;
import keys.ContactKey;
import leases.ContactLease;

import app.prefetch.FontHandle;
import app.ui.WebBridge;

import player.MediaEventArgs;
import player.PeriodId;
import player.PlayerListener;

import media.SessionClock;
import media.TypeHost;

import actions.ActionEvent;

import intents.MediaIntentHandler;

import adapters.TrackAdapterRegistry;

import emoji.FontLoader;

import fontproviders.FontProviderLookup;

import fonts.ProviderCallback;
import fonts.ProviderSource;
import fonts.ProviderState;

import playback.PlayerAnalyticsHolder;
import playback.PlayerClock;
import playback.PlayerController;
import playback.PlayerImpl;

import analytics.PlaybackAnalytics;

import sessions.ListenerBinding;
import sessions.SessionErrorListener;

import surfaces.SurfaceConfig;
import surfaces.SurfaceHost;

import sync.SetFactory;

import surfaceutil.SurfaceRegistry;
import surfaceutil.SurfaceUtils;

import callbacks.SurfaceCallback;

import activity.ActivityHost;

import android.content.Intent;
import android.util.Log;
import android.util.Pair;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.Y_2;
import androidx.viewpager2.widget.ViewPager2;

import com.app.iblib.view_model.FileDownloadViewModel;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.crypto.tink.internal.q_2;
import com.oney.WebRTCModule.A_2;
import com.oney.WebRTCModule.B_2;
import com.oney.WebRTCModule.T_2;
import com.oney.WebRTCModule.WebRTCModule;
import com.oney.WebRTCModule.p_2;
import com.oney.WebRTCModule.y_2;
import com.reactnativepagerview.PagerViewViewManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.webrtc.EglRenderer;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoTrack;

// Deferred task whose work is chosen by kind; the three objects are that task's inputs.
public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch: 6 goes to viewFile, 0 to 5 and 7 to 20 have their own cases, and any
     * other value takes the surface-sync default branch.
     */
    public final int kind;

    /**
     * The three inputs mean different things per kind. For example, kind 8 reads argument as a
     * call wrapper, target as the response callback and payload as the response.
     */
    public final Object argument;
    public final Object payload;
    public final Object target;

    /**
     * Parameters arrive in the order argument, target, payload, kind, which differs from the field
     * declaration order, so callers must pass target second and payload third.
     */
    public MultiTaskRunnable(Object argument, Object target, Object payload, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Kind 6 (a web page's file view) runs in a method of its own; the other kinds still wait
        // on library roles R8 merged in.
        if (this.kind == 6) {
            viewFile();
            return;
        }
        runMergedTask();
    }

    /**
     * Each case returns at its end. The transceiver and the loop index used only by kind 13 are
     * declared up front, so that case starts with no transceiver found and with index 0.
     */
    private void runMergedTask() {
        RtpTransceiver rtpTransceiver = null;
        int i = 0;
        switch (this.kind) {
            case 0:
                // Kind 0 passes the pager, its view manager and the payload, in that order, to the
                // manager's static helper.
                AbsenceHolder absenceHolder = (AbsenceHolder) this.payload;
                PagerViewViewManager.a((ViewPager2) this.argument, (PagerViewViewManager) this.target, absenceHolder);
                return;
            case 1:
                // Kind 1 updates the controller's media period tracker from the provider's list.
                // The getClass() calls on the session, host and tracker throw NullPointerException
                // early if any of them is null.
                ChooserSession chooserSession = (ChooserSession) this.argument;
                chooserSession.getClass();
                EmptyImmutableList list = ((ListProvider) this.target).getList();
                ChooserController chooserController = chooserSession.controller;
                TypeHost host = chooserController.player;
                host.getClass();
                q_2 bindingState = chooserController.mediaPeriodQueueTracker;
                bindingState.getClass();
                bindingState.y = ImmutableCollections.copyOf(list);
                // Only a non-empty list overwrites the first-element and payload slots, so an
                // empty list leaves their earlier values in place. The payload's getClass() call
                // rejects a null payload before it is stored.
                if (!list.isEmpty()) {
                    bindingState.D = (PeriodId) list.get(0);
                    ((PeriodId) this.payload).getClass();
                    bindingState.E = (PeriodId) this.payload;
                }
                // The value built by the static helper is created only while the field is null.
                // Later runs reuse it and just refresh the playing flag below.
                if (bindingState.C == null) {
                    bindingState.C = q_2.I(host, (ImmutableCollections) bindingState.y, (PeriodId) bindingState.D, (SessionClock) bindingState.r);
                }
                boolean playing = ((ChooserHost) host).isPlaying();
                bindingState.e0(playing);
                return;
            case 2:
                // Kind 2 unpacks the pair as a window index and a period id. It forwards them,
                // with the payload's event arguments, to the controller reached through the
                // service holder.
                I1_2 measurementHolder = (I1_2) this.argument;
                Pair pair = (Pair) this.target;
                ((ChooserController) ((ServiceHolder) measurementHolder.y).controller).onMediaEvent((Integer) pair.first, (PeriodId) pair.second, (MediaEventArgs) this.payload);
                return;
            case 3:
                // Kind 3 writes the lease under its key. The finally block then removes that
                // key-lease entry from the cache and closes the lease, so the entry is dropped and
                // closed even when write throws.
                ContactLease contactLease = (ContactLease) this.payload;
                ContactBinding contactBinding = (ContactBinding) this.argument;
                // A null binding or key fails these checks before the try, so nothing is written
                // and the finally block does not run.
                Checks.checkNotNullParameter(contactBinding, "this$0");
                ContactCache contactCache = (ContactCache) contactBinding.cache;
                ContactKey key = (ContactKey) this.target;
                Checks.checkNotNullParameter(key, "$key");
                try {
                    contactBinding.write(key, contactLease);
                    return;
                } finally {
                    // A null lease is passed into write but is rejected here, after the write
                    // attempt and before the cache removal.
                    Checks.checkNotNull(contactLease);
                    contactCache.remove(key, contactLease);
                    ContactLease.closeSafely(contactLease);
                }
            case 4:
                // Kind 4 sets the done flag and signals one waiter while holding the lock. Because
                // the flag is checked first, a second run of the same task signals nothing.
                Condition awaitCondition = (Condition) this.payload;
                ReentrantLock reentrantLock = (ReentrantLock) this.argument;
                Checks.checkNotNullParameter(reentrantLock, "$lock");
                CompletionFlag completionFlag = (CompletionFlag) this.target;
                Checks.checkNotNullParameter(completionFlag, "$done");
                reentrantLock.lock();
                try {
                    if (!completionFlag.value) {
                        completionFlag.value = true;
                        awaitCondition.signal();
                    }
                    return;
                } finally {
                    // The unlock sits in finally, so the lock is released even if signal throws.
                    reentrantLock.unlock();
                }
            case 5:
                // Kind 5 forwards the event's window index and period id, with the payload's
                // arguments, to the player listener.
                ActionEvent actionEvent = (ActionEvent) this.argument;
                int windowIndex = actionEvent.index;
                PlayerListener playerListener = (PlayerListener) this.target;
                MediaEventArgs mediaEventArgs = (MediaEventArgs) this.payload;
                playerListener.onMediaEvent(windowIndex, actionEvent.periodId, mediaEventArgs);
                return;
            case 7:
                // Kind 7 does the same for the event bus: the index and key come from the binding,
                // and the payload is passed on unchanged.
                EventBinding eventBinding = (EventBinding) this.argument;
                int eventIndex = eventBinding.index;
                EventSink eventSink = (EventSink) this.target;
                EventPayload eventPayload = (EventPayload) this.payload;
                eventSink.dispatch(eventIndex, (EventKey) eventBinding.key, eventPayload);
                return;
            case 8:
                // Kind 8 checks whether the wrapped call's delegate has been cancelled by the time
                // this task runs. A cancelled call gets onFailure with an IOException whose
                // message is "Canceled", and its response is not delivered.
                ExecutorCall call = (ExecutorCall) ((CallWrapper) this.argument).call;

                boolean canceled = call.delegate.isCanceled();
                Callback2 responseCallback = (Callback2) this.target;
                if (canceled) {
                    responseCallback.onFailure(call, new IOException("Canceled"));
                } else {
                    responseCallback.onResponse(call, (CallResponse) this.payload);
                }
                return;
            // Kind 9 passes the payload throwable straight to onFailure, with no cancellation
            // check.
            case 9:
                ((Callback2) this.target).onFailure((ExecutorCall) ((CallWrapper) this.argument).call, (Throwable) this.payload);
                return;
            case 10:
                // Kind 10 handles the intent and completes the result holder with null whether the
                // handler returns or throws. A thrown error is rethrown after the holder is
                // completed, so the failure still propagates.
                Intent intent = (Intent) this.target;
                ResultCallbackHolder resultCallbackHolder = (ResultCallbackHolder) this.payload;
                MediaIntentHandler mediaIntentHandler = (MediaIntentHandler) this.argument;
                mediaIntentHandler.getClass();
                try {
                    mediaIntentHandler.handleIntent(intent);
                    resultCallbackHolder.setResult(null);
                    return;
                } catch (Throwable error) {
                    resultCallbackHolder.setResult(null);
                    throw error;
                }
            case 11:
                // Kind 11 acts once per operation. If the operation is still in the list, it is
                // removed and its stored int and view are passed to LogUtils.apply; if it was
                // already removed, this run does nothing.
                ArrayList arrayList = (ArrayList) this.argument;
                Y_2 operation = (Y_2) this.target;
                // The payload is only null-checked here and is not otherwise used in this case.
                Checks.checkNotNullParameter((androidx.fragment.app.h_2) this.payload, "this$0");
                if (arrayList.contains(operation)) {
                    arrayList.remove(operation);
                    View view = operation.c.e0;
                    int state = operation.a;
                    Checks.checkNotNullExpressionValue(view, "view");
                    LogUtils.apply(state, view);
                    return;
                }
                return;
            case 12:
                // Kind 12 calls endViewTransition for the target view before marking the effect
                // info complete, in that order.
                androidx.fragment.app.h_2 effectsController = (androidx.fragment.app.h_2) this.argument;
                Checks.checkNotNullParameter(effectsController, "this$0");
                EffectInfo effectInfo = (androidx.fragment.app.d_2) this.payload;
                Checks.checkNotNullParameter(effectInfo, "$animationInfo");
                effectsController.a.endViewTransition((View) this.target);
                effectInfo.complete();
                return;
            case 13:
                // Kind 13 builds an event for a receiver by first finding the transceiver whose
                // receiver id equals the given receiver's id. If none matches, no event is sent.
                p_2 trackEventHandler = (p_2) this.argument;
                RtpReceiver rtpReceiver = (RtpReceiver) this.target;
                MediaStream[] mediaStreams = (MediaStream[]) this.payload;
                for (RtpTransceiver candidate : trackEventHandler.d.getTransceivers()) {
                    if (Objects.equals(candidate.getReceiver().id(), rtpReceiver.id())) {
                        rtpTransceiver = candidate;
                        break;
                    }
                }
                if (rtpTransceiver != null) {
                    MediaStreamTrack track = rtpReceiver.track();
                    // Each track id is registered once. An id already in the map skips adapter
                    // setup and registration, but it still produces an event below.
                    if (!trackEventHandler.g.containsKey(track.id())) {
                        // Only video tracks get a sink adapter; audio tracks are just registered.
                        if (track.kind().equals("video")) {
                            TrackAdapterRegistry trackAdapterRegistry = trackEventHandler.h;
                            VideoTrack videoTrack = (VideoTrack) track;
                            trackAdapterRegistry.getClass();
                            String id = videoTrack.id();
                            // A second adapter for the same track id is refused with a warning, so
                            // each id keeps its first adapter.
                            if (((HashMap) trackAdapterRegistry.adapters).containsKey(id)) {
                                Log.w("v8.l", "Attempted to add adapter twice for track ID: " + id);
                            } else {
                                B_2 trackSinkAdapter = new B_2(trackAdapterRegistry, id);
                                Log.d("v8.l", "Created adapter for " + id);
                                ((HashMap) trackAdapterRegistry.adapters).put(id, trackSinkAdapter);
                                videoTrack.addSink(trackSinkAdapter);
                                if (!trackSinkAdapter.r) {
                                    // The adapter's monitor guards its timer task. Any earlier
                                    // task is cancelled before the new one is scheduled to run
                                    // after 3000 ms and then every 1500 ms, so a repeated setup
                                    // replaces the task instead of adding one.
                                    synchronized (trackSinkAdapter) {
                                        TimerTask timerTask = trackSinkAdapter.g;
                                        if (timerTask != null) {
                                            timerTask.cancel();
                                        }
                                        A_2 adapterTimerTask = new A_2(trackSinkAdapter);
                                        trackSinkAdapter.g = adapterTimerTask;
                                        ((Timer) trackAdapterRegistry.timer).schedule(adapterTimerTask, 3000L, 1500L);
                                    }
                                }
                            }
                        }
                        trackEventHandler.g.put(track.id(), track);
                    }
                    WritableMap trackEvent = Arguments.createMap();
                    WritableArray streams = Arguments.createArray();
                    int length = mediaStreams.length;
                    // Each stream gets a tag that stays the same across events. The first time a
                    // stream id is seen, a random UUID string is stored for it, and later events
                    // reuse that tag.
                    while (i < length) {
                        MediaStream mediaStream = mediaStreams[i];
                        String reactTag = (String) trackEventHandler.e.get(mediaStream.getId());
                        if (reactTag == null) {
                            UUID randomUUID = UUID.randomUUID();
                            reactTag = randomUUID.toString();
                            trackEventHandler.e.put(mediaStream.getId(), reactTag);
                        }
                        String streamReactTag = reactTag;
                        // The tag also maps back to the stream, and any stream stored earlier
                        // under the same tag is overwritten.
                        trackEventHandler.f.put(streamReactTag, mediaStream);
                        int pcId = trackEventHandler.b;
                        WritableMap streamInfo = Arguments.createMap();
                        streamInfo.putString("streamId", mediaStream.getId());
                        streamInfo.putString("streamReactTag", streamReactTag);
                        WritableArray tracks = Arguments.createArray();
                        // The track info lists every video track before any audio track, and each
                        // entry is built with the connection id.
                        Iterator videoIterator = mediaStream.videoTracks.iterator();
                        while (videoIterator.hasNext()) {
                            tracks.pushMap(y_2.g(pcId, (MediaStreamTrack) videoIterator.next()));
                        }
                        Iterator audioIterator = mediaStream.audioTracks.iterator();
                        while (audioIterator.hasNext()) {
                            tracks.pushMap(y_2.g(pcId, (MediaStreamTrack) audioIterator.next()));
                        }

                        streamInfo.putArray("tracks", tracks);
                        streams.pushMap(streamInfo);
                        i++;
                    }
                    // The event carries the streams, receiver, transceiver order, transceiver and
                    // pcId, and goes out through sendEvent as "peerConnectionOnTrack". With no
                    // streams the array is empty, but the event is still sent.
                    trackEvent.putArray("streams", streams);
                    trackEvent.putMap("receiver", y_2.c(trackEventHandler.b, rtpReceiver));
                    trackEvent.putInt("transceiverOrder", trackEventHandler.a());
                    trackEvent.putMap("transceiver", y_2.h(trackEventHandler.b, rtpTransceiver));
                    trackEvent.putInt("pcId", trackEventHandler.b);
                    trackEventHandler.i.sendEvent("peerConnectionOnTrack", trackEvent);
                    return;
                }
                return;
            case 14:
                // Kind 14 passes the two strings, target then payload, to the module's static
                // helper.
                WebRTCModule webRTCModule = (WebRTCModule) this.argument;
                WebRTCModule.l(webRTCModule, (String) this.target, (String) this.payload);
                return;
            case 15:
                // Kind 15 resolves the promise with the local description and the transceiver
                // info. When no local description is set, sdpInfo is an empty map rather than
                // absent, so the result always has both keys.
                T_2 peerConnectionWrapper = (T_2) this.argument;
                peerConnectionWrapper.getClass();
                WritableMap result = Arguments.createMap();
                WritableMap sdpInfo = Arguments.createMap();
                PeerConnection peerConnection = (PeerConnection) this.target;
                SessionDescription localDescription = peerConnection.getLocalDescription();
                if (localDescription != null) {
                    // canonicalForm gives the lowercase type name, such as "offer" or "answer".
                    sdpInfo.putString("type", localDescription.type.canonicalForm());
                    sdpInfo.putString("sdp", localDescription.description);
                }
                result.putMap("sdpInfo", sdpInfo);
                result.putArray("transceiversInfo", peerConnectionWrapper.c.getTransceiversInfo(peerConnection));
                ((Promise) this.payload).resolve(result);
                return;
            case 16:
                // Kind 16 starts a font load on the given executor. It sets the provider's
                // executor while holding the provider's lock, then calls load with a callback that
                // wraps the load callback and that executor.
                FontLoader fontLoader = (FontLoader) this.argument;
                com.bumptech.glide.c_2 loadCallback = (com.bumptech.glide.c_2) this.target;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.payload;
                fontLoader.getClass();
                try {
                    FontHandle fontHandle = FontProviderLookup.find(fontLoader.context);
                    // A missing provider is turned into a RuntimeException, so it takes the same
                    // failure path as any other error below.
                    if (fontHandle != null) {
                        ProviderState providerState = (ProviderState) ((ProviderSource) fontHandle.loader);
                        synchronized (providerState.lock) {
                            providerState.executor = threadPoolExecutor;
                        }
                        ((ProviderSource) fontHandle.loader).load(new ProviderCallback(loadCallback, threadPoolExecutor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable error) {
                    // Any failure, including one thrown by load itself, goes to the load callback,
                    // and the executor is shut down so the pool does not stay alive after a failed
                    // start.
                    loadCallback.n(error);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 17:
                // Kind 17 repeats the kind 1 steps for the analytics collector's tracker, using
                // event keys and the player clock in place of period ids and the session clock.
                PlayerAnalyticsHolder playerH = (PlayerAnalyticsHolder) this.argument;
                playerH.getClass();
                EmptyImmutableList periodList = ((ListProvider) this.target).getList();

                PlaybackAnalytics collector = playerH.collector;
                PlayerImpl playerImpl = collector.player;
                playerImpl.getClass();
                q_2 optBindingState = collector.mediaPeriodQueueTracker;
                optBindingState.getClass();
                optBindingState.y = ImmutableCollections.copyOf(periodList);
                if (!periodList.isEmpty()) {
                    optBindingState.D = (EventKey) periodList.get(0);
                    ((EventKey) this.payload).getClass();
                    optBindingState.E = (EventKey) this.payload;
                }
                if (optBindingState.C == null) {
                    optBindingState.C = q_2.J(playerImpl, (ImmutableCollections) optBindingState.y, (EventKey) optBindingState.D, (PlayerClock) optBindingState.r);
                }
                boolean isPlaying = ((PlayerController) playerImpl).isPlaying();
                optBindingState.d0(isPlaying);
                return;
            case 18:
                // Kind 18 passes the latch and the frame listener to the renderer's static helper.
                EglRenderer eglRenderer = (EglRenderer) this.argument;
                EglRenderer.e(eglRenderer, (CountDownLatch) this.target, (EglRenderer.FrameListener) this.payload);
                return;
            case 19:
                // Kind 19 passes the I420 buffer and the frame to the file renderer's static
                // helper.
                VideoFrame videoFrame = (VideoFrame) this.payload;
                VideoFileRenderer.d((VideoFileRenderer) this.argument, (VideoFrame.I420Buffer) this.target, videoFrame);
                return;
            case 20:
                // Kind 20 forwards the listener index, the period id and the payload exception to
                // the session error listener.
                ListenerBinding listenerBinding = (ListenerBinding) this.argument;
                int listenerIndex = listenerBinding.index;
                SessionErrorListener sessionErrorListener = (SessionErrorListener) this.target;
                Exception exception = (Exception) this.payload;
                sessionErrorListener.onSessionError(listenerIndex, listenerBinding.periodId, exception);
                return;
            default:
                // The default branch syncs the surface. When getRootSurfaceControl returns null
                // nothing happens, and the payload runnable is not run either.
                SurfaceHost surfaceHost = (SurfaceHost) this.argument;
                surfaceHost.getClass();
                AttachedSurfaceControl surfaceControl = ((SurfaceView) this.target).getRootSurfaceControl();
                if (surfaceControl != null) {
                    // A fresh sync group replaces any earlier one on the host, and the surface
                    // control is added with its callback and the result checked. The payload then
                    // runs before the draw configuration is applied.
                    surfaceHost.syncGroup = SetFactory.create();

                    SurfaceRegistry.check(surfaceHost.syncGroup.add(surfaceControl, new SurfaceCallback(7)));
                    ((Runnable) this.payload).run();
                    SurfaceUtils.applyOnDraw(surfaceControl, SurfaceConfig.create());
                    return;
                }
        }
    }

    /**
     * Starts a download for the URL and file name and observes the result on the activity. The
     * observer receives the bridge, file name and URL in that order, which differs from the
     * URL-then-name order of the download call.
     */
    private void viewFile() {
        WebBridge webBridge = (WebBridge) this.argument;
        FileDownloadViewModel fileDownloadViewModel = webBridge.viewModel;
        androidx.appcompat.app.AppCompatActivity activityHost = webBridge.activity;
        String url = (String) this.target;
        String fileName = (String) this.payload;

        fileDownloadViewModel.downloadFile(activityHost, url, fileName).observe(activityHost, new PaymentResponseObserver(2, webBridge, fileName, url));
    }
}
