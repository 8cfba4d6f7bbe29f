/*
 * Steps the summary screen's selected month: mode 0 moves selectedDate one month forward, and any
 * other mode moves it one month back. Setting the LiveData is what makes observers such as
 * IncomeSummaryObserver redraw.
 */
package app.listeners;

import android.view.View;

import com.app.iblib.activity.IncomeExpenseSummaryActivity;

import java.time.LocalDate;
import java.util.Objects;

public final class MonthStepClickListener implements View.OnClickListener {

    public final int mode;

    public final IncomeExpenseSummaryActivity activity;

    public MonthStepClickListener(IncomeExpenseSummaryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            androidx.lifecycle.MutableLiveData selectedDate = activity.selectedDate;
            LocalDate localDate = (LocalDate) selectedDate.getValue();
            Objects.requireNonNull(localDate);
            // plusMonths clamps to the last valid day of the month, so 31 January becomes 28 or 29
            // February.
            selectedDate.setValue(localDate.plusMonths(1));
        } else {
            androidx.lifecycle.MutableLiveData selectedDate = activity.selectedDate;
            LocalDate localDate = (LocalDate) selectedDate.getValue();
            Objects.requireNonNull(localDate);
            selectedDate.setValue(localDate.minusMonths(1));
        }
    }
}
