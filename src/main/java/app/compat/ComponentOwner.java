package app.compat;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The object that holds the components of Play services measurement (Firebase Analytics' engine,
 * which R8 merged into the app and which keeps its internals obfuscated in the library itself).
 * Written from its callers: app.compat.SessionTimeoutTask asks its service client for a fetch,
 * app.compat.ApiUsageReporter reads its context and clock. Nothing in the app makes one.
 */
public abstract class ComponentOwner {
    public Context context;
    public Clock clock;

    public abstract ServiceClient serviceClient();

    /** The client of the measurement service. */
    public interface ServiceClient {
        void fetch(AtomicReference<String> result);
    }
}
