package prefs;

import android.content.SharedPreferences;

/**
 * A long setting of Play services measurement (Firebase Analytics' engine, which R8 merged into
 * the app), kept in shared preferences under its key. Written from its caller,
 * app.compat.SessionTimeoutTask kind 0, which sets the session timeout.
 */
public final class LongSetting {
    public final SharedPreferences preferences;
    public final String key;

    public LongSetting(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public void set(long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
