package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.app.iblib.activity.LoginActivity;
import com.app.iblib.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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
}
