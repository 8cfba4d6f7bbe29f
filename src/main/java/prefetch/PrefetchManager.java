package prefetch;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Something that refreshes on its own executor: task.RetryTask kind 1 stops the pending work and
 * hands it a refresh (task.CallbackTask). Written from those callers; nothing in the app makes one.
 */
public abstract class PrefetchManager {
    public ScheduledExecutorService executor;

    public abstract void refresh();
}
