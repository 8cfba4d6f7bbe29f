/*
 * Runs one of many small, unrelated jobs, chosen by the integer kind. Each kind casts the single
 * target field to the type it expects. The jobs include draining a queue of tasks, refreshing
 * database invalidation state and notifying observers, stepping a scroll animation frame by frame,
 * releasing player, DRM and wake-lock resources, and running app backgrounding and startup steps.
 * Some kinds schedule themselves again: kind 0 resubmits to an executor on failure, kind 17
 * re-posts on every animation frame, and kind 27 submits a fresh task when more work is pending.
 * Callers must pair each kind with a target of the matching type, or run() fails with a
 * ClassCastException.
 */
package app.dispatch2;

import holders.ItemHolder;

import app.listeners.PdfScrollListener;

import app.alvevel.AnimationCallbacks;

import player.PlayerItem;
import player.PlayerState;

import app.prefetch.ScreenFragment;

import tracking.InvalidationTracker;
import tracking.TrackerObserver;

import sets.IntSet;

import media.MediaExtractor;

import playerview.MeasuredView;
import playerview.PlayerHost;

import dbsupport.ChangeCallback;
import dbsupport.DbTransaction;

import app.actions.ActionHandler;

import app.compat.AnalyticsHelper;
import app.compat.ApplicationComponent;
import app.compat.ComponentOwner;
import app.compat.ConfigFactory;
import app.compat.ConfigFlags;
import app.compat.ConfigKey;
import app.compat.ConfigManager;
import app.compat.ConfigState;
import app.compat.ContactViewHolder2;
import app.compat.JobScheduler;
import app.compat.LifecycleTask;
import app.compat.NetworkClient;
import app.compat.RequestState;
import app.compat.RunnableTask;
import app.compat.ScheduleProvider;
import app.compat.SessionData;
import app.compat.SessionHost;
import app.compat.SettingsState;
import app.compat.StorageClient;
import app.compat.UploadComponent;
import app.compat.VoucherManager;
import app.compat.VoucherTask;
import app.compat.VoucherViewHolder;

import tasks.DelayedTask;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.m_2;
import androidx.fragment.app.s_2;
import androidx.lifecycle.O_2;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.l_2;
import com.facebook.common.references.CloseableReference;
import com.facebook.react.bridge.Callback;
import com.facebook.react.uimanager.ViewManager;
import com.github.piasy.biv.view.BigImageView;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;

import platform.Util;

import drm.DrmSession;
import drm.DrmSessionException;

import binding.ItemFooterBinding;

import versioning.TypedHolder;

import utils.LogUtils;

import tracing.TraceLog;

import setutil.SetUtils;

import closeables.CursorUtil;

import queries.SimpleQuery;

import connection.SocketConnector;

import wakelock.WakeLockHolder;

import emptysets.EmptySets;

import playback.PlaybackSetup;

import callbacks.SessionCallback;

import hosts.ActivityHost;

import workers.TaskWorker;

import logging.FrameworkLog;

import polling.Poller;

import debug.DebugLog;

import scrolling.ScrollState;
import scrolling.SmoothScroller;

import refs.TrackedReference;

import sessions.SessionTimer;

import checks.Checks;

import iteration.EntryIterator;

import state.StateHolder;

import markers.MarkerLog;

public final class DispatchTask implements Runnable {
    /**
     * The object that run() casts and acts on. Every kind reads it, so it must hold an instance of
     * that kind's expected type by the time run() executes.
     */
    public Object target;
    // Selects which of the bundled tasks run() performs.
    public final int kind;

    /**
     * Leaves target null. It must be assigned before run(), because every kind dereferences
     * target.
     */
    public DispatchTask(int kind) {
        this.kind = kind;
    }

    /**
     * The usual way to build a task: kind picks the job and target supplies the object that job
     * works on.
     */
    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The cases are not in numeric order. Every value from 0 to 28 has its own case, and any
        // other value, such as 29 or -1, falls to default.
        switch (this.kind) {
            case 0:
                // Drains tasks one at a time on this thread and returns only when nextTask()
                // yields null.
                while (true) {
                    ParcelCreator parcelCreator = (ParcelCreator) this.target;
                    QueuedTask task;
                    // Only the dequeue holds the creator's monitor. The task itself runs outside
                    // the lock, so other threads can enqueue or dequeue meanwhile.
                    synchronized (parcelCreator) {
                        task = parcelCreator.nextTask();
                    }
                    if (task == null) {
                        return;
                    }
                    TaskEntry taskEntry = task.queue;
                    ParcelCreator parcelCreator2 = (ParcelCreator) this.target;
                    // Timing is measured only when FINE logging is on. Otherwise nanoTime stays -1
                    // and is never read.
                    boolean isLoggable = ParcelCreator.logger.isLoggable(Level.FINE);
                    long nanoTime;
                    if (isLoggable) {
                        TypedHolder backend = taskEntry.runner.backend;
                        nanoTime = System.nanoTime();
                        TraceLog.log(task, taskEntry, "starting");
                    } else {
                        nanoTime = -1;
                    }
                    try {
                        ParcelCreator.runTask(parcelCreator2, task);
                    } catch (Throwable th) {
                        try {
                            // Keep the runner alive on another thread before propagating the failure.
                            ((ThreadPoolExecutor) parcelCreator2.backend.executor).execute(this);
                            throw th;
                        } finally {
                            // The finally block logs the failed duration before the throwable
                            // leaves this method. The rethrow then ends this thread's loop, while
                            // the resubmitted copy keeps draining.
                            if (isLoggable) {
                                TypedHolder backend = taskEntry.runner.backend;
                                TraceLog.log(task, taskEntry, "failed a run in ".concat(TraceLog.formatDuration(System.nanoTime() - nanoTime)));
                            }
                        }
                    }
                    if (isLoggable) {
                        TypedHolder backend = taskEntry.runner.backend;
                        TraceLog.log(task, taskEntry, "finished run in ".concat(TraceLog.formatDuration(System.nanoTime() - nanoTime)));
                    }
                }
            // Hides the loading view; visibility 8 is View.GONE.
            case 1:
                ((PdfScrollListener) this.target).activity.loadingView.setVisibility(8);
                return;
            case 2: {
                SocketConnector socketConnector = (SocketConnector) this.target;
                // The check and the connect both happen under the connector's monitor. Concurrent
                // runs therefore call connect() at most once until connected changes.
                synchronized (socketConnector) {
                    if (!socketConnector.connected) {
                        socketConnector.connect();
                    }
                }
                return;
            }
            case 3: {
                // Clicks the view, then jumps its drawables to their current state so any press
                // animation finishes at once.
                View view = ((TextInputLayout) this.target).y.E;
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            }
            case 4: {
                ScreenFragment screenFragment = (ScreenFragment) this.target;
                // State 1 cancels the running animator before reversing it. State 2 reverses from
                // where it is without a cancel. Any other state leaves the animation alone.
                int animationState = screenFragment.animationState;
                ValueAnimator valueAnimator = screenFragment.animator;
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                // Marks state 3 and animates from the current animated value down to 0 over 500
                // ms. For example, a value of 0.7 runs 0.7 to 0.0.
                screenFragment.animationState = 3;
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            }
            case 5:
                ((StaggeredGridLayoutManager) this.target).J0();
                return;
            case 6: {
                // Holding the read lock for the whole check-and-query keeps the database from
                // being closed or changed by writers that take the write lock. The finally block
                // releases the lock even on the early return.
                Lock readLock = ((InvalidationTracker) this.target).database.readWriteLock.readLock();
                readLock.lock();
                Set invalidatedIds;
                try {
                    // Three guards. The tracker must initialize; the pending flag must flip from
                    // true to false, so only one run serves each refresh request; and the writable
                    // database must not already be in a transaction.
                    if (!((InvalidationTracker) this.target).ensureInitialized()
                            || !((InvalidationTracker) this.target).pendingRefresh.compareAndSet(true, false)
                            || ((InvalidationTracker) this.target).database.getOpenHelper().getWritableDatabase().inTransaction()) {
                        return;
                    }
                    DbTransaction transaction = ((InvalidationTracker) this.target).database.getOpenHelper().getWritableDatabase();
                    // The invalidated-id query and its callback run in one transaction. If
                    // queryInvalidatedIds throws, setTransactionSuccessful is skipped and
                    // endTransaction rolls back.
                    transaction.beginTransaction();
                    try {
                        invalidatedIds = queryInvalidatedIds();
                        transaction.setTransactionSuccessful();
                    } finally {
                        transaction.endTransaction();
                    }
                } catch (IllegalStateException e) {
                    // A closed or failing database is logged rather than thrown. The empty set
                    // then skips observer notification below.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                    invalidatedIds = EmptySets.EMPTY;
                } catch (SQLiteException e2) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e2);
                    invalidatedIds = EmptySets.EMPTY;
                } finally {
                    readLock.unlock();
                }
                // Observers are told only when at least one id was invalidated. The observer
                // collection is locked while iterating, so registrations wait until the loop
                // returns.
                if (!invalidatedIds.isEmpty()) {
                    InvalidationTracker invalidationTracker = (InvalidationTracker) this.target;
                    synchronized (invalidationTracker.observers) {
                        Iterator it = invalidationTracker.observers.iterator();
                        while (true) {
                            EntryIterator entryIterator = (EntryIterator) it;
                            if (!entryIterator.hasNext()) {
                                return;
                            }
                            ((TrackerObserver) ((Map.Entry) entryIterator.next()).getValue()).onTablesInvalidated(invalidatedIds);
                        }
                    }
                }
                return;
            }
            case 7: {
                // Invokes the callback with a single argument, true.
                Object[] objArr = {Boolean.TRUE};
                ((Callback) this.target).invoke(objArr);
                return;
            }
            case 8: {
                PlayerState playerState = (PlayerState) this.target;
                // Resets every item. Items that hold a handler also release it against their
                // dispatcher, and their handler and format are cleared, so a second run skips the
                // release.
                PlayerItem[] playerItems = playerState.items;
                for (PlayerItem playerItem : playerItems) {
                    playerItem.reset(true);
                    ActionHandler actionHandler = playerItem.handler;
                    if (actionHandler != null) {
                        actionHandler.release(playerItem.dispatcher);
                        playerItem.handler = null;
                        playerItem.format = null;
                    }
                }
                // Releases the extractor once and nulls it. The second slot is cleared whether or
                // not an extractor was present.
                ItemFooterBinding itemFooterBinding = playerState.extractorHolder;
                MediaExtractor mediaExtractor = (MediaExtractor) itemFooterBinding.first;
                if (mediaExtractor != null) {
                    mediaExtractor.release();
                    itemFooterBinding.first = null;
                }
                itemFooterBinding.second = null;
                return;
            }
            case 9: {
                View view2 = (MeasuredView) this.target;
                // Re-measures at exactly the current width and height (mode 1073741824 is
                // MeasureSpec.EXACTLY), then lays out at the same bounds. The view's size and
                // position stay unchanged while its children are laid out again.
                view2.measure(View.MeasureSpec.makeMeasureSpec(view2.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(view2.getHeight(), 1073741824));
                view2.layout(view2.getLeft(), view2.getTop(), view2.getRight(), view2.getBottom());
                return;
            }
            case 10: {
                PlaybackSetup playbackSetup = (PlaybackSetup) this.target;
                PlayerHost playerView = (PlayerHost) playbackSetup.host;
                PlayerHost playerHost = (PlayerHost) playbackSetup.drmHost;
                DrmSession drmSession = null;
                // A DRM session is attempted only when a session id is set. With no id, drmSession
                // stays null and playback setup continues without DRM.
                UUID uuid = playerHost.sessionId;
                if (uuid != null) {
                    try {
                        drmSession = playerHost.createSession(uuid, playerHost.keyData, playerHost.keyType, 0);
                    } catch (DrmSessionException e) {
                        // Chooses the error text: on SDK below 18 the first label regardless of
                        // reason; otherwise reason 1 picks the second and any other reason the
                        // third. For example, sdkInt 21 with reason 1 gives 2132017385.
                        int label = Util.sdkInt < 18 ? 2132017383 : e.reason == 1 ? 2132017385 : 2132017384;
                        String string = playerView.getResources().getString(label);
                        playerView.errorReporter.report(e, string, "3003");
                    }
                }
                PlayerHost reportingView = (PlayerHost) playbackSetup.host;
                // When an id was set but no session resulted, including after the exception above
                // was reported, a framework failure is reported too and the player is not set up.
                if (drmSession == null && playerHost.sessionId != null) {
                    DebugLog.warn("Failed to initialize DRM Session Manager Framework!");
                    reportingView.errorReporter.report(new Exception("DRM Session Manager Framework failure!"), "Failed to initialize DRM Session Manager Framework!", "3003");
                } else {
                    Activity activity = (Activity) playbackSetup.activity;
                    if (activity == null) {
                        DebugLog.warn("Failed to initialize Player!");
                        reportingView.errorReporter.report(new Exception("Current Activity is null!"), "Failed to initialize Player!", "1001");
                    } else {
                        // The player setup continues on the UI thread through a DelayedTask of
                        // kind 10, carrying this task and the DRM session, which may be null.
                        activity.runOnUiThread(new DelayedTask(10, this, drmSession, false));
                    }
                }
                return;
            }
            case 17: {
                SmoothScroller smoothScroller = (SmoothScroller) this.target;
                // The scroller stops re-posting itself as soon as running is false, so clearing
                // that flag ends the frame loop.
                if (!smoothScroller.running) {
                    return;
                }
                // On the first frame after a reset, start and delta times are both set to now and
                // stopTime to -1. The first scroll delta then counts from this frame, not from an
                // earlier start.
                if (smoothScroller.needsReset) {
                    smoothScroller.needsReset = false;
                    smoothScroller.scrollState.startTime = AnimationUtils.currentAnimationTimeMillis();
                    smoothScroller.scrollState.stopTime = -1L;
                    smoothScroller.scrollState.deltaTime = smoothScroller.scrollState.startTime;
                    smoothScroller.scrollState.stopValue = 0.5f;
                }
                // Stops once the ramp-down period after stopTime has passed, or when
                // shouldScroll() says no more scrolling is needed. A stopTime of -1 skips the time
                // check.
                if ((smoothScroller.scrollState.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > smoothScroller.scrollState.stopTime + smoothScroller.scrollState.rampDownDuration) || !smoothScroller.shouldScroll()) {
                    smoothScroller.running = false;
                    return;
                }
                // Sends one ACTION_CANCEL (action 3) event at time now to the view. This ends its
                // in-progress touch handling before programmatic scrolling begins, and the event
                // is recycled right after use.
                if (smoothScroller.needsCancel) {
                    smoothScroller.needsCancel = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    smoothScroller.view.onTouchEvent(obtain);
                    obtain.recycle();
                }
                ScrollState scrollState = smoothScroller.scrollState;
                // A deltaTime of 0 means the state was never started. The reset branch above
                // always sets it to a nonzero current time.
                if (scrollState.deltaTime == 0) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                float a = scrollState.valueAt(currentAnimationTimeMillis);
                // Maps the value a to the parabola 4a(1-a), which peaks at 1 when a is 0.5. For
                // example, a = 0.25 gives 1 - 0.25 = 0.75, and a = 0 or 1 gives 0.
                float f = (4.0f * a) + ((-4.0f) * a * a);
                long j = currentAnimationTimeMillis - scrollState.deltaTime;
                scrollState.deltaTime = currentAnimationTimeMillis;
                float f2 = f * ((float) j) * scrollState.velocity;
                // Scroll amount is factor × elapsed ms × velocity, truncated toward zero. For
                // example, 1.0 × 16 ms × 0.5 gives 8 pixels. Small products below 1 scroll nothing
                // for that frame, but deltaTime still advances.
                smoothScroller.listView.scrollListBy((int) f2);
                // Re-posts this same task for the next animation frame. That is how the scroll
                // keeps going until one of the stop checks above returns.
                smoothScroller.view.postOnAnimation(this);
                return;
            }
            case 18: {
                ItemFooterBinding referenceQueueHolder = (ItemFooterBinding) this.target;
                // Blocks on the reference queue with no end. An interrupt is re-asserted and
                // this case returns, so the thread can stop.
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until a tracked reference is enqueued, then each one
                            // is handed to process() in turn.
                            referenceQueueHolder.process((TrackedReference) ((ReferenceQueue) referenceQueueHolder.first).remove());
                        }
                    } catch (InterruptedException unused) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 19:
                ((BigImageView) ((AnimationCallbacks) this.target).target).clearThumbnailAndProgressIndicator();
                return;
            case 20: {
                WakeLockHolder wakeLockHolder = (WakeLockHolder) this.target;
                synchronized (wakeLockHolder.lock) {
                    if (wakeLockHolder.isHeld()) {
                        // Runs on timeout. If the lock is still held, it is force-released. If it
                        // is held even after that, the count is set to 1 so that releaseAll()
                        // drops it completely.
                        Log.e("WakeLock", wakeLockHolder.tag + " ** IS FORCE-RELEASED ON TIMEOUT **");
                        wakeLockHolder.forceRelease();
                        if (wakeLockHolder.isHeld()) {
                            wakeLockHolder.count = 1;
                            wakeLockHolder.releaseAll();
                        }
                    }
                }
                return;
            }
            case 21: {
                m_2 dialogFragment = (m_2) this.target;
                dialogFragment.x0.onDismiss(dialogFragment.F0);
                return;
            }
            case 24: {
                O_2 liveData = (O_2) this.target;
                Object pendingValue;
                // Under the monitor of a, the pending value is taken and f is reset to O_2.k. l()
                // then runs outside the lock with the value taken.
                synchronized (liveData.a) {
                    pendingValue = liveData.f;
                    liveData.f = O_2.k;
                }
                liveData.l(pendingValue);
                return;
            }
            case 27: {
                com.facebook.imagepipeline.producers.O_2 consumer = (com.facebook.imagepipeline.producers.O_2) this.target;
                CloseableReference closeableReference;
                int status;
                // The reference and status are read and g is cleared under the consumer's monitor.
                // This handoff gives this run sole ownership of the reference.
                synchronized (consumer) {
                    closeableReference = consumer.g;
                    status = consumer.h;
                    consumer.g = null;
                    consumer.i = false;
                }
                // Only a valid reference is passed on, and it is closed in finally even if m()
                // throws. Any other holder must therefore have taken its own reference.
                if (CloseableReference.isValid(closeableReference)) {
                    try {
                        com.facebook.imagepipeline.producers.O_2.m(consumer, closeableReference, status);
                    } finally {
                        CloseableReference.closeSafely(closeableReference);
                    }
                }
                com.facebook.imagepipeline.producers.O_2 consumer2 = (com.facebook.imagepipeline.producers.O_2) this.target;
                boolean rerun;
                synchronized (consumer2) {
                    // j is cleared, and q() decides, under the same monitor, whether to run again.
                    // Further work goes to the executor as a fresh task of kind 27 rather than
                    // looping on this thread.
                    consumer2.j = false;
                    rerun = consumer2.q();
                }
                if (rerun) {
                    ((ExecutorService) consumer2.k.d).execute(new DispatchTask(27, consumer2));
                }
                return;
            }
            case 11: {
                // Runs at most one queued runnable per worker. An empty queue only logs a verbose
                // message.
                TaskWorker taskWorker = (TaskWorker) this.target;
                try {
                    Runnable runnable = (Runnable) taskWorker.queue.poll();
                    String name = taskWorker.name;
                    if (runnable != null) {
                        runnable.run();
                    } else {
                        FrameworkLog.verbose("%s: Worker has nothing to run", name, TaskWorker.class);
                    }
                } finally {
                    // Decrement and restart happen in finally, so the worker count drops even when
                    // the runnable throws. A new worker starts whenever items remain, even if more
                    // were added during the run.
                    int decrementAndGet = taskWorker.workerCount.decrementAndGet();
                    if (!taskWorker.queue.isEmpty()) {
                        taskWorker.startWorker();
                    } else {
                        FrameworkLog.trace(TaskWorker.class, "%s: worker finished; %d workers left", taskWorker.name, Integer.valueOf(decrementAndGet));
                    }
                }
                return;
            }
            case 12:
                ((Poller) this.target).poll();
                return;
            case 13:
                ((ConfigFactory) this.target).pipeline.flush();
                return;
            case 14: {
                LifecycleTask lifecycleTask = (LifecycleTask) this.target;
                // Must run on the worker thread. It records the move to background in the log and
                // in preferences before the session is ended.
                ActivityHost activityHost = (ActivityHost) lifecycleTask.host;
                ((ApplicationComponent) activityHost.component).checkOnWorkerThread();
                ApplicationComponent component = (ApplicationComponent) activityHost.component;
                component.log().info.write("Application going to the background");
                component.prefs().backgroundedPref.set(true);
                component.checkOnWorkerThread();
                component.inBackground = true;
                ComponentOwner owner = (ComponentOwner) component.owner;
                if (!owner.config.isPackageSide()) {
                    boolean endFirst = owner.config.isEnabled(null, ConfigFlags.SESSION_END_FIRST);
                    long elapsedRealtime = lifecycleTask.elapsedRealtime;
                    SessionTimer sessionTimer = component.sessionTimer;
                    // The session-end flag only changes the order of the same two steps: end the
                    // session then cancel the scheduled job, or cancel first then end.
                    // Package-side configurations skip both.
                    if (endFirst) {
                        sessionTimer.finishSession(elapsedRealtime, false, false);
                        ((JobScheduler) sessionTimer.scheduler).cancel();
                    } else {
                        ((JobScheduler) sessionTimer.scheduler).cancel();
                        sessionTimer.finishSession(elapsedRealtime, false, false);
                    }
                }
                NetworkClient networkClient = component.log();
                Long timestampMillis = lifecycleTask.timestampMillis;
                networkClient.debug.writeValue(timestampMillis, "Application backgrounded at: timestamp_millis");
                ContactViewHolder2 configProvider = owner.config;
                ConfigKey configFlag = ConfigFlags.TRIGGER_UPLOAD;
                // An upload is triggered only when the flag is enabled, checked again through the
                // analytics owner after the helper confirms thread and initialization.
                if (configProvider.isEnabled(null, configFlag)) {
                    AnalyticsHelper analyticsHelper = component.analytics();
                    analyticsHelper.checkOnWorkerThread();
                    analyticsHelper.checkInitialized();
                    ComponentOwner analyticsOwner = (ComponentOwner) analyticsHelper.owner;
                    if (analyticsOwner.config.isEnabled(null, configFlag)) {
                        VoucherManager voucherManager = LogUtils.serviceOf(analyticsOwner);
                        // A request is queued when the service is not connected, or when its
                        // reported version is at least 242600.
                        if (!voucherManager.isConnected() || voucherManager.serviceInfo().version() >= 242600) {
                            VoucherManager requestManager = LogUtils.serviceOf(analyticsOwner);
                            VoucherViewHolder request = requestManager.buildRequest(true);
                            requestManager.enqueue(new VoucherTask(requestManager, request, 2));
                        }
                    }
                }
                return;
            }
            case 15: {
                SessionHost sessionHost = (SessionHost) this.target;
                sessionHost.scheduler().checkOnWorkerThread();
                // Each component is built, initialized, and only then stored on the host, in a
                // fixed order. initialized is set only after all of them exist and the expected
                // and initialized counts are compared.
                SessionData sessionData = new SessionData();
                sessionData.source = sessionHost.dataSource;
                sessionHost.sessionData = sessionData;
                ConfigState configState = new ConfigState(sessionHost);
                configState.initialize();
                sessionHost.store = configState;
                ContactViewHolder2 configProvider = sessionHost.config();
                SettingsState settings = sessionHost.settings;
                Checks.checkNotNull(settings);
                configProvider.settings = settings;
                UploadComponent uploadComponent = new UploadComponent(sessionHost);
                uploadComponent.initialize();
                sessionHost.uploadComponent = uploadComponent;
                ConfigManager configManager = new ConfigManager(sessionHost);
                configManager.initialize();
                sessionHost.configManager = configManager;
                RequestState requestState = new RequestState(sessionHost, 1);
                requestState.initialize();
                sessionHost.requestState = requestState;
                ScheduleProvider scheduleProvider = new ScheduleProvider(sessionHost);
                scheduleProvider.initialize();
                sessionHost.scheduleProvider = scheduleProvider;
                sessionHost.configFactory = new ConfigFactory(sessionHost);
                // Compares the Integer counts with != on the boxed objects. A mismatch is only
                // logged and does not stop startup.
                if (sessionHost.expectedComponents != sessionHost.initializedComponents) {
                    NetworkClient networkClient = sessionHost.log();
                    Integer num = sessionHost.expectedComponents;
                    Integer num2 = sessionHost.initializedComponents;
                    networkClient.error.writeValues(num, num2, "Not all upload components initialized");
                }
                // After the host is marked initialized, the store is prepared and then cleaned of
                // stale trigger entries.
                sessionHost.initialized = true;
                sessionHost.scheduler().checkOnWorkerThread();
                ConfigState store = sessionHost.store;
                SessionHost.ensureInitialized(store);
                store.prepare();
                ConfigState store2 = sessionHost.store;
                SessionHost.ensureInitialized(store2);
                store2.checkOnWorkerThread();
                store2.checkInitialized();
                if (store2.isDatabaseAvailable()) {
                    ConfigKey maxAge = ConfigFlags.TRIGGER_URI_MAX_AGE;
                    // A max age of 0 turns the cleanup off.
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase database = store2.getDatabase();
                        // Deletes rows whose timestamp is more than the max age away from now in
                        // either direction, because of abs. For example, with max age 1000 and now
                        // 5000, timestamps 3900 and 6100 go and 4500 stays.
                        int deleted = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (deleted > 0) {
                            NetworkClient networkClient = store2.log();
                            networkClient.verbose.writeValue(Integer.valueOf(deleted), "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The first-run time is recorded only once: when it reads 0 it is set to the
                // current wall-clock time.
                if (sessionHost.uploadComponent.firstRunTime.get() == 0) {
                    ItemHolder itemHolder = sessionHost.uploadComponent.firstRunTime;
                    sessionHost.clock();
                    itemHolder.set(System.currentTimeMillis());
                }
                sessionHost.flush();
                return;
            }
            case 16: {
                ComponentOwner componentOwner = (ComponentOwner) this.target;
                StorageClient storageClient = componentOwner.storage;
                ComponentOwner.ensureStorage(storageClient);
                storageClient.checkOnWorkerThread();
                // Only a trigger state of exactly 1 starts the work. It runs a RunnableTask of
                // kind 3 on a new thread with the analytics helper as its target. Any other state
                // logs a warning.
                if (storageClient.triggerState() == 1L) {
                    AnalyticsHelper analyticsHelper = componentOwner.analytics;
                    ComponentOwner.ensureAnalytics(analyticsHelper);
                    RunnableTask runnableTask = new RunnableTask(3);
                    runnableTask.target = analyticsHelper;
                    new Thread(runnableTask).start();
                } else {
                    NetworkClient networkClient = componentOwner.logClient;
                    ComponentOwner.ensureLogClient(networkClient);
                    networkClient.warning.write("registerTrigger called but app not eligible");
                }
                return;
            }
            case 22: {
                s_2 fragment = (s_2) this.target;
                // g() is called only when h0 is non-null.
                Object obj = fragment.h0;
                if (obj != null) {
                    fragment.g();
                }
                return;
            }
            case 23:
                ((androidx.fragment.app.M) this.target).x(true);
                return;
            case 25:
                ((StateHolder) this.target).setState(0);
                return;
            case 26: {
                l_2 requestManager = (l_2) this.target;
                requestManager.y.d(requestManager);
                return;
            }
            case 28: {
                // Calls trimMemory on every ViewManager in the list, in list order.
                Iterator it2 = ((ArrayList) this.target).iterator();
                while (it2.hasNext()) {
                    ((ViewManager) it2.next()).trimMemory();
                }
                return;
            }

            default: {
                com.facebook.react.uimanager.events.g_2 eventDispatcher = (com.facebook.react.uimanager.events.g_2) this.target;
                // Sets c before logging, so the mark is written once per dispatcher however many
                // times this runs.
                if (!eventDispatcher.c) {
                    eventDispatcher.c = true;
                    MarkerLog markerLog = MarkerLog.getInstance();
                    String str = ((com.facebook.react.uimanager.events.h_2) eventDispatcher.e).H;
                    markerLog.mark(4, str);
                }
                return;
            }
        }
    }

    /**
     * Reads every row flagged invalidated = 1 and collects column 0 of each into an int set. If
     * the set is non-empty, it runs the change callback and returns an immutable copy of the set.
     * Kind 6 calls it inside its transaction and read lock, then notifies observers with the
     * result.
     */
    public IntSet queryInvalidatedIds() {
        InvalidationTracker invalidationTracker = (InvalidationTracker) this.target;
        IntSet ids = new IntSet();
        // Column 0 is taken as the table id, so the result depends on the column order of SELECT
        // *.
        Cursor cursor = invalidationTracker.database.query(new SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        } catch (Throwable th) {
            // On failure the cursor is closed with the original throwable attached, then that
            // throwable is rethrown. On success it is closed with no throwable.
            CursorUtil.closeFinally(cursor, th);
            throw th;
        }
        CursorUtil.closeFinally(cursor, null);
        // An empty result skips the callback. It is required only when ids were found, and then a
        // null callback throws.
        IntSet invalidatedIds = SetUtils.toImmutable(ids);
        if (!invalidatedIds.backing.isEmpty()) {
            if (((InvalidationTracker) this.target).callback == null) {
                throw new IllegalStateException("Required value was null.");
            }
            ChangeCallback changeCallback = ((InvalidationTracker) this.target).callback;
            if (changeCallback == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            changeCallback.execute();
        }
        return invalidatedIds;
    }

    /**
     * Builds a kind 13 task that flushes this factory's pipeline when run.
     */
    public DispatchTask(ConfigFactory configFactory, boolean flag) {
        this.kind = 13;
        this.target = configFactory;
    }

    /**
     * Builds a kind 15 task that runs the host's startup sequence. Only the host is stored as
     * target.
     */
    public DispatchTask(SessionHost sessionHost, SessionCallback sessionCallback) {
        this.kind = 15;
        this.target = sessionHost;
    }
}
