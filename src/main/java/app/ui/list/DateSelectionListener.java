/*
 * Single-method callback that hands a LocalDate to its implementer.
 */
package app.ui.list;

import java.time.LocalDate;

public interface DateSelectionListener {

    void onDateSelected(LocalDate selectedDate);
}
