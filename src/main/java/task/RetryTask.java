/*
 * Runnable whose kind picks one of three actions on a ContactCardBinding, working through its
 * pendingFuture, executor and prefetchManager fields. Kind 0 reschedules a kind 2 task ten seconds
 * out. Kind 1 stops everything and asks the prefetch manager to refresh on its executor. Any other
 * kind only stops everything.
 */
package task;

import runtime.Checks;

import binding.ContactCardBinding;

import prefetch.PrefetchManager;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class RetryTask implements Runnable {
    // Selects the action performed by run()
    public final int kind;
    public final ContactCardBinding target;

    public RetryTask(ContactCardBinding contactCardBinding, int i) {
        this.kind = i;
        this.target = contactCardBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ContactCardBinding contactCardBinding = this.target;
                Checks.checkNotNullParameter(contactCardBinding, "this$0");
                contactCardBinding.cancelPending();
                ScheduledFuture scheduledFuture = (ScheduledFuture) contactCardBinding.pendingFuture;
                // Cancels the earlier delayed task so it will not start; cancel(false) lets a run
                // already in progress finish.
                if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
                    ScheduledFuture scheduledFuture2 = (ScheduledFuture) contactCardBinding.pendingFuture;
                    Checks.checkNotNull(scheduledFuture2);
                    scheduledFuture2.cancel(false);
                }
                // 10000 ms is ten seconds. The new future replaces pendingFuture, so the next kind
                // 0 run cancels this one in turn.
                contactCardBinding.pendingFuture = ((ScheduledExecutorService) contactCardBinding.executor).schedule(new RetryTask(contactCardBinding, 2), 10000L, TimeUnit.MILLISECONDS);
                return;
            case 1:
                ContactCardBinding contactCardBinding2 = this.target;
                Checks.checkNotNullParameter(contactCardBinding2, "this$0");
                contactCardBinding2.cancelPending();
                contactCardBinding2.stopAll();
                PrefetchManager prefetchManager = (PrefetchManager) contactCardBinding2.prefetchManager;
                prefetchManager.getClass();
                ((ScheduledExecutorService) prefetchManager.executor).execute(new CallbackTask(prefetchManager, 1));
                return;
            default:
                ContactCardBinding contactCardBinding3 = this.target;
                Checks.checkNotNullParameter(contactCardBinding3, "this$0");
                // Kind 2, which the kind 0 branch schedules, only calls stopAll and does not
                // cancel pending work first.
                contactCardBinding3.stopAll();
                return;
        }
    }
}
