/*
 * Routes broadcasts to one of several handlers chosen by the integer kind fixed at construction,
 * and each handler casts the shared target field to the type it expects. onReceive handles kind 0,
 * which delivers chat messages to a MessageChatActivity, and kind 2, which refreshes a
 * MessageFragment; every other kind goes to receiveForLibrary. The no-argument constructor gives
 * kind 5, whose target must be a BackgroundSyncTask before registerConnectivityReceiver is called.
 * Kind 5 clears target after it has started a sync, so the kind and the target's runtime type must
 * always agree. Kind 7 and the default branch share one network classification and differ only in
 * where they report the result.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.anim.AnimationInfo;
import app.capability.CapabilityMonitor;
import app.compat.BackgroundSyncTask;
import app.compat.ComponentOwner;
import app.compat.EventLog;
import app.compat.MeasurementFlags;
import app.compat.TaskScheduler;
import app.connectivity.NetworkTypeTracker;
import app.connectivity.Platform;
import app.connectivity.TelephonyDisplayCallback;
import app.detect.Capabilities;
import app.detect.OutputDevice;
import app.dispatch2.DispatchTask;
import app.events.EventRelay;
import app.install.ListenerRegistry;
import app.media.OutputAttributes;
import app.netwatch.NetworkTypeMonitor;
import app.netwatch.PlatformInfo;
import app.tasks.PostedTask;
import app.ui.SessionManager;

import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.fragment.MessageFragment;
import com.app.iblib.model.ModelMessage;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.play.core.install.InstallState;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashSet;

public final class AppBroadcastReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive and receiveForLibrary; because it is final, the object
     * stored in target must stay of the type that branch casts to.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on. It is not final because the kind-5 branch sets it to null
     * after unregistering, which makes any later delivery a no-op.
     */
    public Object target;
    
    /**
     * Kind 5 with a null target. The kind-5 branch ignores broadcasts until target is assigned,
     * because it checks for null first.
     */
    public AppBroadcastReceiver() {
        this.kind = 5;
    }
    
    /**
     * General form: the caller pairs a kind with the matching target type, for example 0 with a
     * MessageChatActivity or 2 with a MessageFragment.
     */
    public AppBroadcastReceiver(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    /**
     * Kind 4 always pairs with a ComponentOwner, which the measurement-trigger branch reads for
     * its event log, config and scheduler.
     */
    public AppBroadcastReceiver(final ComponentOwner target) {
        this.kind = 4;
        this.target = target;
    }
    
    /**
     * Valid only when target is a BackgroundSyncTask. It registers this receiver for
     * CONNECTIVITY_ACTION through the task's messaging object, and the kind-5 branch later
     * unregisters it through that same object.
     */
    public void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        final BackgroundSyncTask syncTask = (BackgroundSyncTask) target;
        ((FirebaseMessaging) syncTask.messaging).b.registerReceiver(this, intentFilter);
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Only kinds 0 and 2 are handled here; every other value, including 5 from the no-argument
        // constructor, falls to receiveForLibrary.
        switch (this.kind) {
            case 0: {
                // A missing extras bundle or a missing userInfo parcel ends the call with no
                // effect.
                final Bundle extras = intent.getExtras();
                if (extras != null) {
                    final ModelMessage o = (ModelMessage) extras.getParcelable("userInfo");
                    if (o != null) {
                        final MessageChatActivity messageChatActivity = (MessageChatActivity) target;
                        // Messages from other conversations are dropped. The received message's
                        // contact name is the receiver of equals, so it must be non-null for the
                        // comparison to run.
                        if (o.getContactName().equals(messageChatActivity.contactInfo.getContactName())) {
                            messageChatActivity.addReceivedMessage(o);
                        }
                    }
                }
                return;
            }
            case 2: {
                final MessageFragment target2 = (MessageFragment) target;
                // scrollPending is set even when the reload below is skipped.
                target2.scrollPending = true;
                // The messages are reloaded only when the user_on_message_frag preference is true;
                // a missing key reads as false.
                if (SessionManager.createPreferences(target2.context).sharedPreferences.getBoolean("user_on_message_frag", false)) {
                    target2.reloadMessages();
                }
                return;
            }
            default:
                receiveForLibrary(context, intent);
                return;
        }
    }

    /**
     * Kinds other than 0 and 2 are broadcast receivers of the bundled libraries (audio
     * capabilities, in-app update, measurement, messaging sync, network type) that R8 merged into
     * this class. The app registers only kinds 0 and 2.
     */
    public final void receiveForLibrary(final Context context, final Intent intent) {
        switch (this.kind) {
            case 1: {
                // Skips the sticky broadcast replayed at registration, so the monitor sees only
                // changes that arrive after it registers.
                if (this.isInitialStickyBroadcast()) {
                    return;
                }
                final CapabilityMonitor monitor = (CapabilityMonitor) target;
                // Capabilities are rebuilt from the intent together with the monitor's current
                // output attributes and output device.
                monitor.onCapabilitiesChanged(Capabilities.fromIntent(context, intent,
                        (OutputAttributes) monitor.attributes, (OutputDevice) monitor.outputDevice));
                return;
            }
            case 3: {
                final ListenerRegistry registry = (ListenerRegistry) target;
                // A broadcast whose package.name differs from this app's package is logged and
                // dropped. A missing extra also fails this test, because equals(null) is false.
                if (!context.getPackageName().equals(intent.getStringExtra("package.name"))) {
                    registry.logger.log("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
                            intent.getStringExtra("package.name"));
                    return;
                }
                registry.logger.log("List of extras in received intent:");
                // getExtras is non-null here because package.name matched a non-null package name.
                for (final String key : intent.getExtras().keySet()) {
                    registry.logger.log("Key: %s; value: %s", key, intent.getExtras().get(key));
                }
                registry.logger.log("List of extras in received intent needed by fromUpdateIntent:");
                registry.logger.log("Key: %s; value: %s", "install.status", intent.getIntExtra("install.status", 0));
                registry.logger.log("Key: %s; value: %s", "error.code", intent.getIntExtra("error.code", 0));
                // Each missing numeric extra defaults to 0, so an intent with only package.name
                // yields status 0, 0 of 0 bytes, and error 0.
                final int installStatus = intent.getIntExtra("install.status", 0);
                final long bytesDownloaded = intent.getLongExtra("bytes.downloaded", 0L);
                final long totalBytes = intent.getLongExtra("total.bytes.to.download", 0L);
                final int errorCode = intent.getIntExtra("error.code", 0);
                final String packageName = intent.getStringExtra("package.name");
                final zza installState = new zza(installStatus, bytesDownloaded, totalBytes, errorCode, packageName);
                registry.logger.log("ListenerRegistryBroadcastReceiver.onReceive: %s", installState);
                // Listeners are notified over a copy of the set while the registry lock is held. A
                // listener that adds or removes listeners inside onStateUpdate therefore doesn't
                // disturb the loop.
                synchronized (registry) {
                    for (final Object listener : new HashSet<>(registry.listeners)) {
                        ((InstallStateListener) listener).onStateUpdate(installState);
                    }
                }
                return;
            }
            case 4: {
                final ComponentOwner componentOwner = (ComponentOwner) target;
                // A null intent, a null action, and any action other than TRIGGERS_AVAILABLE each
                // log a warning and stop. checkInitialized runs on the event log before each use.
                if (intent == null) {
                    final EventLog eventLog = componentOwner.eventLog;
                    ComponentOwner.checkInitialized(eventLog);
                    eventLog.warningLog.log("App receiver called with null intent");
                    return;
                }
                final String action = intent.getAction();
                if (action == null) {
                    final EventLog eventLog = componentOwner.eventLog;
                    ComponentOwner.checkInitialized(eventLog);
                    eventLog.warningLog.log("App receiver called with null action");
                    return;
                }
                if (!action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    final EventLog eventLog = componentOwner.eventLog;
                    ComponentOwner.checkInitialized(eventLog);
                    eventLog.warningLog.log("App receiver called with unknown action");
                    return;
                }
                b4_2.a();
                // Stops without logging when the trigger-notifications flag, checked with a null
                // first argument, is off.
                if (!componentOwner.config.isEnabled(null, MeasurementFlags.TRIGGER_NOTIFICATIONS)) {
                    return;
                }
                final EventLog eventLog = componentOwner.eventLog;
                ComponentOwner.checkInitialized(eventLog);
                eventLog.infoLog.log("App receiver notified triggers are available");
                final TaskScheduler scheduler = componentOwner.scheduler;
                ComponentOwner.checkInitialized(scheduler);
                // The work is not done on the receiver thread; a DispatchTask built with 16 and
                // aimed at the owner is posted to the scheduler instead.
                final DispatchTask task = new DispatchTask(16);
                task.target = componentOwner;
                scheduler.post(task);
                return;
            }
            case 5: {
                final BackgroundSyncTask syncTask = (BackgroundSyncTask) target;
                // Acts only while a sync task is set and reports a connection; otherwise it keeps
                // waiting for the next connectivity broadcast.
                if (syncTask != null && syncTask.isConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    // Starts the sync with a delay of 0, then unregisters and nulls target. Each
                    // registration therefore triggers at most one sync, and a broadcast already
                    // queued finds target null.
                    FirebaseMessaging.b((BackgroundSyncTask) target, 0L);
                    ((FirebaseMessaging) ((BackgroundSyncTask) target).messaging).b.unregisterReceiver(this);
                    target = null;
                }
                return;
            }
            case 6: {
                ((AnimationInfo) target).refresh();
                return;
            }
            case 7: {
                // Classify the active network before reporting it
                int networkType = 0;
                // networkType stays 0 when the ConnectivityManager is missing or
                // getActiveNetworkInfo throws SecurityException. It becomes 1 when there is no
                // active network or the active network isn't connected.
                final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                lookup:
                if (connectivityManager != null) {
                    final NetworkInfo networkInfo;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        break lookup;
                    }
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        networkType = 1;
                        break lookup;
                    }
                    // Maps platform network types: TYPE_WIFI (1) to 2, TYPE_WIMAX (6) to 5,
                    // TYPE_ETHERNET (9) to 7, and the mobile types 0, 4 and 5 by subtype. Any
                    // other type gives 8.
                    switch (networkInfo.getType()) {
                        case 1:
                            networkType = 2;
                            break;
                        case 6:
                            networkType = 5;
                            break;
                        case 9:
                            networkType = 7;
                            break;
                        case 0:
                        case 4:
                        case 5:
                            // Subtypes 1 and 2 (GPRS, EDGE) give 3, and the listed subtypes from 3
                            // to 17 other than 13 give 4. LTE (13) gives 5, the same as WiMAX, and
                            // IWLAN (18) gives 2, the same as Wi-Fi. NR (20) gives 9 on API 29 and
                            // up and 0 below it, and unlisted subtypes give 6.
                            switch (networkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break;
                                case 13:
                                    networkType = 5;
                                    break;
                                case 18:
                                    networkType = 2;
                                    break;
                                case 20:
                                    networkType = Platform.apiLevel < 29 ? 0 : 9;
                                    break;
                                default:
                                    networkType = 6;
                                    break;
                            }
                            break;
                        default:
                            networkType = 8;
                            break;
                    }
                }
                final NetworkTypeTracker tracker = (NetworkTypeTracker) target;
                // On API 31 and up, a result of 5 is not reported here directly. Instead a
                // TelephonyDisplayCallback holding the tracker is registered on the main executor
                // and immediately unregistered. Only when those telephony calls throw a
                // RuntimeException is 5 reported as is.
                if (Platform.apiLevel >= 31 && networkType == 5) {
                    try {
                        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        final TelephonyDisplayCallback callback = new TelephonyDisplayCallback(0, tracker);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {
                        NetworkTypeTracker.update(tracker, 5);
                    }
                } else {
                    NetworkTypeTracker.update(tracker, networkType);
                }
                return;
            }
            case 8: {
                final EventRelay relay = (EventRelay) target;
                // Reads nothing from the intent; it only posts a PostedTask built with 25 and the
                // relay to the relay's handler.
                relay.handler.post(new PostedTask(25, relay));
                return;
            }
            // This branch repeats the kind-7 classification but reads PlatformInfo.apiLevel and
            // reports to a NetworkTypeMonitor, so a change to the mapping must be made in both
            // copies.
            default: {
                // Classify the active network before reporting it
                int networkType = 0;
                final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                lookup:
                if (connectivityManager != null) {
                    final NetworkInfo networkInfo;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        break lookup;
                    }
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        networkType = 1;
                        break lookup;
                    }
                    switch (networkInfo.getType()) {
                        case 1:
                            networkType = 2;
                            break;
                        case 6:
                            networkType = 5;
                            break;
                        case 9:
                            networkType = 7;
                            break;
                        case 0:
                        case 4:
                        case 5:
                            switch (networkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break;
                                case 13:
                                    networkType = 5;
                                    break;
                                case 18:
                                    networkType = 2;
                                    break;
                                case 20:
                                    networkType = PlatformInfo.apiLevel < 29 ? 0 : 9;
                                    break;
                                default:
                                    networkType = 6;
                                    break;
                            }
                            break;
                        default:
                            networkType = 8;
                            break;
                    }
                }
                final NetworkTypeMonitor monitor = (NetworkTypeMonitor) target;
                if (PlatformInfo.apiLevel >= 31 && networkType == 5) {
                    try {
                        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        // The callback here is built with 1 and the monitor, where kind 7 uses 0
                        // and the tracker.
                        final TelephonyDisplayCallback callback = new TelephonyDisplayCallback(1, monitor);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {
                        NetworkTypeMonitor.update(monitor, 5);
                    }
                } else {
                    NetworkTypeMonitor.update(monitor, networkType);
                }
            }
        }
    }
}
