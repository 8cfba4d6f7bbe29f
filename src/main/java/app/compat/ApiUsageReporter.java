package app.compat;

import android.content.Context;
import android.os.SystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Sends an API usage event at most once per REPORT_INTERVAL.
 */
public final class ApiUsageReporter {
    public static final Duration REPORT_INTERVAL = Duration.ofMinutes(30L);
    /**
     * -1 means no report has been sent yet.
     */
    public final AtomicLong lastReportTime = new AtomicLong(-1L);
    public static ApiUsageReporter instance;
    public final ComponentOwner session;
    public final clients.TelemetryClient client;

    /**
     * Built from the first component passed. Later arguments are ignored.
     */
    public static ApiUsageReporter getInstance(ComponentOwner baseComponent) {
        if (instance == null) {
            instance = new ApiUsageReporter(baseComponent.context, baseComponent);
        }
        return instance;
    }

    public ApiUsageReporter(Context context, ComponentOwner baseComponent) {
        Object defaultOptions = telemetry.TelemetryOptions.DEFAULT;
        telemetry.TelemetryOptions r = new telemetry.TelemetryOptions("measurement:api");
        Object api = clients.TelemetryClient.API;
        settings.ApiSettings apiSettings = settings.ApiSettings.DEFAULT;
        apis.ApiDescriptor apiDescriptor = clients.TelemetryClient.API;
        this.client = new clients.TelemetryClient(context, null, apiDescriptor, r, apiSettings);
        this.session = baseComponent;
    }

    public synchronized void reportUsage(int duration, int requestId, long requestStartTimeMillis, long requestEndTimeMillis) {
        ComponentOwner service = this.session;
        // getClass() only null-checks the clock.
        service.clock.getClass();
        // Uses elapsed realtime, so wall-clock changes do not shift the interval.
        long nowMillis = SystemClock.elapsedRealtime();
        // lastReportTime is not updated here. The listener receives nowMillis as startTime.
        if (lastReportTime.get() == -1L || nowMillis - lastReportTime.get() > REPORT_INTERVAL.toMillis()) {
            clients.TelemetryClient client = this.client;
            telemetry.MethodInvocation invocation = new telemetry.MethodInvocation(36301, duration, 0, requestStartTimeMillis, requestEndTimeMillis, null, null, 0, requestId);
            List<telemetry.MethodInvocation> invocations = Arrays.asList(invocation);
            telemetry.ParcelableData request = new telemetry.ParcelableData(0, invocations);
            tasks.LocationTask task = client.log(request);
            callbacks.ReportListener callback = new callbacks.ReportListener(3);
            callback.reporter = this;
            callback.startTime = nowMillis;
            task.getClass();
            task.addListener(tasks.TaskExecutors.MAIN_THREAD, callback);
        }
    }
}
