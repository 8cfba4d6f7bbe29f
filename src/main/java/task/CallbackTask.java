/*
 * Runnable that refreshes a PrefetchManager when run; RetryTask posts one on the manager's
 * executor.
 */
package task;

import runtime.Checks;

import prefetch.PrefetchManager;

public final class CallbackTask implements Runnable {
    // Selects the action performed by run()
    public final int kind;
    public final PrefetchManager target;

    public CallbackTask(PrefetchManager prefetchManager, int i) {
        this.kind = i;
        this.target = prefetchManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 and every other kind do the same thing: null-check the manager, then call
        // refresh.
        switch (this.kind) {
            case 0:
                PrefetchManager prefetchManager = this.target;
                Checks.checkNotNullParameter(prefetchManager, "this$0");
                prefetchManager.refresh();
                return;
            default:
                PrefetchManager prefetchManager2 = this.target;
                Checks.checkNotNullParameter(prefetchManager2, "this$0");
                prefetchManager2.refresh();
                return;
        }
    }
}
