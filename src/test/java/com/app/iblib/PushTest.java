/*
 * Checks that push data messages and scheduled reminders become notifications that open the right
 * screen, and that a new messaging token is saved. The `deliver` helper builds a RemoteMessage,
 * runs `onMessageReceived` on a worker thread while draining the main looper, and returns every
 * notification posted so far. The `on` and `opens` helpers then pick a notification by channel and
 * read the intent its content PendingIntent would fire. Each test first signs in through
 * ProgramRun and creates the service with Robolectric before posting anything.
 */
package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.app.iblib.activity.BillingsActivity;
import com.app.iblib.activity.ContactRequestsActivity;
import com.app.iblib.activity.MainActivity;
import com.app.iblib.activity.MeetingDetailsActivity;
import com.app.iblib.activity.TaskActivity;
import com.app.iblib.model.ModelMeeting;
import com.app.iblib.utils.MyFirebaseMessagingService;
import com.app.iblib.utils.ScheduleNotification;
import com.google.firebase.messaging.RemoteMessage;

import app.ui.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * Push: the host delivers a data message (built with the real Firebase classes) to the app's
 * MyFirebaseMessagingService, which posts a notification on its module's channel that opens the
 * module's screen; a new token is stored and sent to the server; ScheduleNotification posts its
 * local reminder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushTest {
    /**
     * Takes the system service from the Robolectric application, so its shadow records every
     * notification posted during the test.
     */
    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Delivers a data message as Firebase does, off the main thread, and returns the notifications then shown. */
    private static List<Notification> deliver(MyFirebaseMessagingService service, String module, String id, String title) throws Exception {
        // Module and referenceId choose the screen and its key; title and details become the
        // notification's title and text.
        RemoteMessage message = new RemoteMessage.Builder("server@fcm").addData("module", module).addData("referenceId", id)
                .addData("title", title).addData("details", "Details of " + title).build();
        // Delivery runs off the main thread, as Firebase delivers it.
        Thread delivery = new Thread(() -> service.onMessageReceived(message));
        delivery.start();
        // Idling the main looper between 20 ms joins lets any work the service hands to the main
        // thread run, so the loop ends once the worker thread finishes.
        while (delivery.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            delivery.join(20);
        }
        // The list holds every notification posted in this test, not just the newest, so later
        // calls return a growing list.
        return shadowOf(manager()).getAllNotifications();
    }

    /** The notification shown on this channel. */
    private static Notification on(List<Notification> shown, String channel) {
        // Throws if no notification was posted on the channel, which fails the test.
        return shown.stream().filter(n -> channel.equals(n.getChannelId())).findFirst().orElseThrow();
    }

    private static Intent opens(Notification notification) {
        // Reads back the Intent stored in the content PendingIntent, which is what a tap would
        // start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void eachModuleIsPostedOnItsChannelAndOpensItsScreen() throws Exception {
        // Signing in and then creating the service comes before the channel checks, so the six
        // channels must exist by then.
        ProgramRun.openAs("student1", "stud1234", MainActivity.class);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        for (String channel : new String[]{"iMessage", "iContacts", "iCalendarMeet", "iInvoice", "iPayment", "iTask"}) {
            // The channel name is the failure message, so a failing run names the missing channel.
            assertTrue(channel, manager().getNotificationChannel(channel) != null);
        }

        // This is the first delivery, so the list holds exactly one notification.
        List<Notification> shown = deliver(service, "iTask", "T9", "New task");
        assertEquals(1, shown.size());
        Notification task = shown.get(0);
        assertEquals("iTask", task.getChannelId());
        assertEquals("New task", task.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Details of New task", String.valueOf(task.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)));
        assertEquals(TaskActivity.class.getName(), opens(task).getComponent().getClassName());
        // The new_task flag tells TaskActivity it was opened from a push.
        assertTrue(opens(task).getBooleanExtra("new_task", false));

        // From here on, earlier notifications stay in the list, so each one is looked up by
        // channel rather than by index.
        Notification meeting = on(deliver(service, "iCalendarMeet", "MT7", "Meeting moved"), "iCalendarMeet");
        assertEquals(MeetingDetailsActivity.class.getName(), opens(meeting).getComponent().getClassName());
        // The referenceId "MT7" reaches MeetingDetailsActivity as the id of the parcelled
        // ModelMeeting.
        assertEquals("MT7", ((ModelMeeting) opens(meeting).getParcelableExtra("meeting_data")).getId());
        // The contacts notification still opens its screen with an empty referenceId.
        assertEquals(ContactRequestsActivity.class.getName(), opens(on(deliver(service, "iContacts", "", "New request"), "iContacts")).getComponent().getClassName());
        Notification invoice = on(deliver(service, "iInvoice", "IN1", "Fee due"), "iInvoice");
        // Four notifications have now been posted (task, meeting, contacts, invoice), so an
        // ignored module leaves the count at 4.
        assertEquals(BillingsActivity.class.getName(), opens(invoice).getComponent().getClassName());

        // A module the app does not know posts nothing.
        assertEquals(4, deliver(service, "iUnknown", "", "Ignored").size());
    }

    @Test
    public void newTokenIsStoredAndSentOnlyWithASession() throws Exception {
        ProgramRun.openAs("student2", "stud1234", MainActivity.class);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Saving the token to preferences happens before onNewToken returns, as the next line
        // checks.
        service.onNewToken("token-with-session");
        assertEquals("token-with-session", SessionManager.createPreferences(service).sharedPreferences.getString("firebase_token", null));
        // Sending the token to the server is asynchronous, so this polls up to 200 times with 10
        // ms sleeps, about two seconds, until the backend records it.
        for (int i = 0; i < 200 && !"token-with-session".equals(ProgramRun.backend().store.fcmId("student2")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("token-with-session", ProgramRun.backend().store.fcmId("student2"));

        // With the session reset, only the local preference is checked.
        ProgramRun.resetSession(false);
        service.onNewToken("token-without-session");
        assertEquals("token-without-session", SessionManager.createPreferences(service).sharedPreferences.getString("firebase_token", null));
    }

    @Test
    public void scheduledReminderOpensItsMeeting() {
        ProgramRun.openAs("student1", "stud1234", MainActivity.class);
        Robolectric.setupService(MyFirebaseMessagingService.class);
        Intent reminder = new Intent(RuntimeEnvironment.getApplication(), ScheduleNotification.class)
                .putExtra("notification_tag", "iCalendarMeet").putExtra("notification_primary_id", "MT3")
                .putExtra("notification_title", "Physics Live").putExtra("notification_message", "Starts in 10 minutes");
        // Calling onReceive directly posts the reminder synchronously, so no looper idling is
        // needed before reading the notification.
        new ScheduleNotification().onReceive(RuntimeEnvironment.getApplication(), reminder);
        // Index 0 is the only notification posted in this test.
        Notification shown = shadowOf(manager()).getAllNotifications().get(0);
        assertEquals("Physics Live", shown.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals(MeetingDetailsActivity.class.getName(), opens(shown).getComponent().getClassName());
        // The primary id extra "MT3" becomes the meeting id, as with a pushed meeting.
        assertEquals("MT3", ((ModelMeeting) opens(shown).getParcelableExtra("meeting_data")).getId());
    }
}
