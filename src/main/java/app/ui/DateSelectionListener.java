/*
 * Callback that receives a LocalDate, as DatePickerHolder delivers one.
 */
package app.ui;

import java.time.LocalDate;

public interface DateSelectionListener {
    void onDateSelected(LocalDate date);
}
