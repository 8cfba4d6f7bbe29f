/*
 * Applies a session timeout in one of two ways, chosen by kind. Kind 0 stores timeoutMillis in the
 * sessionTimeout setting and logs it verbosely. Any other kind updates the owner's session with
 * that value and then asks the host's service client to fetch.
 */
package app.compat;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionTimeoutTask implements Runnable {
    public final int kind;
    public final long timeoutMillis;
    public final MeasurementComponent owner;

    public SessionTimeoutTask(MeasurementComponent baseComponent, long timeoutMillis, int kind) {
        this.kind = kind;
        this.timeoutMillis = timeoutMillis;
        this.owner = baseComponent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                BaseComponent base = owner;
                prefs.LongSetting timeoutSetting = base.settings().sessionTimeout;
                long j = timeoutMillis;

                // On this path only the persisted setting changes; no session update runs.
                timeoutSetting.set(j);
                base.log().verbose.report(Long.valueOf(j), "Session timeout duration set");
                return;
            default:
                MeasurementComponent component = owner;
                component.updateSession(timeoutMillis, true);
                ((ComponentOwner) component.host).serviceClient().fetch(new AtomicReference<>());
                return;
        }
    }
}
