package com.giphy.sdk.analytics.models.enums;

/**
 * Stand-in for com.giphy.sdk.analytics.models.enums.EventType of the Giphy SDK, which no registry
 * serves: where a GIF was shown. The app only names it as a field's type (task.AnalyticsEvent),
 * so it has no constants here.
 */
public enum EventType {
}
