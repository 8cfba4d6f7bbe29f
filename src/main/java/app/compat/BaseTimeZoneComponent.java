package app.compat;

/**
 * A component of Play services measurement (Firebase Analytics' engine, which R8 merged into the
 * app and which keeps its internals obfuscated in the library itself) that reads its values once,
 * in update(), and may be read only after that. Written from its caller, app.compat.TimeZoneInfo.
 */
public abstract class BaseTimeZoneComponent {
    public final ComponentOwner owner;
    public boolean initialized;

    public BaseTimeZoneComponent(ComponentOwner owner) {
        this.owner = owner;
    }

    public abstract boolean update();

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
