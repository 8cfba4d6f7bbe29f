package app.compat;

/**
 * The session component of Play services measurement (Firebase Analytics' engine, which R8 merged
 * into the app and which keeps its internals obfuscated in the library itself). Written from its
 * callers: app.compat.SessionTimeoutTask sets its timeout and updates its session; host is the
 * ComponentOwner that holds it. Nothing in the app makes one.
 */
public abstract class MeasurementComponent extends BaseComponent {
    public final Object host;

    public MeasurementComponent(Object host) {
        super(host);
        this.host = host;
    }

    public abstract void updateSession(long timeoutMillis, boolean fetch);
}
