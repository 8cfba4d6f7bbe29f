/*
 * Runs one of many unrelated small jobs, chosen by the integer taskType, and casts target and
 * payload to the types that branch expects. run sends kinds 10 and 16 to runPopupTask and every
 * other kind to runMergedTask. runMergedTask hands any kind it does not list to runLaterTask,
 * whose own default serves every kind it does not list, among them the listener-notification kind
 * 29. The jobs cover player state and renderer events, a contact row insert, a stack-blurred "more
 * images" tile, window insets and popups, and React context startup, where kind 27 builds the
 * context and then queues a kind-28 task on the native-modules thread to set it up. Nothing checks
 * a target or payload before run, so a mismatched pair fails with a ClassCastException only when
 * its branch casts it.
 */
package app.runner;

import app.actions.ActionHandler;

import app.prefetch.BaseRecyclerAdapter;

import analytics.EventCallback;
import analytics.EventCollector;
import analytics.EventStamp;

import async.ResultSink;

import app.binding.RecyclerBinding;

import app.player.CallbackAdapter;

import app.ui.AppUtils;
import app.ui.LocationCallbackWrapper;

import database.BaseRoomDatabase;
import database.SharedStatement;

import app.listeners.UiDispatchTask;

import exosource.MediaPeriodImpl;

import extractor.SeekIndex;
import extractor.UnseekableIndex;

import fonts.FontCallback;

import gifpicker.GifDialogView;

import handlers.IndexedClickListener;

import insets.InsetsController26;
import insets.InsetsController30;
import insets.LegacyInsetsController;

import intrinsics.Checks;

import lazy.LazyRef;

import listeners.ClickHandler;
import listeners.IndexedLongClickListener;
import listeners.ScrollHelper;

import loader.UriLoader;

import media.MediaTimeline;
import media.TimelinePeriod;
import media.VideoDimensions;

import metadata.StreamHeaders;

import app.model.ContactInfo;
import model.ContactInsertAdapter;
import app.model.StateHolder;

import numbers.MathUtil;

import player.ChooserHost;
import player.DecoderStats;
import player.PlaybackError;
import player.PlaybackState;
import player.PlaybackUpdate;
import player.PlayerInternal;
import player.PlayerListener;
import player.PlaylistTimeline;
import player.QueuedMessage;
import player.SourceHolder;
import player.VideoSizeEvent;

import preview.PreviewImage;

import priority.DeliveryPriority;

import profiling.AsyncHandlers;
import profiling.ProfileTask;

import react.ContextListener;
import react.ReactManager;

import receivers.IntentHandler;

import renderer.AudioRenderer;
import renderer.RendererEventTask;
import renderer.RendererEvents;
import renderer.TrackConfig;

import reporting.ReportSender;

import requests.RequestOptionsBase;

import runtime.DeliveryContext;
import runtime.DeliveryRuntime;

import seeking.SeekTable;
import seeking.UnseekableTable;

import source.PeriodId;
import source.ProgressivePeriod;

import sqlite.DatabaseWrapper;
import sqlite.StatementWrapper;

import startup.InitParams;

import streaminfo.StreamInfo;

import suppliers.ResultSource;

import surface.SphereSurfaceView;

import tasks.SwitchRunnable;

import threads.BackgroundExecutor;

import transport.TransportHolder;

import util.Platform;
import util.PlayerUtil;

import video.FullscreenController;

import wrappers.RendererRef;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.fragment.YoutubePlayerFragment;
import com.app.iblib.local_storage.UserRoomDatabase_Impl;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.common.LifecycleState;
import com.giphy.sdk.ui.views.GiphySearchBar;

import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import pereira.agnaldo.previewimgcol.ImageCollectionView;

public final class TaskRunnable implements Runnable {
    /**
     * The object each branch acts on; its runtime class depends on taskType, e.g. a ReactManager
     * for kinds 27, 28 and the default branch.
     */
    public final Object target;
    /**
     * Branch-specific input: a View array for kind 0, a CountDownLatch for kind 6, an Object[] of
     * listeners and context for the default branch, and so on.
     */
    public final Object payload;
    /**
     * Selects the branch in run; a value with no listed case ends in runLaterTask's default, which
     * treats target as a ReactManager.
     */
    public final int taskType;

    /**
     * Uses task type 29, which falls through to the default case (resume replay, then each
     * listener hears of the context); payload holds the listeners and the context.
     */
    public TaskRunnable(ReactManager target, ContextListener[] payload, ReactApplicationContext context) {
        this(target, 29, new Object[] {payload, context});
    }

    /**
     * No argument is checked here; every cast is deferred to run, so a wrong target or payload
     * surfaces only when the task executes.
     */
    public TaskRunnable(Object target, int taskType, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 27: builds the React context on the calling thread and then schedules its setup; the
     * wait comes first so that creation does not start while destroying is set.
     */
    private void initializeReactContext() {
        ReactManager host = (ReactManager) this.target;
        InitParams config = (InitParams) this.payload;
        // getClass() throws NullPointerException for a null host, so a missing target fails before
        // any marker is logged or flag is set.
        host.getClass();
        ReactMarker.logMarker(ReactMarkerConstants.REACT_CONTEXT_THREAD_END);
        // Loops rather than waiting once because wait can return while the flag is still set; an
        // interrupt is swallowed and the loop simply checks again.
        synchronized (host.destroying) {
            while (host.destroying) {
                try {
                    host.destroying.wait();
                } catch (InterruptedException e) {
                    // ignore
                }
            }
        }
        // Set only after the wait, and reset to false on the failure path below; the success path
        // leaves it set.
        host.creatingContext = true;
        ReactContext reactContext;
        try {
            // On Android a lower value means a higher priority, so -4 raises this thread above the
            // default of 0 while the executor and bundle are prepared.
            android.os.Process.setThreadPriority(-4);
            ReactMarker.logMarker(ReactMarkerConstants.VM_INIT);
            // The executor factory and bundle loader come from the InitParams payload; any
            // Exception from create or createContext lands in the catch below.
            reactContext =
                    host.createContext(
                            ((JavaScriptExecutorFactory) config.executorFactory).create(), (JSBundleLoader) config.bundleLoader);
        } catch (Exception e) {
            // Failure unwinds the state so a later attempt starts clean: the creation flag is off,
            // the context thread is cleared, and the error goes to devSupport instead of
            // propagating.
            host.creatingContext = false;
            host.contextThread = null;
            host.devSupport.handleException(e);
            return;
        }
        try {
            // The context exists now, so the context-thread reference is dropped before setup is
            // scheduled.
            host.contextThread = null;
            ReactMarker.logMarker(ReactMarkerConstants.PRE_SETUP_REACT_CONTEXT_START);
            SwitchRunnable setup = new SwitchRunnable(12, host);
            // Setup (kind 28) is queued on the native-modules thread before the UI-thread task is
            // posted; both run asynchronously, so this method returns without waiting for either.
            reactContext.runOnNativeModulesQueueThread(
                    new TaskRunnable(host, 28, reactContext));
            UiThreadUtil.runOnUiThread(setup);
        } catch (Exception e) {
            // An Exception while queuing is reported through devSupport, and creatingContext stays
            // true on this path.
            host.devSupport.handleException(e);
        }
    }

    @Override
    public final void run() {
        // Kinds 16 (the notification popup's list) and 10 (the video player's page) run in a
        // method of their own; the other kinds still wait on library roles R8 merged in.
        if (this.taskType == 16 || this.taskType == 10) {
            runPopupTask();
            return;
        }
        // Every other kind, including values no switch lists, goes through runMergedTask, which
        // forwards the kinds it does not handle to runLaterTask.
        runMergedTask();
    }

    /**
     * Handles kinds 0 to 9 and 11 to 15 inline and passes anything else to runLaterTask; every
     * case returns, so at most one branch runs per call.
     */
    private void runMergedTask() {
        // -9223372036854775807 is one above Long.MIN_VALUE and serves as the unset position; kind
        // 1 passes it on unchanged when no new discontinuity position is computed.
        long positionUs = -9223372036854775807L;
        // The data type that kind 14 stores when a period turns out live; non-live periods get 1.
        int fallbackValue = 7;
        Editable editable = null;
        Integer num = null;
        com.bumptech.glide.j_2 requestBuilder = null;
        int listenerIndex = 0;
        switch (this.taskType) {
            case 0: {
                // Kind 0: stamps or clears per-view tags; a key equal to -1 disables its half of
                // the job.
                ViewTagTimer target = (ViewTagTimer) this.target;
                // Both keys are read from target when the task runs, so the values current at
                // execution time are used, not those at queue time.
                int tagKey = target.timeTagKey;
                View[] views = (View[]) this.payload;
                if (tagKey != -1) {
                    for (View view : views) {
                        // Each view gets its own System.nanoTime reading, so later views in the
                        // array carry slightly larger stamps.
                        view.setTag(target.timeTagKey, Long.valueOf(System.nanoTime()));
                    }
                }
                // Clearing runs after stamping, so if both keys are equal the tag ends up null.
                if (target.clearTagKey != -1) {
                    for (View view : views) {
                        view.setTag(target.clearTagKey, null);
                    }
                }
                return;
            }
            case 1: {
                // Kind 1: folds one internal playback update into the player's visible state once
                // all acknowledged operations are counted.
                ChooserHost target = (ChooserHost) this.target;
                PlaybackUpdate result = (PlaybackUpdate) this.payload;
                // Subtracts the acks this update carries; e.g. with 3 pending and an update acking
                // 2, one remains and nothing is published yet.
                int pendingAcks = target.pendingAcks -= result.operationAcks;
                // A discontinuity is remembered even while acks remain, so the later update that
                // brings the count to zero still reports it.
                if (result.positionDiscontinuity) {
                    target.discontinuityReason = result.discontinuityReason;
                    target.hasDiscontinuity = true;
                }
                // Only the update that brings the count exactly to zero publishes state; the ones
                // before it only adjust the counter and the discontinuity flag.
                if (pendingAcks == 0) {
                    MediaTimeline timeline = ((PlaybackState) result.playbackState).timeline;
                    // Going from a non-empty to an empty timeline drops the masking index and
                    // position, since no window is left for them to point into.
                    if (!target.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        target.maskingWindowIndex = -1;
                        target.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // The playlist timeline holds one child timeline per source holder in the
                        // same order; checkState requires the counts to match before each holder
                        // gets its child.
                        List list = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        PlayerUtil.checkState(list.size() == target.sourceHolders.size());
                        for (int i = 0; i < list.size(); i++) {
                            ((SourceHolder) target.sourceHolders.get(i)).timeline = (MediaTimeline) list.get(i);
                        }
                    }
                    boolean positionChanged;
                    if (target.hasDiscontinuity) {
                        // A discontinuity counts as a position change only if the period differs
                        // or the new start differs from the current position; a repeated report of
                        // the same spot is treated as no change.
                        if (!((PlaybackState) result.playbackState).periodId.equals(target.playbackState.periodId)
                                || ((PlaybackState) result.playbackState).discontinuityStartUs != target.playbackState.positionUs) {
                            positionChanged = true;
                        } else {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            // For content periods the start is moved from period time to window
                            // time by adding the period's offset in its window, e.g. start 2000000
                            // plus offset 500000 gives 2500000; ads and empty timelines keep the
                            // raw start.
                            if (!timeline.isEmpty() && !((PlaybackState) result.playbackState).periodId.isAd()) {
                                PlaybackState state = (PlaybackState) result.playbackState;
                                PeriodId periodId = state.periodId;
                                long startUs = state.discontinuityStartUs;
                                Object periodUid = periodId.periodUid;
                                TimelinePeriod period = target.period;
                                // Fills the shared target.period object with this uid's data,
                                // which is read on the next line.
                                timeline.getPeriodByUid(periodUid, period);
                                positionUs = startUs + period.positionInWindowUs;
                            } else {
                                positionUs = ((PlaybackState) result.playbackState).discontinuityStartUs;
                            }
                        }
                    } else {
                        positionChanged = false;
                    }
                    // Cleared before publishing so the next batch of acks starts without a stale
                    // discontinuity.
                    target.hasDiscontinuity = false;
                    // positionUs still holds the unset value unless a position change was found
                    // above.
                    target.updatePlaybackInfo((PlaybackState) result.playbackState, 1, positionChanged, target.discontinuityReason, positionUs, -1, false);
                    return;
                }
                return;
            }
            case 2: {
                // Kind 2: delivers a queued player message to its recipient on the calling thread.
                QueuedMessage payload = (QueuedMessage) this.payload;
                ((PlayerInternal) this.target).getClass();
                try {
                    if (false) {
                        throw (PlaybackError) null;
                    }
                    synchronized (payload) {
                    }
                    // markProcessed(true) sits in finally, so the message is marked processed
                    // whether or not handleMessage returns normally.
                    try {
                        payload.recipient.handleMessage(payload.type, payload.content);
                    } finally {
                        payload.markProcessed(true);
                    }
                    return;
                } catch (PlaybackError error) {
                    PlayerUtil.logError(
                            "ExoPlayerImplInternal",
                            "Unexpected error delivering message on external thread.",
                            error);
                    throw new RuntimeException(error);
                }
            }
            case 3: {
                // Kind 3: shows the search back button only while the search bar's input holds
                // text.
                ImageView searchBackButton = (ImageView) this.target;
                Checks.checkParameter(searchBackButton, "$searchBackButton");
                GifDialogView waterfallView = (GifDialogView) this.payload;
                Checks.checkParameter(waterfallView, "$this_setupWaterfallView");
                GiphySearchBar bar = waterfallView.getSearchBar$giphy_ui_2_3_4_release();
                // A missing bar or input leaves editable null, which hides the button.
                if (bar != null) {
                    EditText searchInput = bar.getSearchInput();
                    if (searchInput != null) {
                        editable = searchInput.getText();
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so an empty or absent query removes the
                // button from the layout.
                searchBackButton.setVisibility(editable != null && editable.length() != 0 ? 0 : 8);
                return;
            }
            case 4: {
                // Kind 4: one tick of the recording display in the chat screen; the payload array
                // is shared from tick to tick.
                MessageChatActivity activity4 = (MessageChatActivity) ((UiDispatchTask) this.target).target;
                activity4.attachmentLayout.setVisibility(0);
                activity4.previewImage.setImageResource(2131231174);
                activity4.clearAttachButton.setImageResource(2131231121);
                TextView textView = activity4.fileNameText;
                LocalTime[] elapsed = (LocalTime[]) this.payload;
                // The label shows the current value before it is advanced, so the first tick shows
                // the starting time and each later tick one second more.
                textView.setText("recording " + elapsed[0].toString());
                // Writing back into the one-element array lets the next run of the same task see
                // the advanced time.
                elapsed[0] = elapsed[0].plusSeconds(1L);
                return;
            }
            case 5: {
                // Kind 5: acts on the chat list and then clears the activity's ready flag.
                ScrollHelper target4 = (ScrollHelper) this.target;
                target4.getClass();
                ((RecyclerView) this.payload).h0(0);
                ((MessageChatActivity) target4.activity).ready = false;
                return;
            }
            case 6: {
                // Kind 6: asks the delivery runtime to upload with the highest priority, then
                // releases a waiting thread.
                ReportSender sender = (ReportSender) this.target;
                sender.getClass();
                // Any Exception from the upload is swallowed, and the latch is counted down after
                // the catch, so a thread waiting on it is released whether or not the upload
                // worked.
                try {
                    TransportHolder transport = sender.transport;
                    DeliveryPriority priority = DeliveryPriority.HIGHEST;
                    DeliveryContext deliveryContext = ((DeliveryContext) transport.context).withPriority(priority);
                    DeliveryRuntime.getInstance().uploader.upload(deliveryContext, 1);
                } catch (Exception unused) {
                }
                ((CountDownLatch) this.payload).countDown();
                return;
            }
            case 7: {
                // Kind 7: reports a decoder event to the player's analytics collector, stamped
                // with the event time for the period currently being read.
                RendererEvents holder = (RendererEvents) this.target;
                DecoderStats event = (DecoderStats) this.payload;
                holder.getClass();
                synchronized (event) {
                }
                PlayerListener listener = holder.listener;
                int sdkInt = Platform.sdkInt;
                EventCollector collector = listener.player.analytics;
                collector.send(collector.eventTimeFor((PeriodId) collector.queueTracker.readingPeriod), 1013, new EventCallback(0));
                return;
            }
            case 8: {
                // Kind 8: forwards a track configuration to the audio renderer's event handler.
                TrackConfig payload3 = (TrackConfig) this.payload;
                RendererEvents events = ((AudioRenderer) ((RendererRef) this.target).value).events;
                Handler handler = events.handler;
                // Without a handler there is nothing to post to, so the configuration is dropped
                // silently.
                if (handler != null) {
                    handler.post(new RendererEventTask(events, payload3, 2));
                    return;
                }
                return;
            }
            // Kind 9: hands the loaded Typeface to the callback on the current thread.
            case 9:
                ((FontCallback) this.target).onFontLoaded((Typeface) this.payload);
                return;
            case 11: {
                // Kind 11: builds a window insets controller for the activity and applies the
                // light or dark mode to it.
                String mode = (String) this.payload;
                Activity button = (Activity) this.target;
                View decorView = button.getWindow().getDecorView();
                Checks.checkExpression(decorView, "activity.window.decorView");
                Window window = button.getWindow();
                LocationCallbackWrapper keyboardController = new LocationCallbackWrapper(decorView);
                com.bumptech.glide.c_2 controller;
                // Picks the controller by API level: 30 and up wrap the platform insets
                // controller, 26 to 29 use one controller class, and lower levels use the legacy
                // one.
                if (Build.VERSION.SDK_INT >= 30) {
                    InsetsController30 modernController = new InsetsController30(window.getInsetsController(), keyboardController);
                    controller = modernController;
                    // Only the API 30 controller is given the window after construction.
                    modernController.window = window;
                } else {
                    controller = Build.VERSION.SDK_INT >= 26 ? new InsetsController26(window, keyboardController) : new LegacyInsetsController(window, keyboardController);
                }
                // The flag is true only for the exact, case-sensitive string "dark"; any other
                // string, even "Dark", gives false, and a null mode throws NullPointerException.
                controller.r(mode.equals("dark"));
                return;
            }
            case 12: {
                // Kind 12: inserts one contact row inside a write transaction, reusing a shared
                // prepared statement when it is free.
                ActionHandler target6 = (ActionHandler) this.target;
                target6.getClass();
                ContactInfo contact = (ContactInfo) this.payload;
                String id = contact.id;
                StateHolder stateHolder = (StateHolder) target6.dao;
                BaseRoomDatabase database = (UserRoomDatabase_Impl) stateHolder.primary;
                // Both guards run before any work, so a call on the wrong thread or inside a
                // suspending transaction fails before a statement is claimed.
                database.assertNotSuspendingTransaction();
                SharedStatement statementHolder = (ContactInsertAdapter) stateHolder.secondary;
                ((UserRoomDatabase_Impl) statementHolder.database).assertNotMainThread();
                // compareAndSet(false, true) claims the shared, lazily created statement for this
                // caller; if another caller holds it, a fresh statement is created, and release
                // below hands back whichever was used.
                StatementWrapper statement = ((AtomicBoolean) statementHolder.lock).compareAndSet(false, true) ? (StatementWrapper) ((LazyRef) statementHolder.statement).getValue() : statementHolder.createStatement();
                // Parameters 1 to 6 are bound in the order id, name, phone, email, avatar, status;
                // each null field binds SQL NULL instead of a string.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String name = contact.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String phone = contact.phone;
                if (phone == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, phone);
                }
                String email = contact.email;
                if (email == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, email);
                }
                String avatar = contact.avatar;
                if (avatar == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, avatar);
                }
                String status = contact.status;
                if (status == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, status);
                }

                // The outer finally releases the statement whatever happens in the transaction, so
                // the shared statement is not left claimed after an exception.
                try {
                    database.assertNotMainThread();
                    database.assertNotMainThread();
                    DatabaseWrapper writable = database.openHelper().writableDatabase();
                    // Triggers are synced on the writable database before the transaction opens,
                    // so invalidation tracking covers this insert.
                    database.invalidationTracker.syncTriggers(writable);
                    // With write-ahead logging a non-exclusive transaction lets readers continue
                    // during the insert; otherwise a plain transaction is used.
                    if (writable.isWriteAheadLoggingEnabled()) {
                        writable.beginTransactionNonExclusive();
                    } else {
                        writable.beginTransaction();
                    }

                    try {
                        statement.statement.executeInsert();
                        // Marked successful only after executeInsert returns; if the insert
                        // throws, endTransaction runs without that mark.
                        database.openHelper().writableDatabase().setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statementHolder.release(statement);
                }

                return;
            }
            case 13: {
                // Kind 13: schedules a ProfileTask on the main looper after a randomised delay.
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) this.target;
                initializer.getClass();
                // API 28 and above get the handler from AsyncHandlers.create; older versions use a
                // plain main-looper Handler.
                Handler handler2 = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the delay below falls
                // between 5000 and 5999 ms, e.g. 437 gives 5437 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler2.postDelayed(new ProfileTask((Context) this.payload, 0), (long) (nextInt + 5000));
                return;
            }
            case 14: {
                // Kind 14: stores a seek index for a progressive period and derives its duration
                // and liveness.
                ProgressivePeriod target7 = (ProgressivePeriod) this.target;
                StreamHeaders headers = target7.streamHeaders;
                SeekIndex payload2 = (SeekIndex) this.payload;
                // The payload index is stored only when there are no stream headers; with headers
                // an unseekable index with the unset duration is stored instead.
                target7.seekIndex = headers == null ? payload2 : new UnseekableIndex(-9223372036854775807L);
                // Duration is always taken from the payload, even when the stored index is the
                // unseekable one.
                target7.durationUs = payload2.durationUs();
                boolean live;
                // Live means the length is unknown and the payload reports the unset duration; a
                // known length or any real duration makes the period non-live.
                if (!target7.lengthKnown && payload2.durationUs() == -9223372036854775807L) {
                    live = true;
                } else {
                    live = false;
                }
                target7.live = live;
                // Live periods get the fallback data type 7, others 1.
                target7.dataType = !live ? 1 : fallbackValue;
                // A prepared period only tells its listener the new duration, seekability and
                // liveness; an unprepared one tries to finish preparing instead.
                if (target7.prepared) {
                    target7.listener.onSourceInfoRefreshed(target7.durationUs, payload2.isSeekable(), target7.live);
                } else {
                    target7.maybeFinishPrepare();
                }
                return;
            }
            case 15: {
                // Kind 15: runs the payload runnable on this thread at background priority.
                Checks.checkParameter((BackgroundExecutor) this.target, "this$0");
                Runnable runnable = (Runnable) this.payload;
                Checks.checkParameter(runnable, "$runnable");
                try {
                    // 10 is Android's background priority; a failure to set it is ignored and the
                    // runnable still runs.
                    android.os.Process.setThreadPriority(10);
                } catch (Throwable th) {
                }
                runnable.run();
                return;
            }
            default:
                // Kinds not listed here, including 17 and above and any negative value, continue
                // in runLaterTask.
                runLaterTask();
                return;
        }
    }

    /**
     * Handles the two view tasks that run picks out before the merged switch; any other kind
     * returns without doing anything.
     */
    private void runPopupTask() {
        switch (this.taskType) {
            case 10: {
                // Kind 10: fills the web view with an embedded player page sized to the view.
                YoutubePlayerFragment target5 = (YoutubePlayerFragment) this.target;
                target5.getClass();
                WebView webView = (WebView) this.payload;
                int width = webView.getWidth();
                ZoneId zone = AppUtils.indiaZone;
                // Pixel sizes are divided by the display density to get CSS pixels, e.g. a 1080 px
                // wide view at density 3 gives width 360; the URL is HTML-escaped so quotes cannot
                // break the src attribute.
                String embedUrl = String.format("<html><body style=\"margin:0;\"><iframe width=\"%d\" height=\"%d\" src=\"%s?disablekb=1&fs=0&modestbranding=1&iv_load_policy=3\" frameborder=\"0\" allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture;\" allowfullscreen /></body></html>", new Object[]{Integer.valueOf((int) (((float) width) / Resources.getSystem().getDisplayMetrics().density)), Integer.valueOf((int) (((float) webView.getHeight()) / Resources.getSystem().getDisplayMetrics().density)), TextUtils.htmlEncode(String.valueOf(target5.videoUrl))});
                // The page is built regardless of the URL, but it is loaded only when there is a
                // URL.
                if (AppUtils.isNotEmpty(target5.videoUrl)) {
                    // Loaded as an HTML string with UTF-8 encoding rather than from a URL.
                    webView.loadData(embedUrl, "text/html", "UTF-8");
                    return;
                }
                return;
            }
            case 16: {
                // Kind 16: shows the list only when the adapter has items, then enlarges the popup
                // window if the list is tall.
                RecyclerBinding target3 = (RecyclerBinding) this.target;
                target3.recyclerView.setVisibility(((RecyclerView.Adapter) this.payload).getItemCount() > 0 ? 0 : 8);
                // The threshold is half the screen height: on a 1080 by 2400 px screen, a list
                // taller than 1200 px resizes the popup to 648 by 1920.
                if (target3.recyclerView.getMeasuredHeight() > AppUtils.getScreenMetrics().heightPixels * 0.5d) {
                    // Both sizes are truncated to int after scaling by 0.6 and 0.8.
                    AppUtils.popupWindow.update((int) (AppUtils.getScreenMetrics().widthPixels * 0.6d), (int) (AppUtils.getScreenMetrics().heightPixels * 0.8d));
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Handles kinds 17 to 28 and, through its default, every kind that neither of the other two
     * switches handles.
     */
    private void runLaterTask() {
        long positionUs = -9223372036854775807L;
        int fallbackValue = 7;
        com.bumptech.glide.j_2 requestBuilder = null;
        int listenerIndex = 0;
        switch (this.taskType) {
            case 17: {
                // Kind 17: records the new video size on the player and broadcasts it to the
                // player's listener set.
                RendererEvents holder1 = (RendererEvents) this.target;
                holder1.getClass();
                int sdkInt = Platform.sdkInt;
                ChooserHost player = holder1.listener.player;
                // The size is stored before the event is sent, so listeners that read the player
                // see the new value.
                VideoDimensions videoSize = player.videoSize = (VideoDimensions) this.payload;
                VideoSizeEvent sizeEvent = new VideoSizeEvent(videoSize);
                player.listenerSet.sendEvent(25, sizeEvent);
                return;
            }
            case 18: {
                // Kind 18: like kind 7, but the decoder stats themselves go along with the event
                // time inside a CallbackAdapter.
                RendererEvents holder2 = (RendererEvents) this.target;
                DecoderStats event2 = (DecoderStats) this.payload;
                holder2.getClass();
                synchronized (event2) {
                }
                PlayerListener listener = holder2.listener;
                int sdkInt = Platform.sdkInt;
                EventCollector collector = listener.player.analytics;
                EventStamp eventTime = collector.eventTimeFor((PeriodId) collector.queueTracker.readingPeriod);
                collector.send(eventTime, 1020, new CallbackAdapter(eventTime, event2, 9));
                return;
            }
            case 19: {
                // Kind 19: swaps the sphere view's surface for one backed by the new texture.
                SphereSurfaceView target8 = (SphereSurfaceView) this.target;
                // The old texture and surface are captured before the fields are overwritten, so
                // they can be released at the end.
                SurfaceTexture texture = target8.surfaceTexture;
                Surface surface = target8.surface;
                SurfaceTexture newTexture = (SurfaceTexture) this.payload;
                Surface surface1 = new Surface(newTexture);
                target8.surfaceTexture = newTexture;
                target8.surface = surface1;
                // Each listed player is pointed at the new surface before the old one is released,
                // so those players move off the old surface first; the copy-on-write list allows
                // iteration while listeners change.
                for (PlayerListener listener : (CopyOnWriteArrayList<PlayerListener>) target8.listeners) {
                    listener.player.setVideoOutput(surface1);
                }
                // Either may be null on the first swap, when no surface was set yet.
                if (texture != null) {
                    texture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                return;
            }
            case 20: {
                // Kind 20: the same derivation as kind 14 for a media period, but the listener is
                // always notified, and preparation is finished afterwards if needed.
                MediaPeriodImpl target9 = (MediaPeriodImpl) this.target;
                StreamInfo info = target9.streamInfo;
                SeekTable payload4 = (SeekTable) this.payload;
                // As in kind 14, the payload table is kept only when there is no stream info, and
                // the duration still comes from the payload.
                target9.seekTable = info == null ? payload4 : new UnseekableTable(-9223372036854775807L);
                target9.durationUs = payload4.durationUs();
                boolean live;
                if (!target9.lengthKnown && payload4.durationUs() == -9223372036854775807L) {
                    live = true;
                } else {
                    live = false;
                }
                target9.live = live;
                target9.dataType = !live ? 1 : fallbackValue;
                target9.listener.onSourceInfoRefreshed(target9.durationUs, payload4.isSeekable(), target9.live);
                // Unlike kind 14, the listener has already been notified here whatever the
                // prepared state.
                if (!target9.prepared) {
                    target9.maybeFinishPrepare();
                    return;
                }
                return;
            }
            case 21: {
                // Kind 21: leaves fullscreen by clearing all system UI visibility flags on the
                // payload view, then emits the dismiss event with no payload.
                FullscreenController target10 = (FullscreenController) this.target;
                target10.getClass();
                ((View) this.payload).setSystemUiVisibility(0);
                target10.eventEmitter.emit("onVideoFullscreenPlayerDidDismiss", null);
                return;
            }
            case 22: {
                // Kind 22: clears the loading flag and starts a load for the given Uri.
                UriLoader target11 = (UriLoader) this.target;
                target11.loading = false;
                target11.load((Uri) this.payload);
                return;
            }
            case 23: {
                // Kind 23: turns the last visible image slot into a blurred tile that shows how
                // many more images exist.
                int collectionFlag = ImageCollectionView.K;
                ImageView target12 = (ImageView) this.target;
                ImageCollectionView collectionView = (ImageCollectionView) this.payload;
                Checks.checkParameter(collectionView, "this$0");
                // Any touch listener on the image view is removed first.
                target12.setOnTouchListener(null);
                int childCount = collectionView.getChildCount();
                // moreCount is the per-row maximum times the current child count; it goes to the
                // click handler and is used below for the label.
                int moreCount = collectionView.getMaxImagePerRow() * childCount;
                if (collectionView.r != null) {
                    target12.setOnClickListener(new ClickHandler(collectionView, moreCount, 1));
                }
                int maxRows = collectionView.getMaxRows();
                // Index of the last slot the layout can show, e.g. 2 rows of 3 give index 5.
                int lastIndex = collectionView.getMaxImagePerRow() * maxRows - 1;
                ArrayList images = collectionView.g;
                ArrayList list2 = null;
                // The tile is drawn only when there are more images than slots: with last index 5,
                // at least 7 images are needed.
                if (lastIndex < images.size() - 1) {
                    list2 = images;
                }
                if (list2 != null) {
                    PreviewImage image = (PreviewImage) list2.get(lastIndex);
                    if (image != null) {
                        Bitmap original = image.bitmap;
                        if (original == null) {
                            original = null;
                        }
                        if (original != null) {
                            Integer num = null;
                            int viewWidth = target12.getWidth();
                            if (viewWidth != 0) {
                                num = Integer.valueOf(viewWidth);
                            }
                            // Target width is the view's width, or half the bitmap width before
                            // layout (width 0); e.g. an 800 px bitmap in a 200 px view gives scale
                            // 0.25, and with no layout 0.5.
                            float scale = ((float) (num == null ? original.getWidth() / 2 : num.intValue())) / ((float) original.getWidth());
                            Bitmap scaled = Bitmap.createScaledBitmap(original, MathUtil.roundToInt((float) original.getWidth() * scale), MathUtil.roundToInt((float) original.getHeight() * scale), false);
                            Checks.checkExpression(scaled, "createScaledBitmap(sentB…ap, width, height, false)");
                            // Bitmap.copy with true returns a mutable bitmap, which setPixels and
                            // the Canvas below need; the scaled bitmap itself stays unchanged.
                            Bitmap bitmap = scaled.copy(scaled.getConfig(), true);
                            int blurWidth = bitmap.getWidth();
                            int blurHeight = bitmap.getHeight();
                            int pixelCount = blurWidth * blurHeight;
                            int[] pixels = new int[pixelCount];
                            // All pixels are read row by row into one array, at index y * width +
                            // x.
                            bitmap.getPixels(pixels, 0, blurWidth, 0, 0, blurWidth, blurHeight);
                            int maxX = blurWidth - 1;
                            int maxY = blurHeight - 1;
                            // Per-channel results of the horizontal pass; the vertical pass reads
                            // these and writes the final colours back into pixels.
                            int[] reds = new int[pixelCount];
                            int[] greens = new int[pixelCount];
                            int[] blues = new int[pixelCount];
                            // Sized to the larger dimension so that the horizontal pass can cache
                            // column limits and the vertical pass row offsets in the same array.
                            int[] clampIndex = new int[blurWidth < blurHeight ? blurHeight : blurWidth];
                            // Stack blur with radius 10: divide lookup for the weighted sums
                            int[] divTable = new int[30976];
                            // Each weighted sum is divided by 121, the total of the weights
                            // 1..11..1 for radius 10; 30976 is 256 × 121, which covers the largest
                            // sum, 255 × 121 = 30855.
                            for (int i = 0; i < 30976; i++) {
                                divTable[i] = i / 121;
                            }
                            // 21 = 2 × 10 + 1 slots, one RGB triple per pixel in the sliding
                            // window.
                            int[][] stack = new int[21][];
                            View view2 = collectionView;
                            for (int i = 0; i < 21; i++) {
                                stack[i] = new int[3];
                            }
                            int pixelIndex = 0;
                            int rowOffset = 0;
                            // Horizontal pass
                            for (int row = 0; row < blurHeight; row++) {
                                int redSum = 0;
                                int greenSum = 0;
                                int blueSum = 0;
                                int redOutSum = 0;
                                int greenOutSum = 0;
                                int blueOutSum = 0;
                                int redInSum = 0;
                                int greenInSum = 0;
                                int blueInSum = 0;
                                // Primes the window for this row: offsets -10 to 10 read columns
                                // clamped to 0..maxX, so the edge pixel repeats, e.g. offset -3
                                // and offset 0 both read column 0.
                                for (int offset = -10; offset <= 10; offset++) {
                                    int sampleX;
                                    if (offset < 0) {
                                        sampleX = 0;
                                    } else {
                                        sampleX = offset;
                                    }
                                    if (maxX <= sampleX) {
                                        sampleX = maxX;
                                    }
                                    int pixel = pixels[sampleX + pixelIndex];
                                    int[] entry = stack[offset + 10];
                                    // Extracts red, green and blue; the alpha byte is ignored here
                                    // and kept from the original pixels in the vertical pass.
                                    entry[0] = (pixel & 0xff0000) >> 16;
                                    entry[1] = (pixel & 0xff00) >> 8;
                                    entry[2] = pixel & 0xff;
                                    // Weight falls linearly from 11 at the centre to 1 at offset
                                    // ±10.
                                    int weight = 11 - Math.abs(offset);
                                    int red = entry[0];
                                    redSum = red * weight + redSum;
                                    int green = entry[1];
                                    greenSum = green * weight + greenSum;
                                    int blue = entry[2];
                                    blueSum = weight * blue + blueSum;
                                    // Right-side samples go to the in sums; the centre and the
                                    // left side go to the out sums, which leave the window as it
                                    // slides.
                                    if (offset > 0) {
                                        redInSum += red;
                                        greenInSum += green;
                                        blueInSum += blue;
                                    } else {
                                        redOutSum += red;
                                        greenOutSum += green;
                                        blueOutSum += blue;
                                    }
                                }
                                // Index of the centre slot in the ring of 21.
                                int stackPointer = 10;
                                for (int column = 0; column < blurWidth; column++) {
                                    // The division table turns the weighted sum into the blurred
                                    // channel value for this column.
                                    reds[pixelIndex] = divTable[redSum];
                                    greens[pixelIndex] = divTable[greenSum];
                                    blues[pixelIndex] = divTable[blueSum];
                                    // Subtracting the out sums lowers each left-side sample by one
                                    // weight step as the window moves right.
                                    int nextRedSum = redSum - redOutSum;
                                    int nextGreenSum = greenSum - greenOutSum;
                                    int nextBlueSum = blueSum - blueOutSum;
                                    // (stackPointer + 11) % 21 is the oldest slot, ten behind the
                                    // centre; its triple leaves the out sums, and the slot is
                                    // reused for the incoming pixel.
                                    int[] entry = stack[(stackPointer + 11) % 21];
                                    int nextRedOut = redOutSum - entry[0];
                                    int nextGreenOut = greenOutSum - entry[1];
                                    int nextBlueOut = blueOutSum - entry[2];
                                    // Column limits do not depend on the row, so they are computed
                                    // once on row 0 and reused; the incoming pixel is 11 columns
                                    // ahead, clamped to maxX.
                                    if (row == 0) {
                                        int limit = column + 11;
                                        if (limit > maxX) {
                                            limit = maxX;
                                        }
                                        clampIndex[column] = limit;
                                    }
                                    int pixel = pixels[clampIndex[column] + rowOffset];
                                    int red = entry[0] = (pixel & 0xff0000) >> 16;
                                    int green = entry[1] = (pixel & 0xff00) >> 8;
                                    int blue = entry[2] = pixel & 0xff;
                                    // The incoming pixel joins the in sums, and the weighted sum
                                    // gains the whole in side, one weight step for each sample.
                                    int nextRedIn = redInSum + red;
                                    int nextGreenIn = greenInSum + green;
                                    int nextBlueIn = blueInSum + blue;
                                    redSum = nextRedSum + nextRedIn;
                                    greenSum = nextGreenSum + nextGreenIn;
                                    blueSum = nextBlueSum + nextBlueIn;
                                    // Advances the centre; its triple then moves from the in sums
                                    // to the out sums.
                                    stackPointer++;
                                    stackPointer %= 21;
                                    int[] current = stack[stackPointer % 21];
                                    int currentRed = current[0];
                                    redOutSum = nextRedOut + currentRed;
                                    int currentGreen = current[1];
                                    greenOutSum = nextGreenOut + currentGreen;
                                    int currentBlue = current[2];
                                    blueOutSum = nextBlueOut + currentBlue;
                                    redInSum = nextRedIn - currentRed;
                                    greenInSum = nextGreenIn - currentGreen;
                                    blueInSum = nextBlueIn - currentBlue;
                                    pixelIndex++;
                                }
                                // rowOffset tracks the start of the current row for the clamped
                                // reads, while pixelIndex walks every output pixel.
                                rowOffset += blurWidth;
                            }
                            // Vertical pass
                            for (int column = 0; column < blurWidth; column++) {
                                // Starts ten rows above the top; negative starts are clamped to
                                // row 0 when read.
                                int rowStart = -10 * blurWidth;
                                int redSum = 0;
                                int greenSum = 0;
                                int blueSum = 0;
                                int redOutSum = 0;
                                int greenOutSum = 0;
                                int blueOutSum = 0;
                                int redInSum = 0;
                                int greenInSum = 0;
                                int blueInSum = 0;
                                for (int offset = -10; offset <= 10; offset++) {
                                    // Reads the column's value from the clamped row; rowStart
                                    // stops advancing once offset reaches maxY, so a short image
                                    // repeats its last row, e.g. with 3 rows every offset from 2
                                    // up reads row 2.
                                    int readIndex = (rowStart > 0 ? rowStart : 0) + column;
                                    int[] entry = stack[offset + 10];
                                    entry[0] = reds[readIndex];
                                    entry[1] = greens[readIndex];
                                    entry[2] = blues[readIndex];
                                    int weight = 11 - Math.abs(offset);
                                    redSum = reds[readIndex] * weight + redSum;
                                    greenSum = greens[readIndex] * weight + greenSum;
                                    blueSum = blues[readIndex] * weight + blueSum;
                                    if (offset > 0) {
                                        redInSum += entry[0];
                                        greenInSum += entry[1];
                                        blueInSum += entry[2];
                                    } else {
                                        redOutSum += entry[0];
                                        greenOutSum += entry[1];
                                        blueOutSum += entry[2];
                                    }
                                    if (offset < maxY) {
                                        rowStart += blurWidth;
                                    }
                                }
                                int writeIndex = column;
                                int stackPointer = 10;
                                for (int row = 0; row < blurHeight; row++) {
                                    // Keeps the original alpha byte and replaces only the RGB
                                    // bytes with the blurred values.
                                    pixels[writeIndex] = pixels[writeIndex] & ~0xffffff | divTable[redSum] << 16 | divTable[greenSum] << 8 | divTable[blueSum];
                                    int nextRedSum = redSum - redOutSum;
                                    int nextGreenSum = greenSum - greenOutSum;
                                    int nextBlueSum = blueSum - blueOutSum;
                                    int[] entry = stack[(stackPointer + 11) % 21];
                                    int nextRedOut = redOutSum - entry[0];
                                    int nextGreenOut = greenOutSum - entry[1];
                                    int nextBlueOut = blueOutSum - entry[2];
                                    // Row offsets do not depend on the column, so they are cached
                                    // once on column 0 as limit × width.
                                    if (column == 0) {
                                        int limit = row + 11;
                                        if (limit > maxY) {
                                            limit = maxY;
                                        }
                                        clampIndex[row] = limit * blurWidth;
                                    }
                                    int readIndex = clampIndex[row] + column;
                                    int red = entry[0] = reds[readIndex];
                                    int green = entry[1] = greens[readIndex];
                                    int blue = entry[2] = blues[readIndex];
                                    int nextRedIn = redInSum + red;
                                    int nextGreenIn = greenInSum + green;
                                    int nextBlueIn = blueInSum + blue;
                                    redSum = nextRedSum + nextRedIn;
                                    greenSum = nextGreenSum + nextGreenIn;
                                    blueSum = nextBlueSum + nextBlueIn;
                                    stackPointer++;
                                    stackPointer %= 21;
                                    int[] current = stack[stackPointer];
                                    int currentRed = current[0];
                                    redOutSum = nextRedOut + currentRed;
                                    int currentGreen = current[1];
                                    greenOutSum = nextGreenOut + currentGreen;
                                    int currentBlue = current[2];
                                    blueOutSum = nextBlueOut + currentBlue;
                                    redInSum = nextRedIn - currentRed;
                                    greenInSum = nextGreenIn - currentGreen;
                                    blueInSum = nextBlueIn - currentBlue;
                                    // Steps down one row in the same column.
                                    writeIndex += blurWidth;
                                }
                            }
                            // Writes the blurred pixels back into the mutable copy.
                            bitmap.setPixels(pixels, 0, blurWidth, 0, 0, blurWidth, blurHeight);
                            Bitmap blurred = bitmap;
                            Canvas canvas = new Canvas(blurred);
                            Paint textPaint = new Paint();
                            // -1 is 0xFFFFFFFF, opaque white.
                            textPaint.setColor(-1);
                            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                            textPaint.setTextAlign(Paint.Align.CENTER);
                            // The number shown is the image count minus moreCount plus one, e.g.
                            // 10 images with moreCount 6 give 5, combined with "+".
                            String label = Checks.concat((images.size() - moreCount) + 1, "+");
                            // The text size is a quarter of the bitmap width, e.g. a 400 px wide
                            // bitmap gives 100 px text.
                            float bitmapWidth = ((float) blurred.getWidth()) / 4.0f;
                            textPaint.setTextSize(bitmapWidth);
                            Paint blurPaint = new Paint();
                            // Translucent black with alpha 100 of 255, drawn over the whole bitmap
                            // to darken it behind the label.
                            blurPaint.setColor(Color.argb(100, 0, 0, 0));
                            blurPaint.setMaskFilter(new BlurMaskFilter(300.0f, BlurMaskFilter.Blur.INNER));
                            Rect canvasRect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
                            canvas.drawRect(canvasRect, blurPaint);
                            // The CENTER alignment centres the text horizontally; the baseline
                            // sits half a text size below the centre so the digits appear roughly
                            // centred vertically.
                            canvas.drawText(label, (float) canvasRect.centerX(), (bitmapWidth / 2.0f) + ((float) canvasRect.centerY()), textPaint);
                            com.bumptech.glide.b_2.d(view2.getContext()).q(blurred).N(target12);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 24: {
                // Kind 24: loads the preview bitmap into the image view with a placeholder and an
                // error image, then wires click and long-click listeners.
                PreviewImage target13 = (PreviewImage) this.target;
                ImageView payload5 = (ImageView) this.payload;
                Context imageContext = target13.context;
                com.bumptech.glide.l_2 requestManager = com.bumptech.glide.b_2.b(imageContext).b(imageContext);
                Checks.checkExpression(requestManager, "with(context)");
                Bitmap bitmap = target13.bitmap;
                // With no bitmap no request is built and nothing is loaded, but the listeners
                // below are still attached.
                if (bitmap != null) {
                    requestBuilder = requestManager.q(bitmap);
                }
                if (requestBuilder != null) {
                    RequestOptionsBase options = (com.bumptech.glide.j_2) requestBuilder.withPlaceholder(2131230897);
                    if (options != null) {
                        com.bumptech.glide.j_2 request = (com.bumptech.glide.j_2) options.withError(2131230897);
                        if (request != null) {
                            request.N(payload5);
                        }
                    }
                }
                // The listeners are set whether or not the image loaded, so the view stays
                // interactive.
                payload5.setOnClickListener(new IndexedClickListener(7, target13));
                payload5.setOnLongClickListener(new IndexedLongClickListener(1, target13));
                return;
            }
            // Kind 25: passes the Intent to the handler on the current thread.
            case 25:
                ((IntentHandler) this.target).handle((Intent) this.payload);
                return;
            case 26: {
                // Kind 26: computes a result and delivers it, routing any failure to the sink's
                // completion.
                ResultSink listener = (ResultSink) this.payload;
                ResultSource target14 = (ResultSource) this.target;
                try {
                    // deliver is inside the try, so an Exception thrown while delivering is also
                    // reported through fail, not only one thrown by produce.
                    listener.deliver(target14.produce());
                    return;
                } catch (Exception e) {
                    listener.completion.fail(e);
                    return;
                }
            }
            // Kind 27 builds the context and queues kind 28 to set it up.
            case 27:
                initializeReactContext();
                return;
            case 28: {
                // Kind 28: runs setup for a freshly created context on the native-modules thread
                // where kind 27 queued it; failures go to devSupport.
                ReactApplicationContext reactContext = (ReactApplicationContext) this.payload;
                ReactManager manager = (ReactManager) this.target;
                manager.getClass();
                try {
                    manager.setupContext(reactContext);
                    return;
                } catch (Exception e) {
                    manager.devSupport.handleException(e);
                    return;
                }
            }
            default: {
                // Kind 29 and any kind that no switch lists: resumes the manager if its lifecycle
                // is RESUMED, then tells each listener about the context.
                ReactManager manager = (ReactManager) this.target;
                ContextListener[] listeners = (ContextListener[]) ((Object[]) this.payload)[0];
                // The lifecycle check and moveToResumed happen under the manager's monitor; the
                // listeners are notified after it is released.
                synchronized (manager) {
                    if (manager.lifecycleState == LifecycleState.RESUMED) {
                        manager.moveToResumed(true);
                    }
                }
                int length = listeners.length;
                // listenerIndex starts at 0 from its declaration; listeners are called in array
                // order, and an empty array notifies nobody.
                while (listenerIndex < length) {
                    ContextListener listener = listeners[listenerIndex];
                    // Payload element 1 is the context; element 0 holds the listener array.
                    listener.onReactContextInitialized((ReactApplicationContext) ((Object[]) this.payload)[1]);
                    listenerIndex++;
                }
            }
        }
    }
}
