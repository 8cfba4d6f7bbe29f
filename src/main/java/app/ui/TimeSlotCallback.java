package app.ui;

/**
 * Receives the time ("HH:mm") picked in a TimeSlotDialog.
 */
public interface TimeSlotCallback {
    void onTimeSelected(String time);
}
