/*
 * Checks where SessionManager.start sends a launch, judged only by the tokens and credentials
 * stored in the session's shared preferences. Before each test, the stub backend is brought up,
 * the session is reset, and a LoginActivity is built as the host. Each test then writes its tokens
 * with commit() and calls route(). route() starts SessionManager.start with a callback that
 * records the screen it picks. It then pumps the main looper until that callback has fired, so
 * refreshes and re-logins over the network can finish first.
 */
package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.app.iblib.activity.LoginActivity;
import com.app.iblib.activity.MainActivity;

import app.ui.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubServer;

/**
 * The session rules the start rests on (SessionManager.start): the stored access token's expiry
 * decides between the main screen, a refresh through the backend and a new login.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /**
     * Stays null until the start callback answers; route() polls it, and JUnit builds a new
     * instance for each test, so no earlier answer leaks in.
     */
    private Class<?> destination;
    private AppCompatActivity host;

    @Before
    public void freshInstall() {
        // The backend comes up first, so a refresh or re-login made during start has a server to
        // reach.
        ProgramRun.backend();
        // False marks this as a later run rather than a first one (StartTest shows true leads to
        // the intro instead).
        ProgramRun.resetSession(false);
        // setup() creates, starts and resumes the activity, so start is handed a live host.
        host = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Builds a new view of the session's preferences on each call, so reads after route() see what
     * start wrote.
     */
    private SharedPreferences preferences() {
        return SessionManager.createPreferences(RuntimeEnvironment.getApplication()).sharedPreferences;
    }

    private Class<?> route() {
        // Any answer flagged as home is recorded as MainActivity whatever its target; otherwise
        // the target class itself is kept.
        SessionManager.start(host, (target, isHome) -> destination = isHome ? MainActivity.class : target);
        // At most 250 rounds of a 20 ms sleep, about five seconds. Each round runs the main-looper
        // tasks posted so far, and the sleep lets background calls answer. If nothing answers,
        // route() returns null and the test's assertion fails.
        for (int i = 0; i < 250 && destination == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling, so an interrupt cannot end the
                // wait early.
                Thread.currentThread().interrupt();
            }
        }
        return destination;
    }

    @Test
    public void validAccessTokenGoesStraightToMain() {
        // A positive lifetime gives a token still valid at start and a negative one an already
        // expired token, as these tests' names pair them. commit() writes synchronously, so the
        // values are stored before route() reads them.
        preferences().edit().putString("access_token", StubServer.token("student1", "access", 600)).commit();
        assertEquals(MainActivity.class, route());
    }

    @Test
    public void expiredAccessTokenIsRefreshedThroughTheBackend() {
        String expired = StubServer.token("student1", "access", -60);
        preferences().edit().putString("access_token", expired)
                .putString("refresh_token", StubServer.token("student1", "refresh", 3600)).commit();
        assertEquals(MainActivity.class, route());
        // The refresh must have replaced the stored access token with a new one, not merely let
        // the old one through.
        assertNotEquals(expired, preferences().getString("access_token", null));
    }

    @Test
    public void expiredRefreshTokenLogsInAgainWithTheSavedCredentials() {
        preferences().edit().putString("access_token", StubServer.token("student1", "access", -60))
                .putString("refresh_token", StubServer.token("student1", "refresh", -60))
                .putString("username", "student1").putString("password", "stud1234").commit();
        assertEquals(MainActivity.class, route());
    }

    @Test
    public void expiredAccessTokenWithoutRefreshTokenAsksForLogin() {
        preferences().edit().putString("access_token", StubServer.token("student1", "access", -60)).commit();
        assertEquals(LoginActivity.class, route());
    }

    @Test
    public void expiredRefreshTokenWithoutCredentialsAsksForLogin() {
        preferences().edit().putString("access_token", StubServer.token("student1", "access", -60))
                .putString("refresh_token", StubServer.token("student1", "refresh", -60)).commit();
        assertEquals(LoginActivity.class, route());
    }

    @Test
    public void refusedReloginEndsTheSession() {
        preferences().edit().putString("access_token", StubServer.token("student1", "access", -60))
                .putString("refresh_token", StubServer.token("student1", "refresh", -60))
                .putString("username", "student1").putString("password", "changed-since").commit();
        assertEquals(LoginActivity.class, route());
        // A refused re-login tells the user with this toast, ends at the login screen, and clears
        // the stored access token.
        assertEquals("Session Expired Please Login Again.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, preferences().getString("access_token", null));
    }
}
