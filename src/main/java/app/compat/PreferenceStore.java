package app.compat;

import prefs.LongSetting;

/**
 * The settings Play services measurement keeps in shared preferences (Firebase Analytics' engine,
 * which R8 merged into the app and which keeps its internals obfuscated in the library itself).
 * Written from its callers: app.compat.SessionTimeoutTask kind 0 stores the session timeout.
 */
public class PreferenceStore {
    public LongSetting sessionTimeout;
}
