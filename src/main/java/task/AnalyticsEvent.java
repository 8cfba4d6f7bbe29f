/*
 * Mutable data holder for one analytics event: public string, enum, timestamp and count fields
 * with no behaviour, filled and read directly by callers.
 */
package task;

import com.giphy.sdk.analytics.models.enums.ActionType;
import com.giphy.sdk.analytics.models.enums.EventType;

public final class AnalyticsEvent {
    public String name;
    public String value;
    public String extra;
    public String source;
    public EventType eventType;
    public String target;
    public String label;
    public ActionType actionType;
    public long timestampMs;
    public String description;
    public int count;
}
