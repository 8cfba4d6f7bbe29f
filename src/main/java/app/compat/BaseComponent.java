package app.compat;

/**
 * A component of Play services measurement (Firebase Analytics' engine, which R8 merged into the
 * app and which keeps its internals obfuscated in the library itself): it reaches the settings and
 * the log of the owner that holds it. Written from its callers (app.compat.SessionTimeoutTask).
 */
public abstract class BaseComponent {
    public final Object owner;

    public BaseComponent(Object owner) {
        this.owner = owner;
    }

    public abstract PreferenceStore settings();

    public abstract DiagnosticLog log();
}
