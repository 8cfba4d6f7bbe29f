package com.app.iblib.utils;

import F.q_2;
import F.r_2;
import F.s_2;

import app.api.ApiClient;
import callback.RequestCallback;
import app.ui.AppNotification;
import app.ui.AppUtils;
import app.ui.GeneralChannelFilter;
import app.ui.ImageRequestBuilder;
import app.ui.ImageRequestManager;
import common.SessionManager;
import compat.ChannelApi;
import app.model.ContactInfo;

import ae.c_2;

import android.app.Notification;
import android.app.NotificationChannel;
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

import com.app.iblib.MainApplication;
import com.app.iblib.activity.BillingsActivity;
import com.app.iblib.activity.ContactRequestsActivity;
import com.app.iblib.activity.MeetingDetailsActivity;
import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.activity.TaskActivity;
import com.app.iblib.model.ModelMeeting;
import com.app.iblib.model.ModelMessage;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.internal.bind.d_2;
import com.google.gson.j_2;
import com.google.gson.o_2;

import java.util.Map;
import java.util.concurrent.ExecutionException;

import jb.a_2;

import text.StringUtils;

import r3.f_2;

import s.e_2;
import s.i;

import v0.b_2;

/**
 * Posts system notifications for incoming data messages and keeps the messaging token in the
 * session.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Usage 5 is AudioAttributes.USAGE_NOTIFICATION. Channels pair these attributes with the
     * default notification sound (ringtone type 2 is TYPE_NOTIFICATION).
     */
    public static final AudioAttributes notificationAudioAttributes = new AudioAttributes.Builder().setUsage(5).build();
    /**
     * Set in onCreate. The static helpers dereference it, so calling them before onCreate throws
     * NullPointerException.
     */
    public static NotificationManager notificationManager;
    public static final Uri defaultSoundUri = RingtoneManager.getDefaultUri(2);
    public b_2 localBroadcastManager;
    public j_2 gson;

    /**
     * str is the channel ID. It must name a channel created in onCreate, or on SDK 26 and up the
     * notification is not shown.
     */
    public static s_2 createNotification(Context context, String str) {
        // Counted before this notification is added, so with two already active the number below
        // reads "3".
        int length = notificationManager.getActiveNotifications().length;
        s_2 builder = new s_2(context, str);
        Notification notification = builder.w;
        builder.j = 1;
        notification.icon = 2131231086;
        // -16711936 is 0xFF00FF00, opaque green, the same colour used for the LED below.
        builder.r = -16711936;
        builder.c(16, true);
        notification.when = System.currentTimeMillis();
        // Same pattern as the channel's in createNotificationChannel. On SDK 26 and up the
        // channel's settings take effect instead.
        notification.vibrate = new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400};
        Uri uri = defaultSoundUri;
        notification.sound = uri;
        // -1 is Notification.STREAM_DEFAULT.
        notification.audioStreamType = -1;
        notification.audioAttributes = r_2.a(r_2.e(r_2.c(r_2.b(), 4), 5));
        notification.ledARGB = -16711936;
        notification.ledOnMS = 300;
        notification.ledOffMS = 1000;
        // Sets flag value 1, Notification.FLAG_SHOW_LIGHTS, so the LED values above apply on
        // releases without channels.
        notification.flags = (notification.flags & (-2)) | 1;
        // The active count is shown as the notification number only up to SDK 24.
        if (Build.VERSION.SDK_INT <= 24) {
            builder.n = s_2.b("" + (length + 1));
        }
        return builder;
    }

    /**
     * str is the channel ID and str2 its visible name, which is also used in the description.
     * Android keeps the sound and vibration of a channel that already exists, so later changes
     * here do not reach it.
     */
    public static void createNotificationChannel(String str, String str2) {
        NotificationChannel channel = ChannelApi.createChannel(str, str2);
        channel.setDescription("Notification Channel For : ".concat(str2));
        ChannelApi.enableLights(channel);
        ChannelApi.setLightColor(channel);
        ChannelApi.enableVibration(channel);
        ChannelApi.setGroup(channel);
        channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        channel.setSound(defaultSoundUri, notificationAudioAttributes);
        notificationManager.createNotificationChannel(channel);
    }

    // Cancels every active notification that was posted to the given channel
    public static void cancelNotifications(NotificationManager manager, String channelId) {
        if (manager != null) {
            StatusBarNotification[] activeNotifications = manager.getActiveNotifications();
            if (activeNotifications != null) {
                for (StatusBarNotification notification : activeNotifications) {
                    // channelId must be non-null. Notifications from other channels are left
                    // alone.
                    if (channelId.equals(notification.getNotification().getChannelId())) {
                        manager.cancel(notification.getId());
                    }
                }
            }
        }
    }

    /**
     * Blocks until the load ends. On ExecutionException or InterruptedException it returns null,
     * and the request is cleared either way.
     */
    public final Bitmap loadBitmap(String str) {
        Bitmap bitmap = null;
        com.bumptech.glide.j_2 requestBuilder = ((ImageRequestBuilder) ((ImageRequestManager) com.bumptech.glide.b_2.b(this).b(this)).x().X(str)).Z();
        n3.e_2 future = new n3.e_2();
        requestBuilder.O(future, future, requestBuilder, f_2.b);
        try {
            bitmap = (Bitmap) future.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        ((ImageRequestManager) com.bumptech.glide.b_2.b(this).b(this)).n(future);
        return bitmap;
    }

    public final void showDataNotification(Map map, Intent dataIntent, String str) {
        Object[] objArr = new Object[1];
        // The data map goes through a JSON tree so that its keys fill AppNotification's fields.
        o_2 jsonTree = this.gson.l(map);
        objArr[0] = jsonTree.toString();
        c_2.a.d("NotificationData pojo : %s", objArr);
        j_2 json = this.gson;
        a_2 type = a_2.get(AppNotification.class);
        AppNotification appNotification = (AppNotification) com.google.gson.internal.d_2.l(AppNotification.class).cast(json.e(new d_2(jsonTree), type));
        // Truncated to int, the time is both the request code and the notification ID. Each call
        // gets its own PendingIntent and notification unless two land in the same millisecond.
        int currentTimeMillis = (int) System.currentTimeMillis();
        // 201326592 is FLAG_UPDATE_CURRENT (0x08000000) plus FLAG_IMMUTABLE (0x04000000).
        PendingIntent activity = PendingIntent.getActivity(this, currentTimeMillis, dataIntent, 201326592);
        Bitmap bitmap = loadBitmap(appNotification.getImageUrl());
        q_2 style = new q_2();
        style.b = s_2.b(appNotification.getTitle());
        style.c = s_2.b(appNotification.getBody());
        s_2 builder = createNotification(this, str);
        builder.e = s_2.b(appNotification.getTitle());
        builder.f = s_2.b(appNotification.getBody());
        builder.d(bitmap);
        builder.e(style);
        builder.g = activity;
        // When notifications are disabled nothing is posted, though the image has already been
        // loaded.
        if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(currentTimeMillis, builder.a());
        }
    }

    // Routes an incoming data message by its "module" entry
    @Override
    public final void c(Ya.s_2 remoteMessage) {
        String text;
        if (((i) remoteMessage.k()).y > 0) {
            // An unknown or absent module value falls through every branch and posts nothing.
            String str = (String) ((e_2) remoteMessage.k()).get("module");
            if ("iMessage".equals(str)) {
                Object[] objArr = new Object[1];
                Map data = remoteMessage.k();
                o_2 jsonTree = this.gson.l(data);
                objArr[0] = jsonTree.toString();
                c_2.a.d("Message pojo : %s", objArr);
                j_2 json = this.gson;
                a_2 type = a_2.get(ModelMessage.class);
                ModelMessage modelMessage = (ModelMessage) com.google.gson.internal.d_2.l(ModelMessage.class).cast(json.e(new d_2(jsonTree), type));
                Intent intent = new Intent("MESSAGE_RECEIVED");
                intent.putExtra("userInfo", modelMessage);
                // The broadcast goes out before any check, so listeners get the message even when
                // no notification follows.
                this.localBroadcastManager.c(intent);
                String contactName = modelMessage.getContactName();
                I1_2 session = SessionManager.get(getApplicationContext());
                // No notification is posted while the chat with this contact is resumed or the
                // message fragment flag is set.
                if ((!MainApplication.chatActivityResumed || !((P1.b_2) session.r).getString("message_chat_user", "").equals(contactName)) && !((P1.b_2) SessionManager.get(getApplicationContext()).r).getBoolean("user_on_message_frag", false)) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("userInfo", modelMessage);
                    ContactInfo contact = AppUtils.findContact(modelMessage.getContactName(), false);
                    // A message from an unknown contact is delivered by broadcast only.
                    if (contact == null) {
                        return;
                    }
                    // When the contact name matches digitsPattern, the text is prefixed with the
                    // sender's name, and an unknown sender drops the notification.
                    if (modelMessage.getContactName().matches(AppUtils.digitsPattern)) {
                        ContactInfo sender = AppUtils.findContact(modelMessage.getSender(), false);
                        if (sender == null) {
                            return;
                        } else {
                            text = StringUtils.concat(sender.getName(), " : ", AppUtils.formatMessage(0, modelMessage.getMessage()));
                        }
                    } else {
                        text = AppUtils.formatMessage(0, modelMessage.getMessage());
                    }
                    int currentTimeMillis = (int) System.currentTimeMillis();
                    Intent intent2 = new Intent(getApplicationContext(), MessageChatActivity.class);
                    intent2.putExtras(bundle);
                    PendingIntent activity = PendingIntent.getActivity(this, currentTimeMillis, intent2, 201326592);
                    Bitmap bitmap = loadBitmap(contact.photoUrl);
                    q_2 style = new q_2();
                    style.b = s_2.b(contact.getName());
                    style.c = s_2.b(text);
                    // This channel ID must match the one created in onCreate.
                    s_2 builder = createNotification(this, "iMessage");
                    builder.e = s_2.b(contact.getName());
                    builder.f = s_2.b(text);
                    builder.d(bitmap);
                    builder.e(style);
                    builder.g = activity;
                    if (notificationManager.areNotificationsEnabled()) {
                        notificationManager.notify(currentTimeMillis, builder.a());
                        return;
                    }
                    return;
                }
                return;
            }
            if ("iCalendarMeet".equals(str)) {
                Intent intent3 = new Intent(getApplicationContext(), MeetingDetailsActivity.class);
                ModelMeeting modelMeeting = new ModelMeeting();
                // Only referenceId is carried over: the details screen gets a ModelMeeting with
                // just its ID set.
                modelMeeting.setId((String) ((e_2) remoteMessage.k()).get("referenceId"));
                intent3.putExtra("meeting_data", modelMeeting);
                showDataNotification(remoteMessage.k(), intent3, "iCalendarMeet");
                return;
            }
            if ("iContacts".equals(str)) {
                showDataNotification(remoteMessage.k(), new Intent(getApplicationContext(), ContactRequestsActivity.class), "iContacts");
                return;
            }
            if ("iTask".equals(str)) {
                Intent intent4 = new Intent(getApplicationContext(), TaskActivity.class);
                intent4.putExtra("new_task", true);
                showDataNotification(remoteMessage.k(), intent4, "iTask");
                return;
            }
            // The module value itself is the channel ID here, so both values need their channels
            // from onCreate.
            if ("iInvoice".equals(str) || "iPayment".equals(str)) {
                showDataNotification(remoteMessage.k(), new Intent(getApplicationContext(), BillingsActivity.class), str);
            }
        }
    }

    /**
     * Empty tokens are ignored. A non-empty one is always stored under "firebase_token", and it is
     * passed to updateFcmToken only while the session's n() is non-null.
     */
    @Override
    public final void d(String str) {
        c_2.a.d("FCM_TOKEN : %s", str);
        if (str.isEmpty()) {
            return;
        }
        P1.a_2 editor = (P1.a_2) ((P1.b_2) SessionManager.get(this).r).edit();
        editor.putString("firebase_token", str);
        editor.apply();
        if (SessionManager.get(this).n() != null) {
            com.google.gson.r_2 body = new com.google.gson.r_2();
            body.v("fcmId", str);
            ApiClient.getService().updateFcmToken(body).A(new RequestCallback(3, this));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.localBroadcastManager = b_2.a(getApplicationContext());
        notificationManager = (NotificationManager) getSystemService("notification");
        this.gson = new j_2();
        // Channels and groups exist only from SDK 26. The group is added only when no existing
        // group matches GeneralChannelFilter, so restarts do not duplicate it.
        if (Build.VERSION.SDK_INT >= 26) {
            if (!notificationManager.getNotificationChannelGroups().stream().anyMatch(new GeneralChannelFilter())) {
                notificationManager.createNotificationChannelGroup(ChannelApi.createGroup());
            }
            // These IDs are the module values routed in c and the channel IDs passed to
            // createNotification.
            createNotificationChannel("iMessage", "Messages");
            createNotificationChannel("iContacts", "Contacts");
            createNotificationChannel("iCalendarMeet", "Meetings");
            createNotificationChannel("iInvoice", "Invoices");
            createNotificationChannel("iPayment", "Payments");
            createNotificationChannel("iTask", "Tasks");
        }
    }
}
