/*
 * Receives Firebase Cloud Messaging data messages and turns them into local broadcasts and system
 * notifications. onCreate caches a LocalBroadcastManager, a Gson and the static
 * notificationManager, and on API 26 and later creates the "general" channel group and one channel
 * per module. The static helpers read notificationManager, so they need onCreate to have run
 * first. onMessageReceived dispatches on the payload's "module" value: chat messages follow their
 * own path, and meeting, contact, task, invoice and payment messages go through
 * showDataNotification with an intent for the matching screen. onNewToken stores a new token and
 * sends it when a user is stored in the session.
 */
package com.app.iblib.utils;


import app.api.ApiClient;
import app.callback.SilentCallback;
import app.ui.AppNotification;
import app.ui.AppUtils;
import app.ui.GeneralChannelFilter;
import app.ui.ImageRequestBuilder;
import app.ui.ImageRequestManager;
import app.ui.SessionManager;
import app.model.ContactInfo;


import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.iblib.MainApplication;
import com.app.iblib.activity.BillingsActivity;
import com.app.iblib.activity.ContactRequestsActivity;
import com.app.iblib.activity.MeetingDetailsActivity;
import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.activity.TaskActivity;
import com.app.iblib.model.ModelMeeting;
import com.app.iblib.model.ModelMessage;
import app.prefs.UserPreferences;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;





public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Applied, together with defaultSoundUri, to every channel made by createNotificationChannel.
     */
    public static final AudioAttributes notificationAudioAttributes = new AudioAttributes.Builder().setUsage(5).build();
    /**
     * Static and assigned in onCreate; createNotification, createNotificationChannel and the
     * notify calls use it without a null check.
     */
    public static NotificationManager notificationManager;
    public static final Uri defaultSoundUri = RingtoneManager.getDefaultUri(2);
    public LocalBroadcastManager localBroadcastManager;
    public Gson gson;

    public static NotificationCompat.Builder createNotification(Context context, String str) {
        // Counted before the new notification is posted. On SDK 24 and below the content info
        // shows the count plus one, so two active notifications give "3".
        int length = notificationManager.getActiveNotifications().length;
        // str is the channel ID; every caller passes one of the six IDs created in onCreate.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, str);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setSmallIcon(2131231086);
        builder.setColor(-16711936);
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());
        builder.setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        Uri uri = defaultSoundUri;
        // The default stream, with sonification / notification audio attributes.
        builder.setSound(uri);
        // Sets Notification.FLAG_SHOW_LIGHTS, so the LED values apply on releases without
        // channels.
        builder.setLights(-16711936, 300, 1000);
        if (Build.VERSION.SDK_INT <= 24) {
            builder.setContentInfo("" + (length + 1));
        }
        return builder;
    }

    public static void createNotificationChannel(String str, String str2) {
        // After a channel exists, calling this again with the same ID updates only its name and
        // description. Edits to sound, lights or vibration here therefore do not reach devices
        // where the channel was already created.
        NotificationChannel channel = new NotificationChannel(str, str2, NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Notification Channel For : ".concat(str2));
        channel.enableLights(true);
        channel.setLightColor(-16711936);
        channel.enableVibration(true);
        // The group must already exist, which onCreate ensures before creating any channel.
        channel.setGroup("general");
        channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        channel.setSound(defaultSoundUri, notificationAudioAttributes);
        notificationManager.createNotificationChannel(channel);
    }

    // Cancels every active notification that was posted to the given channel
    public static void cancelNotifications(NotificationManager manager, String channelId) {
        // A null manager or a null array does nothing. channelId must not be null, because equals
        // is called on it. Notifications without a channel never match, and matches are cancelled
        // by ID only.
        if (manager != null) {
            StatusBarNotification[] activeNotifications = manager.getActiveNotifications();
            if (activeNotifications != null) {
                for (StatusBarNotification notification : activeNotifications) {
                    if (channelId.equals(notification.getNotification().getChannelId())) {
                        manager.cancel(notification.getId());
                    }
                }
            }
        }
    }

    /**
     * submit starts the circle-cropped load and get blocks the calling thread until it finishes,
     * so this must not run on the main thread; FCM calls onMessageReceived off it. If the load
     * fails or the wait is interrupted, the stack trace is printed and null is returned, and the
     * notification then has no large icon.
     */
    public final Bitmap loadBitmap(String str) {
        Bitmap bitmap = null;
        ImageRequestBuilder requestBuilder = ((ImageRequestBuilder) ((ImageRequestManager) Glide.with(this)).asBitmap().load(str)).circleCrop();
        FutureTarget future = requestBuilder.submit();
        try {
            bitmap = (Bitmap) future.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        ((ImageRequestManager) Glide.with(this)).clear(future);
        return bitmap;
    }

    /**
     * Gson turns the data map into a JSON tree and fills AppNotification from its keys. That
     * object supplies the title, details and image URL. str is the channel ID.
     */
    public final void showDataNotification(Map map, Intent dataIntent, String str) {
        Object[] objArr = new Object[1];
        JsonElement jsonTree = this.gson.toJsonTree(map);
        objArr[0] = jsonTree.toString();
        Timber.d("NotificationData pojo : %s", objArr);
        Gson json = this.gson;
        AppNotification appNotification = json.fromJson(jsonTree, AppNotification.class);
        // The truncated time is both the PendingIntent request code and the notification ID, so
        // each notification gets its own slot. Two notifications posted in the same millisecond
        // share an ID, and the second replaces the first.
        int currentTimeMillis = (int) System.currentTimeMillis();
        PendingIntent activity = PendingIntent.getActivity(this, currentTimeMillis, dataIntent, 201326592);
        Bitmap bitmap = loadBitmap(appNotification.getImage());
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(appNotification.getTitle());
        style.bigText(appNotification.getDetails());
        NotificationCompat.Builder builder = createNotification(this, str);
        builder.setContentTitle(appNotification.getTitle());
        builder.setContentText(appNotification.getDetails());
        builder.setLargeIcon(bitmap);
        builder.setStyle(style);
        builder.setContentIntent(activity);
        if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(currentTimeMillis, builder.build());
        }
    }

    // Routes an incoming data message by its "module" entry
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        String text;
        // Only data payloads are handled; a message with only a notification payload does nothing
        // here.
        if (remoteMessage.getData().size() > 0) {
            String str = (String) remoteMessage.getData().get("module");
            // The payload is parsed into ModelMessage and broadcast as MESSAGE_RECEIVED before any
            // notification decision. Open screens therefore get the message even when no
            // notification follows.
            if ("iMessage".equals(str)) {
                Object[] objArr = new Object[1];
                Map data = remoteMessage.getData();
                JsonElement jsonTree = this.gson.toJsonTree(data);
                objArr[0] = jsonTree.toString();
                Timber.d("Message pojo : %s", objArr);
                Gson json = this.gson;
                ModelMessage modelMessage = json.fromJson(jsonTree, ModelMessage.class);
                Intent intent = new Intent("MESSAGE_RECEIVED");
                intent.putExtra("userInfo", modelMessage);
                this.localBroadcastManager.sendBroadcast(intent);
                String contactName = modelMessage.getContactName();
                UserPreferences session = SessionManager.createPreferences(getApplicationContext());
                // Skips the notification when the chat screen is resumed for this same contact, or
                // when the stored "user_on_message_frag" flag is true. Example: with the chat for
                // contact A open, a message from A posts nothing, while one from B is notified
                // unless that flag is set.
                if ((!MainApplication.chatActivityResumed || !session.sharedPreferences.getString("message_chat_user", "").equals(contactName)) && !SessionManager.createPreferences(getApplicationContext()).sharedPreferences.getBoolean("user_on_message_frag", false)) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("userInfo", modelMessage);
                    ContactInfo contact = AppUtils.fetchUser(modelMessage.getContactName(), false);
                    // An unknown contact ends handling with no notification; the broadcast has
                    // already been sent.
                    if (contact == null) {
                        return;
                    }
                    // When the contact name matches AppUtils.digitsPattern, the text is prefixed
                    // with the sender's display name and " : ". An unknown sender suppresses the
                    // notification.
                    if (modelMessage.getContactName().matches(AppUtils.digitsPattern)) {
                        ContactInfo sender = AppUtils.fetchUser(modelMessage.getSender(), false);
                        if (sender == null) {
                            return;
                        } else {
                            text = sender.getDisplayName() + " : " + AppUtils.formatMessageText(0, modelMessage.getMessage());
                        }
                    } else {
                        text = AppUtils.formatMessageText(0, modelMessage.getMessage());
                    }
                    int currentTimeMillis = (int) System.currentTimeMillis();
                    Intent intent2 = new Intent(getApplicationContext(), MessageChatActivity.class);
                    intent2.putExtras(bundle);
                    // Opens MessageChatActivity with the message under "userInfo". The same
                    // truncated time serves as request code and notification ID, as in
                    // showDataNotification.
                    PendingIntent activity = PendingIntent.getActivity(this, currentTimeMillis, intent2, 201326592);
                    Bitmap bitmap = loadBitmap(contact.imagePath);
                    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                    style.setBigContentTitle(contact.getDisplayName());
                    style.bigText(text);
                    NotificationCompat.Builder builder = createNotification(this, "iMessage");
                    builder.setContentTitle(contact.getDisplayName());
                    builder.setContentText(text);
                    builder.setLargeIcon(bitmap);
                    builder.setStyle(style);
                    builder.setContentIntent(activity);
                    if (notificationManager.areNotificationsEnabled()) {
                        notificationManager.notify(currentTimeMillis, builder.build());
                        return;
                    }
                    return;
                }
                return;
            }
            if ("iCalendarMeet".equals(str)) {
                Intent intent3 = new Intent(getApplicationContext(), MeetingDetailsActivity.class);
                // The meeting model passed on carries only the ID taken from "referenceId".
                ModelMeeting modelMeeting = new ModelMeeting();
                modelMeeting.setId((String) remoteMessage.getData().get("referenceId"));
                intent3.putExtra("meeting_data", modelMeeting);
                showDataNotification(remoteMessage.getData(), intent3, "iCalendarMeet");
                return;
            }
            if ("iContacts".equals(str)) {
                showDataNotification(remoteMessage.getData(), new Intent(getApplicationContext(), ContactRequestsActivity.class), "iContacts");
                return;
            }
            if ("iTask".equals(str)) {
                Intent intent4 = new Intent(getApplicationContext(), TaskActivity.class);
                intent4.putExtra("new_task", true);
                showDataNotification(remoteMessage.getData(), intent4, "iTask");
                return;
            }
            // Invoices and payments share BillingsActivity but post to their own channel, named
            // after the module. Any other module value is ignored.
            if ("iInvoice".equals(str) || "iPayment".equals(str)) {
                showDataNotification(remoteMessage.getData(), new Intent(getApplicationContext(), BillingsActivity.class), str);
            }
        }
    }

    @Override
    public final void onNewToken(String str) {
        Timber.d("FCM_TOKEN : %s", str);
        // An empty token is neither stored nor sent.
        if (str.isEmpty()) {
            return;
        }
        // apply writes asynchronously, and the token is saved even when no user is stored.
        android.content.SharedPreferences.Editor editor = SessionManager.createPreferences(this).sharedPreferences.edit();
        editor.putString("firebase_token", str);
        editor.apply();
        if (SessionManager.createPreferences(this).getUser() != null) {
            JsonObject body = new JsonObject();
            body.addProperty("fcmId", str);
            // The body is a JSON object with the single property "fcmId". The outcome is handled
            // by SilentCallback.
            ApiClient.getUserApi().updateFcmToken(body).enqueue(new SilentCallback(3, this));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        // Must be set before the channel setup below and before any notification is built, because
        // the static helpers read it.
        notificationManager = (NotificationManager) getSystemService("notification");
        this.gson = new Gson();
        // Channel groups and channels exist only from API 26, so older releases skip this block
        // and rely on the builder's own sound, light and vibration settings.
        if (Build.VERSION.SDK_INT >= 26) {
            // The group is created only when no existing group passes GeneralChannelFilter. It is
            // made before the channels because each channel joins "general".
            if (!notificationManager.getNotificationChannelGroups().stream().anyMatch(new GeneralChannelFilter())) {
                notificationManager.createNotificationChannelGroup(new NotificationChannelGroup("general", "General"));
            }
            createNotificationChannel("iMessage", "Messages");
            createNotificationChannel("iContacts", "Contacts");
            createNotificationChannel("iCalendarMeet", "Meetings");
            createNotificationChannel("iInvoice", "Invoices");
            createNotificationChannel("iPayment", "Payments");
            createNotificationChannel("iTask", "Tasks");
        }
    }
}
