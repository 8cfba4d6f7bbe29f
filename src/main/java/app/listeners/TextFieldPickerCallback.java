/*
 * Writes a value chosen in a picker back into one text field, so DialogClickListener can hand the
 * same object to both the time and the date pickers. Each method replaces the field's whole text.
 */
package app.listeners;

import com.google.android.material.textfield.TextInputEditText;

import java.time.LocalDate;

import app.ui.DateSelectionListener;
import app.ui.StringCallback;

public final class TextFieldPickerCallback implements StringCallback, DateSelectionListener, app.ui.TimeSlotCallback {
    public final TextInputEditText textField;

    public TextFieldPickerCallback(TextInputEditText textField) {
        this.textField = textField;
    }

    @Override
    public void onValue(String value) {
        textField.setText(value);
    }

    /** A time picked in the time-slot dialog ("HH:mm") goes into the field as it is. */
    @Override
    public void onTimeSelected(String time) {
        textField.setText(time);
    }

    @Override
    public void onDateSelected(LocalDate date) {
        // LocalDate.toString gives ISO-8601 yyyy-MM-dd form, with the month and day zero-padded.
        String text = date.toString();
        textField.setText(text);
    }
}
