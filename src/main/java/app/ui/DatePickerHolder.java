/*
 * Turns a confirmed MaterialDatePicker selection into a LocalDate and passes it to the stored
 * listener.
 */
package app.ui;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;

public final class DatePickerHolder implements MaterialPickerOnPositiveButtonClickListener<Long> {

    public final DateSelectionListener listener;

    public DatePickerHolder(final DateSelectionListener listener) {
        this.listener = listener;
    }

    /** The picker's selection is UTC midnight of the picked day, in milliseconds. */
    @Override
    public final void onPositiveButtonClick(Long selection) {
        // Reading the instant at UTC keeps the picked day, where a zone west of UTC would give the
        // previous day. A null selection fails on unboxing.
        LocalDate date = Instant.ofEpochMilli(selection).atZone(ZoneOffset.UTC).toLocalDate();
        listener.onDateSelected(date);
    }
}
