package app.compat;

import android.util.Log;

/**
 * The log of Play services measurement (Firebase Analytics' engine, which R8 merged into the app
 * and which keeps its internals obfuscated in the library itself). Written from its callers:
 * app.compat.SessionTimeoutTask reports on the verbose level.
 */
public class DiagnosticLog {
    public final Level verbose = new Level(Log.VERBOSE);

    /** One level of the log: a message with a value, written to the platform log. */
    public static final class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void report(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }
    }
}
