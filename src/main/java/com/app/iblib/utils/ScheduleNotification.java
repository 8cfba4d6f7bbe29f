/*
 * Broadcast receiver that turns a scheduled broadcast into a visible notification. It reads a tag,
 * an id, a title and a message from the intent extras, picks the screen to open from the tag,
 * wraps that screen in a PendingIntent and posts the notification through the system
 * NotificationManager.
 */
package com.app.iblib.utils;


import app.ui.AppUtils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.app.iblib.activity.MainActivity;
import com.app.iblib.activity.MeetingDetailsActivity;
import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.model.ModelMeeting;

public class ScheduleNotification extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The millisecond clock cut to int serves as both the PendingIntent request code and the
        // notification id, so alarms at different milliseconds get separate notifications.
        int referenceId = (int) System.currentTimeMillis();
        String notificationTag = intent.getStringExtra("notification_tag");
        String notificationPrimaryId = intent.getStringExtra("notification_primary_id");
        Intent newIntent;
        // A null or empty tag opens the main screen, as does any tag other than the two matched
        // below. Placing default first does not change which case matches.
        if (AppUtils.isNotEmpty(notificationTag)) {
            switch (notificationTag) {
                default:
                    newIntent = new Intent(context, MainActivity.class);
                    break;
                case "iCalendarMeet":
                    newIntent = new Intent(context, MeetingDetailsActivity.class);
                    // The meeting sent to the details screen carries only its id.
                    ModelMeeting modelMeeting = new ModelMeeting();
                    modelMeeting.setId(notificationPrimaryId);
                    newIntent.putExtra("meeting_data", modelMeeting);
                    break;
                case "iMessage":
                    newIntent = new Intent(context, MessageChatActivity.class);
                    break;
            }
        } else {
            newIntent = new Intent(context, MainActivity.class);
        }
        // NEW_TASK is needed to start an activity from a receiver's context, and CLEAR_TASK
        // removes any existing task so the chosen screen starts fresh.
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android releases. UPDATE_CURRENT
        // replaces the extras if the same request code comes again.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, referenceId, newIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The builder is always created with the iCalendarMeet argument, whatever the tag.
        NotificationCompat.Builder notificationCompatBuilder = MyFirebaseMessagingService.createNotification(context, "iCalendarMeet");
        notificationCompatBuilder.setContentTitle(intent.getStringExtra("notification_title"));
        notificationCompatBuilder.setContentText(intent.getStringExtra("notification_message"));
        notificationCompatBuilder.setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(referenceId, notificationCompatBuilder.build());
    }

}
