/*
 * Writes a picked string or time slot into a text field after the date held in values[0], with a
 * space between them. Both mode branches set the same text.
 */
package app.listeners;

import app.ui.StringCallback;

import com.app.iblib.activity.StudyTestPaperAssignActivity;
import com.app.iblib.activity.TaskEditDetailsActivity;
import com.google.android.material.textfield.TextInputEditText;

public final class TextPrefixCallback implements StringCallback, app.ui.TimeSlotCallback {

    public final int mode;
    public final TextInputEditText input;
    public final String[] values;

    public TextPrefixCallback(TextInputEditText input, String[] values, int mode) {
        this.mode = mode;
        this.input = input;
        this.values = values;
    }

    /** The time picked in the time-slot dialog the date picker opens. */
    @Override
    public void onTimeSelected(String time) {
        // Time-slot picks take the same path as plain string values.
        onValue(time);
    }

    @Override
    public void onValue(String s) {
        // Shows the stored first part followed by the picked value.
        switch (mode) {
            case 0 -> {
                int i = StudyTestPaperAssignActivity.defaultFlag;
                // With values[0] holding a date and s equal to "09:15", the field reads "<date>
                // 09:15", which is the "yyyy-MM-dd HH:mm" form that DateTimePickClickListener
                // splits.
                input.setText(values[0] + " " + s);
            }
            default -> {
                int i = TaskEditDetailsActivity.DEFAULT_MODE;
                input.setText(values[0] + " " + s);
            }
        }
    }
}
