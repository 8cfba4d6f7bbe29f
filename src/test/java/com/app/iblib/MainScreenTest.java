package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.LoginActivity;
import com.app.iblib.activity.MainActivity;

import app.group.ui.MainMenuFragment;
import app.ui.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.jitsi.meet.sdk.JitsiMeetActivity;

import com.app.iblib.activity.PastLiveClassesActivity;
import com.app.iblib.activity.NotificationActivity;
import com.app.iblib.activity.WebViewActivity;
import com.app.iblib.activity.FullScreenImageActivity;

import app.ui.AppUtils;

import stub.backend.StubServer;

/** The main screen and its home tab (jobs 13 to 19), reached by logging in from the program's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenTest {
    private ProgramRun run;

    /** Starts the program as a new install after the intro and logs in on the login screen. */
    private void logIn(String username, String password) {
        ProgramRun.backend();
        ProgramRun.resetSession(false);
        run = ProgramRun.start();
        assertEquals(LoginActivity.class, run.current().getClass());
        ((EditText) run.view("login_username")).setText(username);
        ((EditText) run.view("login_password")).setText(password);
        run.view("login_button").performClick();
        // The login answer comes back on the main looper; wait for it before settling.
        for (int i = 0; i < 200 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(25);
        }
        run.settle();
        assertEquals(MainActivity.class, run.current().getClass());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Job 14: the home tab shows the profile card, tiles, courses and upcoming live classes. */
    @Test
    public void homeDashboardShowsTheUsersCardCoursesAndUpcomingClasses() {
        logIn("student1", "stud1234");
        run.screenshot();
        List<String> texts = run.texts();
        assertTrue(texts.toString(), texts.contains("Sam Student | ID: student1"));
        assertTrue(texts.contains("Green Valley School"));
        assertTrue(texts.contains("My Courses") && texts.contains("PYQs"));
        assertTrue(texts.contains("Maths Olympiad Course") && texts.contains("Spoken English"));
        assertTrue(texts.contains("Maths Class") && texts.contains("Science Live Lecture"));
        assertTrue(texts.contains("Home") && texts.contains("Messages") && texts.contains("Calendar"));
    }

    private MainActivity main() {
        return (MainActivity) run.current();
    }

    /** Opens the drawer as the toolbar's menu button does. */
    private void openDrawer() {
        main().drawerLayout.openDrawer(GravityCompat.START);
        run.settle();
    }

    /** The row of a list showing exactly this text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits for the next screen or dialog the app starts, without opening it. */
    private Intent nextStarted() {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            sleep(25);
        }
        return null;
    }

    /** The drawer shows the saved user and the menu MainSetupTask builds (school entry included). */
    @Test
    public void drawerShowsTheSavedUserAndTheMenu() {
        logIn("student1", "stud1234");
        openDrawer();
        run.screenshot();
        List<String> texts = run.texts();
        assertTrue(texts.toString(), texts.contains("Sam Student"));
        assertTrue(texts.contains("STUDENT"));
        assertTrue(texts.contains("School") && texts.contains("Wallet") && texts.contains("Timetable") && texts.contains("Logout"));
        assertEquals(10, ((RecyclerView) run.view("drawer_menu_list")).getAdapter().getItemCount());
    }

    /** Job 14: the course cards, the upcoming classes (their host's photo) and the profile card show their pictures. */
    @Test
    public void homeListsShowTheirPictures() {
        logIn("student1", "stud1234");
        RecyclerView courses = (RecyclerView) run.view("activity_list");
        assertTrue(ProgramRun.pictures(row(courses, "Maths Olympiad Course")).contains(0xC62828));
        assertTrue(ProgramRun.pictures(row(courses, "Spoken English")).contains(0x00838F));
        RecyclerView classes = (RecyclerView) run.view("meeting_list");
        assertTrue(ProgramRun.pictures(row(classes, "Science Live Lecture")).contains(0x1565C0));
        assertTrue(ProgramRun.pictures(row(classes, "Olympiad demo class")).contains(0x1565C0));
        assertTrue(ProgramRun.pictures(run.view("home_profile_card")).contains(0xEF6C00));
    }

    /** Job 17: the drawer shows the user's photo; its two entries without a screen of their own open the performance report and the settings page. */
    @Test
    public void drawerOpensPerformanceAndSettings() {
        logIn("student1", "stud1234");
        openDrawer();
        assertEquals(Set.of(0xEF6C00), ProgramRun.pictures(run.view("drawer_profile_image")));
        row((RecyclerView) run.view("drawer_menu_list"), "Performance").performClick();
        run.settle();
        assertEquals(com.app.iblib.activity.PerformanceTabbedActivity.class, run.current().getClass());
        run.back();
        openDrawer();
        row((RecyclerView) run.view("drawer_menu_list"), "Settings").performClick();
        run.settle();
        assertEquals("https://learn.example/user/settings.html", ((WebViewActivity) run.current()).url);
    }

    /** Back closes an open drawer first; then the first Back warns and only the second exits. */
    @Test
    public void backTwiceExits() {
        logIn("student1", "stud1234");
        openDrawer();
        MainActivity main = main();
        main.onBackPressed();
        run.settle();
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertEquals("Press Back Again To Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The warning lapses after two seconds: a later Back warns again instead of exiting. */
    @Test
    public void backWarningLapsesAfterTwoSeconds() {
        logIn("student1", "stud1234");
        MainActivity main = main();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    /** Job 13: Logout in the drawer drops the stored session and opens the login screen. */
    @Test
    public void logoutFromTheDrawerClearsTheSession() {
        logIn("student1", "stud1234");
        openDrawer();
        run.click("drawer_logout_layout");
        assertEquals(LoginActivity.class, run.current().getClass());
        String token = SessionManager.createPreferences(RuntimeEnvironment.getApplication()).getToken();
        assertTrue(token == null || token.isEmpty());
    }

    /** Job 17: the toolbar's menu icon opens the Main Menu; Invite Friends shares the server's invitation. */
    @Test
    public void mainMenuInvitesFriendsThroughTheShareSheet() {
        logIn("student1", "stud1234");
        run.click("main_menu_button");
        MainMenuFragment menu = (MainMenuFragment) main().getSupportFragmentManager().findFragmentByTag("Dialog");
        assertNotNull(menu);
        assertEquals("Main Menu", menu.binding.title.getText().toString());
        row(menu.binding.recycler, "Invite Friends").performClick();
        Intent chooser = nextStarted();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("referrer=student1"));
        assertTrue(menu.isRemoving() || !menu.isAdded());
        // The shared link opens the partner registration (job 82) with the inviter as referrer.
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("https://\\S+").matcher(share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(link.find());
        run.open(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link.group())).addCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("student1", ((com.app.iblib.activity.WalletPartnerRegistrationActivity) run.current()).referrer);
    }

    /** A call to the stub backend as another user of the school would make it (JSON in, JSON out). */
    private static JsonElement api(String method, String path, String user, String json) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(ProgramRun.backend().baseUrl() + path).openConnection();
            http.setRequestMethod(method);
            http.setRequestProperty("Authorization", StubServer.token(user, "access", 600));
            if (json != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** teacher1 schedules a class for student1 (start in server time, India's) and returns its id. */
    private static String scheduleClass(String type, String name, LocalDateTime start, int minutes, String guestLink) {
        // A class due in a few minutes stays within today (23:59 at the latest), as the server's day lists it.
        LocalDateTime last = java.time.LocalDate.now(AppUtils.indiaZone).atTime(23, 59);
        String at = (start.isAfter(last) ? last : start).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        String id = api("POST", "/api/calendar/meetings/info", "teacher1", "{\"type\":\"" + type + "\",\"name\":\"" + name
                + "\",\"detail\":\"Revision\",\"startTime\":\"" + at + "\",\"duration\":" + minutes
                + ",\"isGuestAllowed\":\"1\",\"guestLink\":\"" + guestLink + "\"}").getAsJsonObject().get("id").getAsString();
        api("POST", "/api/calendar/meetings/" + id + "/members", "teacher1", "[{\"data\":\"student1\"}]");
        return id;
    }

    /** The card of a class in a list. */
    private static View card(RecyclerView list, String name) {
        return row(list, name);
    }

    /** Job 15: a class starting now shows Join Now on home; joining opens the meeting on its server and room. */
    @Test
    public void joinALiveClassFromHome() {
        ProgramRun.backend();
        String id = scheduleClass("MEETING", "Physics Live", LocalDateTime.now(AppUtils.indiaZone).plusMinutes(2), 40, "");
        logIn("student1", "stud1234");
        View join = card((RecyclerView) run.view("meeting_list"), "Physics Live").findViewById(R.id.action_button);
        assertEquals(View.VISIBLE, join.getVisibility());
        join.performClick();
        run.settle();
        assertEquals(JitsiMeetActivity.class, run.current().getClass());
        List<String> texts = run.texts();
        assertTrue(texts.toString(), texts.toString().contains("meet.jit.si") && texts.toString().contains("school-portal-" + id));
    }

    /** A class cancelled after the list loaded: its config is gone, so joining says so. */
    @Test
    public void joiningACancelledClassSaysTheConfigIsMissing() {
        ProgramRun.backend();
        String id = scheduleClass("MEETING", "Chemistry Live", LocalDateTime.now(AppUtils.indiaZone).plusMinutes(3), 40, "");
        logIn("student1", "stud1234");
        View join = card((RecyclerView) run.view("meeting_list"), "Chemistry Live").findViewById(R.id.action_button);
        api("DELETE", "/api/calendar/meetings/info/" + id, "teacher1", null);
        join.performClick();
        run.settle();
        assertEquals(MainActivity.class, run.current().getClass());
        assertEquals("Unable To Get Meeting Config From Server", ShadowToast.getTextOfLatestToast());
    }

    /** Job 18: the Past Classes row lists ended classes; a recorded class with a broken link says so. */
    @Test
    public void pastClassesListEndedClassesAndCheckTheVideoLink() {
        ProgramRun.backend();
        scheduleClass("YOUTUBE", "Broken Recording", LocalDateTime.now(AppUtils.indiaZone).minusDays(1), 30, "not a link");
        logIn("student1", "stud1234");
        run.click("action_row");
        assertEquals(PastLiveClassesActivity.class, run.current().getClass());
        run.screenshot();
        List<String> texts = run.texts();
        assertTrue(texts.toString(), texts.contains("English Grammar (recorded)") && texts.contains("Broken Recording"));
        RecyclerView list = ((PastLiveClassesActivity) run.current()).binding.recycler.getRecyclerView();
        View play = card(list, "Broken Recording").findViewById(R.id.action_button);
        assertEquals("Play Now", ((TextView) play).getText().toString());
        play.performClick();
        assertEquals("Invalid Video Url", ShadowToast.getTextOfLatestToast());
        card(list, "English Grammar (recorded)").findViewById(R.id.action_button).performClick();
        android.app.Dialog openWith = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(openWith != null && openWith.isShowing());
        assertTrue(hasText(openWith.getWindow().getDecorView(), "Open with"));
    }

    /** A new student of its own with notifications, newest first, the first with a detail page. */
    private static String studentWithNotifications(String name, int count) {
        StubServer.current().store.addStudent(name, "pass1234", "950000000" + (name.length() % 10), "ACTIVE");
        for (int i = 1; i < count; i++) {
            StubServer.current().store.addNotification(name, i % 2 == 0 ? "MEETING" : "TASK", "Notice " + i + " for " + name, "");
        }
        StubServer.current().store.addNotification(name, "ACCOUNT", "Your fee receipt is ready", "receipt.html?id=" + name);
        return name;
    }

    /** Job 16: the bell shows the latest five notifications; a row opens its page, View All the full list. */
    @Test
    public void bellShowsTheLatestNotificationsAndViewAllListsThemAll() {
        ProgramRun.backend();
        String me = studentWithNotifications("bellreader", 7);
        logIn(me, "pass1234");
        run.click("action_notifications");
        assertTrue(AppUtils.popupWindow != null && AppUtils.popupWindow.isShowing());
        View popup = AppUtils.popupWindow.getContentView();
        run.screenshot();
        RecyclerView latest = popup.findViewById(R.id.popup_list);
        assertEquals(5, latest.getAdapter().getItemCount());
        assertTrue(hasText(popup, "View All  "));
        row(latest, "Your fee receipt is ready").performClick();
        Intent page = nextStarted();
        assertNotNull(page);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.learning.example/receipt.html?id=" + me, page.getStringExtra("webView_url"));
        assertFalse(AppUtils.popupWindow.isShowing());

        run.click("action_notifications");
        ((TextView) AppUtils.popupWindow.getContentView().findViewById(R.id.popup_header)).performClick();
        run.settle();
        assertEquals(NotificationActivity.class, run.current().getClass());
        run.screenshot();
        RecyclerView all = (RecyclerView) run.view("notification_list");
        assertEquals(7, all.getAdapter().getItemCount());
        assertTrue(run.texts().contains("Notice 6 for " + me));
        row(all, "Your fee receipt is ready").performClick();
        page = nextStarted();
        assertEquals("https://www.campus.example/receipt.html?id=" + me, page.getStringExtra("webView_url"));
    }

    /** The drawer's Notifications entry opens the full list too. */
    @Test
    public void drawerOpensTheNotifications() {
        ProgramRun.backend();
        String me = studentWithNotifications("drawerreader", 2);
        logIn(me, "pass1234");
        openDrawer();
        row((RecyclerView) run.view("drawer_menu_list"), "Notifications").performClick();
        run.settle();
        assertEquals(NotificationActivity.class, run.current().getClass());
        assertEquals("Notifications", run.current().getTitle().toString());
        assertEquals(2, ((RecyclerView) run.view("notification_list")).getAdapter().getItemCount());
    }

    /** Without notifications the bell's popup keeps only its View All header and no badge is set. */
    @Test
    public void bellWithoutNotificationsShowsNoList() {
        ProgramRun.backend();
        String me = "bellquiet";
        StubServer.current().store.addStudent(me, "pass1234", "9600000001", "ACTIVE");
        logIn(me, "pass1234");
        run.click("action_notifications");
        View popup = AppUtils.popupWindow.getContentView();
        assertEquals(View.GONE, popup.findViewById(R.id.popup_list).getVisibility());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.popup_header).getVisibility());
        for (androidx.fragment.app.Fragment host : main().getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment tab : host.getChildFragmentManager().getFragments()) {
                if (tab instanceof com.app.iblib.fragment.HomeFragment) {
                    assertEquals(null, ((com.app.iblib.fragment.HomeFragment) tab).badge);
                }
            }
        }
    }

    /** A small one-colour JPEG picture. */
    private static byte[] jpeg(int color) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(60, 60, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** A new student opens their picture from the home avatar and taps Edit: returns the cropper's request. */
    private Intent editProfilePicture(String me, String phone) {
        ProgramRun.backend();
        StubServer.current().store.addStudent(me, "pass1234", phone, "ACTIVE");
        logIn(me, "pass1234");
        run.click("icon_button");
        FullScreenImageActivity viewer = (FullScreenImageActivity) run.current();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        shadowOf(viewer).clickMenuItem(viewer.editMenuId);
        shadowOf(Looper.getMainLooper()).idle();
        Intent cropper = shadowOf(viewer).peekNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return cropper;
    }

    /** Job 19: the avatar opens the profile picture full screen; Edit crops a new picture and uploads it. */
    @Test
    public void profilePictureIsViewedAndChanged() throws IOException {
        String me = "photoowner";
        Intent cropper = editProfilePicture(me, "9600000002");
        FullScreenImageActivity viewer = (FullScreenImageActivity) run.current();
        run.screenshot();
        assertEquals("Profile Picture", viewer.getSupportActionBar().getTitle().toString());
        assertEquals(1, viewer.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(com.canhub.cropper.CropImageActivity.class.getName(), cropper.getComponent().getClassName());

        java.io.File folder = new java.io.File(viewer.getFilesDir(), "gallery");
        folder.mkdirs();
        java.io.File photo = new java.io.File(folder, "me.jpg");
        java.nio.file.Files.write(photo.toPath(), jpeg(0xFF3366CC));
        android.net.Uri cropped = androidx.core.content.FileProvider.getUriForFile(viewer, "com.app.iblib.provider", photo);
        android.graphics.Rect whole = new android.graphics.Rect(0, 0, 60, 60);
        Intent result = new Intent().putExtra(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT,
                new com.canhub.cropper.CropImage.ActivityResult(null, cropped, null, new float[8], whole, 0, whole, 1));
        shadowOf(viewer).receiveResult(cropper, android.app.Activity.RESULT_OK, result);
        run.settle();
        String image = StubServer.current().store.image(me);
        assertFalse(image.isEmpty());
        assertEquals(List.of(image), viewer.imageList);
        assertEquals(1, viewer.binding.recyclerView.getAdapter().getItemCount());
    }

    /** Job 19: a crop the user cancels uploads nothing and says nothing. */
    @Test
    public void cancelledCropKeepsThePicture() {
        String me = "photokeeper";
        Intent cropper = editProfilePicture(me, "9600000003");
        ShadowToast.reset();
        shadowOf(run.current()).receiveResult(cropper, android.app.Activity.RESULT_CANCELED, null);
        run.settle();
        assertEquals("", StubServer.current().store.image(me));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(FullScreenImageActivity.class, run.current().getClass());
    }

    /** Job 19: a picture opened as a chat opens a sender's photo is downloaded once and shared through the share sheet. */
    @Test
    public void pictureInTheViewerIsDownloadedAndShared() {
        ProgramRun.backend();
        String owner = "photosender";
        StubServer.current().store.addStudent(owner, "pass1234", "9600000004", "ACTIVE");
        String url = StubServer.current().store.setPhoto(owner, "photosender-face.jpg", jpeg(0xFF22AA44));
        logIn("student1", "stud1234");
        Intent open = new Intent(main(), FullScreenImageActivity.class)
                .putStringArrayListExtra("image_current_list", new java.util.ArrayList<>(List.of(url)))
                .putExtra("toolbar_title", "Test photosender")
                .putExtra("image_file_dir", app.ui.MediaFiles.messagesFolder);
        run.open(open);
        FullScreenImageActivity viewer = (FullScreenImageActivity) run.current();
        assertEquals("Test photosender", viewer.getSupportActionBar().getTitle().toString());
        assertEquals(url, FullScreenImageActivity.imagePath);
        shadowOf(viewer).clickMenuItem(viewer.shareMenuId);
        assertEquals("Please wait, File downloading is in progress", ShadowToast.getTextOfLatestToast());
        Intent chooser = nextStarted();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("photosender-face.jpg"));
        assertTrue(app.ui.MediaFiles.fileExists(app.ui.MediaFiles.messagesFolder, "photosender-face.jpg"));
    }
}
