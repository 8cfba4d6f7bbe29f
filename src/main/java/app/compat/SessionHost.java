package app.compat;

/**
 * The holder of Play services measurement's upload components (Firebase Analytics' engine, which
 * R8 merged into the app and which keeps its internals obfuscated in the library itself). Written
 * from its callers: app.compat.SessionBinding reads the owner and three of the components, each
 * checked for having been made. Nothing in the app makes one.
 */
public class SessionHost {
    public Object owner;
    public RequestState requestState;
    public ConfigState configState;
    public SettingsState settingsState;

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }
}
