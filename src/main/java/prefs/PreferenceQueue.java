package prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * The push-messaging topic operations still to send, kept in order in shared preferences under
 * "topic_operation_queue", comma-separated. queue is the in-memory copy; callers lock it.
 */
public final class PreferenceQueue {
    public final ArrayDeque queue = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final Executor executor;

    public PreferenceQueue(SharedPreferences preferences, Executor executor) {
        this.preferences = preferences;
        this.executor = executor;
    }

    /** A queue filled from what preferences hold; empty entries are skipped. */
    public static PreferenceQueue fromPreferences(SharedPreferences preferences, Executor executor) {
        PreferenceQueue store = new PreferenceQueue(preferences, executor);
        synchronized (store.queue) {
            String saved = preferences.getString("topic_operation_queue", "");
            for (String entry : saved.split(",", -1)) {
                if (!TextUtils.isEmpty(entry)) {
                    store.queue.add(entry);
                }
            }
        }
        return store;
    }
}
