package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.AbsenceDetailsActivity;
import com.app.iblib.activity.AbsenceDetailsEditActivity;
import com.app.iblib.activity.AbsenceDetailsListActivity;
import com.app.iblib.activity.AttendanceActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Leave (jobs 38 to 40) against the stub backend: the balance and the requests of this year, a new
 * request, and one request's details, from the attendance screen as the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LeaveTest {
    private static ProgramRun leaves(String user, String password) {
        ProgramRun run = ProgramRun.openAs(user, password, AttendanceActivity.class);
        run.click("fourth_icon");
        assertEquals(AbsenceDetailsListActivity.class, run.current().getClass());
        return run;
    }

    /** Opens the request in this row of the leave list, as a tap on it does. */
    private static void openRow(ProgramRun run, int position) {
        RecyclerView list = (RecyclerView) run.view("recycler_view_0441");
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.d_0121).performClick();
        run.settle();
    }

    /** Job 38: the balance rings and this year's requests; student1's sick leave was approved. */
    @Test
    public void leaveBalanceAndRequests() {
        ProgramRun run = leaves("student1", "stud1234");
        assertEquals("0/12 Days\nPersonal Leaves", run.text("first_text_061f"));
        LocalDate sick = LocalDate.now().minusDays(20);
        boolean thisYear = sick.getYear() == LocalDate.now().getYear();
        assertEquals(thisYear ? "2/8 Days\nSick Leaves" : "0/8 Days\nSick Leaves", run.text("second_text_064d"));
        if (thisYear) {
            assertTrue(run.texts().contains("Approved"));
        }
        run.screenshot();
    }

    /** Job 39: a new request from the list's add button: the reason is required, then it is sent. */
    @Test
    public void applyForLeave() {
        ProgramRun.backend().store.addStudent("leaveapplicant", "stud1234", "9700000001", "ACTIVE");
        ProgramRun run = leaves("leaveapplicant", "stud1234");
        int before = run.rows("recycler_view_0441");
        run.click("add_button_0208");
        assertEquals(AbsenceDetailsEditActivity.class, run.current().getClass());
        assertEquals("Personal", run.text("type_view"));
        assertEquals("Full Day", run.text("start_duration_view"));
        assertEquals(LocalDate.now().toString(), run.text("start_date_input"));
        assertEquals(View.VISIBLE, run.view("approver_layout").getVisibility());
        run.screenshot();

        run.click("Submit");
        assertEquals("Please Enter Absence Reason", String.valueOf(((TextInputLayout) run.view("end_date_layout")).getError()));
        assertEquals(AbsenceDetailsEditActivity.class, run.current().getClass());

        // Two days on, or today when that is next year: the list shows this year's requests.
        LocalDate today = LocalDate.now(), from = today.plusDays(2).getYear() == today.getYear() ? today.plusDays(2) : today;
        ((AutoCompleteTextView) run.view("type_view")).setText("Sick", false);
        run.pickDate("start_date_input", from);
        run.pickDate("end_date_input", from.plusDays(1));
        ((AutoCompleteTextView) run.view("end_duration_view")).setText("First Half", false);
        run.type("detail_input", "Fever");
        run.click("Submit");
        assertEquals(AbsenceDetailsListActivity.class, run.current().getClass());
        assertEquals(before + 1, run.rows("recycler_view_0441"));
    }

    /** The date fields fill the dates they show (the picker's date goes to the field tapped). */
    @Test
    public void eachDateFieldPicksItsOwnDate() {
        ProgramRun run = ProgramRun.openAs("teacher1", "teach123", AbsenceDetailsEditActivity.class);
        LocalDate day = LocalDate.now().plusDays(9);
        run.pickDate("end_date_input", day);
        assertEquals(day.toString(), run.text("end_date_input"));
        assertEquals(LocalDate.now().toString(), run.text("start_date_input"));
    }

    /** Job 40: a pending request's details, then its edit through the pencil; the change shows. */
    @Test
    public void viewAndEditAPendingRequest() {
        ProgramRun run = leaves("teacher1", "teach123");
        openRow(run, 0);
        assertEquals(AbsenceDetailsActivity.class, run.current().getClass());
        assertEquals("Personal Leave", run.text("absence_type"));
        assertEquals("Family function", run.text("absence_detail"));
        // teacher1's leave is seeded five days on, or on 31 December if that is sooner (Store.java).
        LocalDate today = LocalDate.now(), day = today.plusDays(5).getYear() == today.getYear() ? today.plusDays(5) : today.withDayOfYear(today.lengthOfYear());
        assertEquals(day.format(DateTimeFormatter.ofPattern("dd MMM yyyy")) + " (Full day)", run.text("start_date"));
        assertEquals(View.VISIBLE, run.view("pending_icon").getVisibility());
        assertNotNull(run.menu().findItem(((AbsenceDetailsActivity) run.current()).deleteMenuId));
        run.screenshot();

        run.click("pending_icon");
        assertEquals(AbsenceDetailsEditActivity.class, run.current().getClass());
        assertEquals("Family function", run.text("detail_input"));
        run.type("detail_input", "Family wedding");
        run.click("Submit");
        assertEquals(AbsenceDetailsActivity.class, run.current().getClass());
        assertEquals("Family wedding", run.text("absence_detail"));
    }

    /** An approved request is only shown: no pencil, no delete. */
    @Test
    public void approvedRequestCannotBeChanged() {
        // student1's approved sick leave began 20 days ago (listed while that is this year).
        LocalDate sick = LocalDate.now().minusDays(20);
        if (sick.getYear() != LocalDate.now().getYear()) {
            return;
        }
        ProgramRun run = leaves("student1", "stud1234");
        openRow(run, 0);
        assertEquals("Sick Leave", run.text("absence_type"));
        assertEquals(View.GONE, run.view("pending_icon").getVisibility());
        assertNull(run.menu().findItem(((AbsenceDetailsActivity) run.current()).deleteMenuId));
        assertEquals(sick.format(DateTimeFormatter.ofPattern("dd MMM yyyy")) + " (Full day)", run.text("start_date"));
    }

    /** Job 40: a pending request is deleted after its confirmation and leaves the list. */
    @Test
    public void deleteAPendingRequest() {
        ProgramRun run = leaves("student2", "stud1234");
        int before = run.rows("recycler_view_0441");
        run.click("add_button_0208");
        run.type("detail_input", "Dentist");
        run.click("Submit");
        assertEquals(before + 1, run.rows("recycler_view_0441"));
        openRow(run, 0);
        assertEquals("Dentist", run.text("absence_detail"));
        run.menu(((AbsenceDetailsActivity) run.current()).deleteMenuId);
        run.screenshot();
        run.dialogClick("positiveButton");
        assertEquals(AbsenceDetailsListActivity.class, run.current().getClass());
        assertEquals(before, run.rows("recycler_view_0441"));
    }

    /** Cancelling the confirmation keeps the request. */
    @Test
    public void cancelledDeleteKeepsTheRequest() {
        ProgramRun run = leaves("teacher1", "teach123");
        openRow(run, 0);
        run.menu(((AbsenceDetailsActivity) run.current()).deleteMenuId);
        run.dialogClick("negativeButton");
        assertEquals(AbsenceDetailsActivity.class, run.current().getClass());
        run.back();
        assertTrue(run.rows("recycler_view_0441") > 0);
    }
}
