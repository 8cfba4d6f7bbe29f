/*
 * Turns a date picked in a date picker into the next step of a date-then-time flow. The date, as
 * LocalDate.toString renders it (yyyy-MM-dd), goes into slot 0 of the String array in holder. Then
 * a TimeSlotDialog tagged select_time is shown on the target activity with that date, a time taken
 * from info, and the listener in operation. All four paths keep this order of store, then show, so
 * the array already holds the new date when the time dialog opens.
 */
package app.listeners;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.app.iblib.activity.AddMeetingActivity;
import com.app.iblib.activity.MeetingDetailsActivity;
import com.app.iblib.activity.StudyTestPaperAssignActivity;
import com.app.iblib.activity.TaskEditDetailsActivity;

import app.ui.DateSelectionListener;
import app.ui.TimeSlotDialog;
import app.ui.TimeSlotCallback;
import dialogs.DialogHelper;

import java.time.LocalDate;

/**
 * One callback serves four screens, chosen by kind. 0 is AddMeetingActivity, 1
 * MeetingDetailsActivity, 2 StudyTestPaperAssignActivity, and any other value
 * TaskEditDetailsActivity. The constructor arguments must match the path that will run.
 */
public final class DispatchingCallback implements DateSelectionListener {

    private final int kind;
    private final KeyEvent.Callback target;
    /**
     * For kinds 0 and 2 and the default, this is a String array whose slot 0 holds the time to
     * preset. Kind 1 casts it straight to String, so the type passed must follow kind.
     */
    private final Object info;
    private final Object holder;
    /**
     * Listener handed to TimeSlotDialog. It is cast to DialogHelper for kinds 0 and 1 and to
     * TimeSlotCallback for the others.
     */
    private final Object operation;

    /**
     * Argument order differs from field order: obj goes to holder, obj2 to info, and obj3 to
     * operation.
     */
    public DispatchingCallback(KeyEvent.Callback callback, Object obj, Object obj2, Object obj3, int n) {
        this.kind = n;
        this.target = callback;
        this.holder = obj;
        this.info = obj2;
        this.operation = obj3;
    }

    @Override
    public void onDateSelected(LocalDate date) {
        switch(this.kind) {
            case 0:
                int meetingIndex = AddMeetingActivity.INITIAL_INDEX;
                androidx.fragment.app.FragmentActivity activity0 = (AddMeetingActivity)this.target;
                String formattedDate = date.toString();
                ((String[])this.holder)[0] = formattedDate;
                // Slot 0 is read at pick time, so whatever time was stored there before the picker
                // opened reaches the dialog. A null there is passed on unchanged.
                String formattedTime = ((String[])this.info)[0];
                TimeSlotDialog dialog = new TimeSlotDialog(formattedDate, formattedTime, (DialogHelper)this.operation);
                dialog.show(activity0.getSupportFragmentManager(), "select_time");
                break;
            case 1:
                int detailsExtra = MeetingDetailsActivity.DEFAULT_MODE;
                androidx.fragment.app.FragmentActivity activity = (MeetingDetailsActivity)target;
                String formattedDate1 = date.toString();
                ((String[])holder)[0] = formattedDate1;
                // Unlike the other paths, the time here is info itself, a String fixed at
                // construction, not a slot that can change between picks.
                TimeSlotDialog dialog1 = new TimeSlotDialog(formattedDate1, (String)this.info, (DialogHelper)this.operation);
                dialog1.show(activity.getSupportFragmentManager(), "select_time");
                break;
            case 2:
                int assignFlag = StudyTestPaperAssignActivity.defaultFlag;
                androidx.fragment.app.FragmentActivity activity2 = (StudyTestPaperAssignActivity)this.target;
                String formattedDate2 = date.toString();
                ((String[])this.holder)[0] = formattedDate2;
                String formattedTime2 = ((String[])this.info)[0];
                TimeSlotCallback dialog2 = (TimeSlotCallback)this.operation;
                TimeSlotDialog dialog3 = new TimeSlotDialog(formattedDate2, formattedTime2, dialog2);
                dialog3.show(activity2.getSupportFragmentManager(), "select_time");
                break;
            default:
                int taskMode = TaskEditDetailsActivity.DEFAULT_MODE;

                androidx.fragment.app.FragmentActivity activity3 = (TaskEditDetailsActivity)this.target;
                String formattedDate3 = date.toString();
                ((String[])this.holder)[0] = formattedDate3;
                String formattedTime3 = ((String[])this.info)[0];
                TimeSlotCallback dialog4 = (TimeSlotCallback)this.operation;
                TimeSlotDialog dialog5 = new TimeSlotDialog(formattedDate3, formattedTime3, dialog4);
                dialog5.show(activity3.getSupportFragmentManager(), "select_time");
        }

    }
}
