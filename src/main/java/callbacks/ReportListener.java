package callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.compat.ApiUsageReporter;

/**
 * The failure listener app.compat.ApiUsageReporter puts on each usage report it sends (kind 3, the
 * only kind the app makes): when the report fails, the reporter's lastReportTime becomes the time
 * it was sent (startTime), so the next report waits out the interval. Written from that caller.
 */
public final class ReportListener implements OnFailureListener {
    public final int kind;
    public ApiUsageReporter reporter;
    public long startTime;

    public ReportListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        reporter.lastReportTime.set(startTime);
    }
}
