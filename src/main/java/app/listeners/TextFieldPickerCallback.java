package app.listeners;

import com.google.android.material.textfield.TextInputEditText;

import java.time.LocalDate;

import app.ui.DateSelectionListener;
import app.ui.StringCallback;

/**
 * Writes a picked value or date straight into the given text field.
 */
public final class TextFieldPickerCallback implements StringCallback, DateSelectionListener {
    public final TextInputEditText textField;

    public TextFieldPickerCallback(TextInputEditText textField) {
        this.textField = textField;
    }

    @Override
    public void onValue(String value) {
        textField.setText(value);
    }

    @Override
    public void onDateSelected(LocalDate date) {
        // LocalDate.toString gives the yyyy-MM-dd form.
        String text = date.toString();
        textField.setText(text);
    }
}
