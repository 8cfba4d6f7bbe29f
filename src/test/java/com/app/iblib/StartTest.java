/*
 * Starts the app through ProgramRun and checks which screen the launch settles on. That depends on
 * the flag passed to ProgramRun.resetSession before the start. With true, the start shows the
 * intro (DemoActivity), whose sign-in text leads on to LoginActivity. With false, it goes straight
 * to LoginActivity.
 */
package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.iblib.activity.DemoActivity;
import com.app.iblib.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The program's start: splash, then the intro on the first run and the login after it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void firstRunShowsTheIntroThenLoginFromItsSignIn() {
        ProgramRun.resetSession(true);
        ProgramRun run = ProgramRun.start();
        assertEquals(DemoActivity.class, run.current().getClass());
        assertTrue(run.texts().contains("Get Started"));
        // A view id name; click also takes a shown text.
        run.click("sign_in_text");
        assertEquals(LoginActivity.class, run.current().getClass());
    }

    @Test
    public void laterRunsGoStraightToLogin() {
        ProgramRun.resetSession(false);
        ProgramRun run = ProgramRun.start();
        assertEquals(LoginActivity.class, run.current().getClass());
        assertTrue(run.texts().contains("Login"));
    }
}
