/*
 * Starts the app process: forces the light theme, registers itself to watch every activity's
 * lifecycle, keeps a static reference to the first instance, and starts background work through
 * TaskRunner while initTask is unset. clearSession and saveSession share one lazily created
 * UserPreferences, write their keys, then reinitialize ApiClient. chatActivityResumed is true from
 * when a MessageChatActivity resumes until one stops.
 */
package com.app.iblib;

import app.tasks.TaskRunner;

import app.prefs.UserPreferences;

import app.actions.ActionHandler;
import app.api.ApiClient;
import app.ui.SessionManager;

import android.app.Activity;
import android.app.Application;
import android.os.AsyncTask;
import android.os.Bundle;

import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.model.ModelUser;
import com.google.gson.Gson;

import androidx.appcompat.app.AppCompatDelegate;

public class MainApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public static MainApplication instance;
    public static boolean chatActivityResumed = false;
    public static ActionHandler initTask;
    public UserPreferences preferences;

    @Override
    public final void onCreate() {
        super.onCreate();

        // Mode 1 is AppCompatDelegate.MODE_NIGHT_NO, so the light theme is used whatever the
        // system setting.
        AppCompatDelegate.setDefaultNightMode(1);

        registerActivityLifecycleCallbacks(this);

        // Only the first onCreate stores itself, so later code reading the static field gets that
        // instance.
        if (instance == null) {
            instance = this;
        }

        // AsyncTask.execute queues the TaskRunner on AsyncTask's serial executor, so onCreate
        // returns without waiting for it.
        if (initTask == null) {
            AsyncTask.execute(new TaskRunner(0));
        }
    }

    public final void clearSession() {
        // Preferences are created on first use here and in saveSession, then reused.
        if (preferences == null) {
            preferences = SessionManager.createPreferences(this);
        }

        // Storing null through putString removes the key; apply updates the in-memory values at
        // once and writes to disk later.
        preferences.sharedPreferences.edit().putString("username", null).apply();
        preferences.sharedPreferences.edit().putString("password", null).apply();
        preferences.sharedPreferences.edit().putString("user_data", null).apply();

        preferences.sharedPreferences.edit().putString("access_token", null).apply();
        preferences.sharedPreferences.edit().putString("refresh_token", null).apply();

        // Runs after the keys are cleared; because apply has already changed the in-memory
        // preferences, any read made during reinitialization sees them gone.
        ApiClient.reinitialize(getApplicationContext(), false);
    }

    public final void saveSession(ModelUser user) {
        if (preferences == null) {
            preferences = SessionManager.createPreferences(this);
        }

        // Only the two tokens and user_data are written here; username and password keep whatever
        // was stored before.
        preferences.sharedPreferences.edit().putString("access_token", user.getAccessToken()).apply();
        preferences.sharedPreferences.edit().putString("refresh_token", user.getRefreshToken()).apply();
        String json = new Gson().toJson(user);
        preferences.sharedPreferences.edit().putString("user_data", json).apply();

        ApiClient.reinitialize(getApplicationContext(), false);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (activity instanceof MessageChatActivity) {
            chatActivityResumed = true;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (activity instanceof MessageChatActivity) {
            // Cleared on stop rather than on pause, so the flag stays true while a chat screen is
            // paused but not yet stopped.
            chatActivityResumed = false;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
