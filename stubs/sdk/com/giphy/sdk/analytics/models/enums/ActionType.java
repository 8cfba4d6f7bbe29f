package com.giphy.sdk.analytics.models.enums;

/**
 * Stand-in for com.giphy.sdk.analytics.models.enums.ActionType of the Giphy SDK, which no registry
 * serves: the kind of a user action on a GIF. The app only names it as a field's type
 * (task.AnalyticsEvent), so it has no constants here.
 */
public enum ActionType {
}
