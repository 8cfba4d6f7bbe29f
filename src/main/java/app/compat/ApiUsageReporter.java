/*
 * Sends usage telemetry through a Play services TelemetryLoggingClient created for the API name
 * "measurement:api", at most once per 30-minute window as judged by lastReportTime. getInstance
 * shares one reporter. reportUsage reads the elapsed-realtime clock, packs its arguments into a
 * single MethodInvocation and logs it. Only a failure listener is attached to the returned task.
 */
package app.compat;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLogging;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class ApiUsageReporter {
    public static final Duration REPORT_INTERVAL = Duration.ofMinutes(30L);
    /**
     * -1 means nothing has been recorded yet, which lets the first reportUsage call through
     * regardless of the interval.
     */
    public final AtomicLong lastReportTime = new AtomicLong(-1L);
    public static ApiUsageReporter instance;
    public final ComponentOwner session;
    public final TelemetryLoggingClient client;

    /**
     * The first caller's component supplies the context and session; components passed on later
     * calls are ignored.
     */
    public static ApiUsageReporter getInstance(ComponentOwner baseComponent) {
        if (instance == null) {
            instance = new ApiUsageReporter(baseComponent.context, baseComponent);
        }
        return instance;
    }

    public ApiUsageReporter(Context context, ComponentOwner baseComponent) {
        TelemetryLoggingOptions r =
                TelemetryLoggingOptions.builder().setApi("measurement:api").build();
        this.client = TelemetryLogging.getClient(context, r);
        this.session = baseComponent;
    }

    public synchronized void reportUsage(int duration, int requestId, long requestStartTimeMillis, long requestEndTimeMillis) {
        ComponentOwner service = this.session;
        service.clock.getClass();
        long nowMillis = SystemClock.elapsedRealtime();
        // reportUsage only reads lastReportTime. Example: last report at 1,000,000 ms and now
        // 2,900,001 ms give a gap of 1,900,001, which exceeds 1,800,000, so a report is sent.
        if (lastReportTime.get() == -1L || nowMillis - lastReportTime.get() > REPORT_INTERVAL.toMillis()) {
            TelemetryLoggingClient client = this.client;
            MethodInvocation invocation = new MethodInvocation(36301, duration, 0, requestStartTimeMillis, requestEndTimeMillis, null, null, 0, requestId);
            List<MethodInvocation> invocations = Arrays.asList(invocation);
            TelemetryData request = new TelemetryData(0, invocations);
            Task<Void> task = client.log(request);
            // The listener is given this reporter and nowMillis, and runs on the main thread only
            // if logging fails.
            callbacks.ReportListener callback = new callbacks.ReportListener(3);
            callback.reporter = this;
            callback.startTime = nowMillis;
            task.getClass();
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, callback);
        }
    }
}
