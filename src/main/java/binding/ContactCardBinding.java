package binding;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Work that runs on its own scheduled executor and stops itself once it has gone quiet: each
 * task.RetryTask kind 0 re-arms a stop 10 s ahead (pendingFuture), kind 1 stops it at once and
 * hands the prefetch manager (a prefetch.PrefetchManager) a refresh. R8 gave it a view binding's
 * name; written from those callers. Nothing in the app makes one.
 */
public abstract class ContactCardBinding {
    public ScheduledExecutorService executor;
    public ScheduledFuture pendingFuture;
    public Object prefetchManager;

    public abstract void cancelPending();

    public abstract void stopAll();
}
