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

import java.util.List;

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
    }
}
