/*
 * Opens a date picker from a date-time text field on the test-assignment or task-edit screen. The
 * field's current text is split into a date and a time and stored in slot 0 of the caller's values
 * and times arrays. The date then presets the picker, whose pick goes to the given listener. Both
 * branches do the same work and differ only in the activity type host is cast to.
 */
package app.listeners;

import android.view.View;

import app.ui.AppUtils;
import app.ui.DateSelectionListener;

import com.app.iblib.activity.StudyTestPaperAssignActivity;
import com.app.iblib.activity.TaskEditDetailsActivity;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AppCompatActivity;

public final class DateTimePickClickListener implements View.OnClickListener {

    public final int mode;
    public final AppCompatActivity host;
    public final TextInputEditText input;
    /**
     * One-element arrays used as shared slots; this class writes index 0 of each.
     */
    public final String[] values;
    public final String[] times;
    public final DateSelectionListener listener;

    public DateTimePickClickListener(AppCompatActivity host,
                                     TextInputEditText input,
                                     String[] values,
                                     String[] times,
                                     DateSelectionListener listener,
                                     int mode) {

        this.mode = mode;
        this.host = host;
        this.input = input;
        this.values = values;
        this.times = times;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Splits the current "yyyy-MM-dd HH:mm" text into date and time, then opens the date picker.
        switch (mode) {
            case 0 -> {
                int i = StudyTestPaperAssignActivity.defaultFlag;
                StudyTestPaperAssignActivity activity = (StudyTestPaperAssignActivity) host;

                String text = String.valueOf(input.getText());

                // Text such as "<date> 09:15" puts its date part in values[0] and "09:15" in
                // times[0]. An empty field sets both to null, so null is passed as the preset
                // date.
                values[0] = text.isEmpty() ? null : AppUtils.formatDateTime(text, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
                times[0] = text.isEmpty() ? null : AppUtils.formatDateTime(text, "yyyy-MM-dd HH:mm", "HH:mm");

                // listener must be a DispatchingCallback or this cast throws.
                AppUtils.showDatePicker(activity.getSupportFragmentManager(), (DispatchingCallback) listener, 2, values[0]);
            }
            default -> {
                int i = TaskEditDetailsActivity.DEFAULT_MODE;
                TaskEditDetailsActivity activity = (TaskEditDetailsActivity) host;

                String text = String.valueOf(input.getText());

                values[0] = text.isEmpty() ? null : AppUtils.formatDateTime(text, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
                times[0] = text.isEmpty() ? null : AppUtils.formatDateTime(text, "yyyy-MM-dd HH:mm", "HH:mm");

                AppUtils.showDatePicker(activity.getSupportFragmentManager(), (DispatchingCallback) listener, 2, values[0]);
            }
        }
    }
}
