package dialogs;

import app.ui.list.DateSelectionListener;

import com.app.iblib.fragment.CalendarViewFragment;

import java.time.LocalDate;

/**
 * Callback shared by several screens; kind picks the screen and the type of target. Kind 9 is the
 * month calendar of CalendarViewFragment (extra = the fragment's view).
 */
public final class DialogHelper implements DateSelectionListener {
    public final Object target;
    public final int kind;
    public final Object extra;

    public DialogHelper(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onDateSelected(LocalDate selectedDate) {
        switch (kind) {
            case 9:
            default: {
                CalendarViewFragment fragment = (CalendarViewFragment) target;
                // The tapped day goes to the activity-scoped view model, which the meeting screen
                // observes; the month shown here stays as it is.
                fragment.viewModel.selectedDate.setValue(selectedDate);
                return;
            }
        }
    }
}
