/*
 * Drives the login screen against the stub backend and checks where each attempt leads. Before
 * every test the backend is reached, the saved session is reset and the program is started, which
 * must land on LoginActivity; the shared run field then holds that screen for the helper and the
 * tests. The login helper fills both fields, presses the button and hands back the next screen's
 * intent without opening it, so each test can inspect the target and its extras, or the field
 * errors, toasts and stored token when nothing starts.
 */
package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.app.iblib.activity.LoginActivity;
import com.app.iblib.activity.MainActivity;
import com.app.iblib.activity.UserForgotPasswordActivity;
import com.app.iblib.activity.UserVerifyActivity;
import com.google.android.material.textfield.TextInputLayout;

import app.prefs.UserPreferences;
import app.ui.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Logging in (job 3) against the stub backend, from the login screen the start reaches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {
    private ProgramRun run;

    @Before
    public void openLogin() {
        ProgramRun.backend();
        // Clearing the session first keeps a token saved by an earlier test from skipping the
        // login screen.
        ProgramRun.resetSession(false);
        run = ProgramRun.start();
        assertEquals(LoginActivity.class, run.current().getClass());
    }

    /** Types the credentials and presses Login without following the next screen. */
    private Intent login(String username, String password) {
        ((EditText) run.view("login_username")).setText(username);
        ((EditText) run.view("login_password")).setText(password);
        run.view("login_button").performClick();
        // Waiting stops once a toast shows, so refused attempts return quickly; the tests read a
        // null result as no next screen.
        return ProgramRun.awaitStarted(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void rightPasswordSavesTheSessionAndOpensMain() {
        Intent next = login("student1", "stud1234");
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        UserPreferences preferences = SessionManager.createPreferences(RuntimeEnvironment.getApplication());
        // A successful login must leave both the token and the username in the preferences the
        // session manager builds.
        assertNotNull(preferences.getToken());
        assertEquals("student1", preferences.sharedPreferences.getString("username", null));
    }

    @Test
    public void emptyOrShortFieldsAreRefusedBeforeAnyRequest() {
        // Each refusal is reported as the error on the matching text layout, and no token may be
        // stored afterwards.
        assertNull(login("", "stud1234"));
        assertEquals("Please Input Username", String.valueOf(((TextInputLayout) run.view("login_username_layout")).getError()));
        assertNull(login("student1", "abc"));
        assertEquals("Please Input Password Min. 4 Char(s)", String.valueOf(((TextInputLayout) run.view("login_password_layout")).getError()));
        // The assertion calls isEmpty, so the cleared token is expected to be an empty string; a
        // null would fail here.
        assertTrue(SessionManager.createPreferences(RuntimeEnvironment.getApplication()).getToken().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        assertNull(login("student1", "wrong-pass"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Invalid Username Or Password"));
        assertTrue(SessionManager.createPreferences(RuntimeEnvironment.getApplication()).getToken().isEmpty());
    }

    @Test
    public void accountStatesOpenVerifyOrUnlock() {
        // The run never leaves the login screen, so three logins can follow one another within
        // this one test.
        Intent verify = login("unverified1", "verify123");
        assertEquals(UserVerifyActivity.class.getName(), verify.getComponent().getClassName());
        Intent device = login("newdevice1", "device123");
        assertEquals(UserVerifyActivity.class.getName(), device.getComponent().getClassName());
        assertTrue(device.getBooleanExtra("only_verify", false));
        Intent locked = login("locked1", "locked123");
        assertEquals(UserForgotPasswordActivity.class.getName(), locked.getComponent().getClassName());
        assertEquals("Unlock Account", locked.getStringExtra("toolbar_title"));
    }
}
