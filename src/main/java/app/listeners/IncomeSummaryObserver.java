/*
 * Rebuilds the income and expense summary screen when one of its LiveData values changes. Mode 0
 * fires with a new selected date: it writes the month and year heading, then uses summaryMode to
 * set the action bar title and swap the fragment container for a salary, fee or expense invoice
 * list, or for a ledger list, each for that date. Other modes fire with a new student id and show
 * that student's fee invoices for the current date, with the formatted id as subtitle. Both paths
 * read selectedDate, so it must already hold a value.
 */
package app.listeners;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.app.iblib.R;
import com.app.iblib.activity.IncomeExpenseSummaryActivity;

import app.group.ui.InvoiceListFragment;
import app.group.ui.ItemListFragment2;
import app.ui.AppUtils;

import java.time.LocalDate;
import java.util.Objects;

public final class IncomeSummaryObserver implements Observer<Object> {
    public final int mode;
    public final IncomeExpenseSummaryActivity activity;

    public IncomeSummaryObserver(IncomeExpenseSummaryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object itemCount) {
        IncomeExpenseSummaryActivity observer = this.activity;
        if (mode == 0) {
            LocalDate itemData = (LocalDate) itemCount;
            TextView monthView = (TextView) observer.binding.monthText;
            androidx.lifecycle.MutableLiveData selectedDate = observer.selectedDate;
            // The date is read back from selectedDate rather than taken from the observed value; a
            // null date throws here.
            LocalDate displayedDate = (LocalDate) selectedDate.getValue();
            Objects.requireNonNull(displayedDate);
            monthView.setText(AppUtils.formatMonthYear(displayedDate));
            LocalDate currentDate = (LocalDate) selectedDate.getValue();
            Objects.requireNonNull(currentDate);
            // LocalDate.toString gives the yyyy-MM-dd form that the fragments receive.
            String selectedDateString = currentDate.toString();
            // The four summaryMode checks are separate ifs, but each compares against a different
            // string, so at most one replaces the fragment; an unknown mode only updates the month
            // text.
            if ("employee_salaries_mode".equals(observer.summaryMode)) {
                observer.actionBar.setTitle(R.string.salaries);
                FragmentManager manager = observer.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                // replace removes whatever fragment the container held, so stepping the month
                // swaps the list instead of stacking a new one; the third argument, a student id
                // in the other branch, is null here.
                transaction.replace(R.id.fragmentContainer, new InvoiceListFragment("SALARY", selectedDateString, null), null);
                transaction.commit();
            }

            if ("fee_invoices".equals(observer.summaryMode)) {
                observer.actionBar.setTitle(R.string.unpaid_invoices);
                FragmentManager manager = observer.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.fragmentContainer, new InvoiceListFragment("FEE", selectedDateString, null), null);
                transaction.commit();
            }

            if ("expense_invoices".equals(observer.summaryMode)) {
                observer.actionBar.setTitle(R.string.expenses);
                FragmentManager manager = observer.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.fragmentContainer, new InvoiceListFragment("EXPENSE", selectedDateString, null), null);
                transaction.commit();
            }

            if ("ledger_mode".equals(observer.summaryMode)) {
                observer.actionBar.setTitle(R.string.ledger);
                FragmentManager manager = observer.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.fragmentContainer, new ItemListFragment2(null, selectedDateString, true), null);
                transaction.commit();
            }
        } else {
            String itemCount2 = (String) itemCount;
            // Asks the activity to rebuild its options menu after the student changes.
            observer.invalidateOptionsMenu();
            LocalDate selectedDate = (LocalDate) observer.selectedDate.getValue();
            Objects.requireNonNull(selectedDate);
            String formattedDate = selectedDate.toString();
            observer.actionBar.setSubtitle(AppUtils.formatClassName((String) observer.selectedStudentId.getValue()));
            FragmentManager supportFragmentManager = observer.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            // This list is always of type FEE, whatever summaryMode holds, and is built with the
            // selected student id.
            fragmentTransaction.replace(R.id.fragmentContainer, new InvoiceListFragment("FEE", formattedDate, (String) observer.selectedStudentId.getValue()), null);
            fragmentTransaction.commit();
        }
    }
}
