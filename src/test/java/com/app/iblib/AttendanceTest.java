package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.AttendanceActivity;
import com.app.iblib.activity.AttendanceDetailsListActivity;
import com.app.iblib.activity.AttendanceMarkActivity;
import com.app.iblib.activity.AttendanceWeekdaysActivity;
import com.app.iblib.model.ModelMarkAttendance;

import app.api.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * Attendance (jobs 34 to 37) against the stub backend, each screen opened as the app opens it with
 * the session of a stub user who logged in before.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AttendanceTest {
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy");

    private static String text(ProgramRun run, String id) {
        return ((TextView) run.view(id)).getText().toString();
    }

    private static int rows(ProgramRun run, String id) {
        return ((RecyclerView) run.view(id)).getAdapter().getItemCount();
    }

    /** Job 34: the month calendar, stepped back to the month of student1's sick leave. */
    @Test
    public void monthCalendarShowsTheMonthAndItsLeaves() {
        ProgramRun run = ProgramRun.openAs("student1", "stud1234", AttendanceActivity.class);
        assertEquals(AttendanceActivity.class, run.current().getClass());
        LocalDate today = LocalDate.now();
        assertEquals(today.format(MONTH), text(run, "fourth_text_05cb"));
        int cells = rows(run, "list_view_00ca");
        assertTrue(cells >= 28 && cells % 7 == 0);
        run.screenshot();

        LocalDate leave = today.minusDays(20);
        for (LocalDate month = today; month.getMonthValue() != leave.getMonthValue(); month = month.minusMonths(1)) {
            run.click("third_icon");
        }
        assertEquals(leave.format(MONTH), text(run, "fourth_text_05cb"));
        assertTrue(text(run, "first_text_05af"), text(run, "first_text_05af")
                .contains("Sick Leave, " + leave.format(DateTimeFormatter.ofPattern("dd MMM")) + " (Approved)"));
    }

    /** The holidays of the month are listed; weekly days off are not. */
    @Test
    public void monthCalendarListsTheMonthsHolidays() {
        ProgramRun run = ProgramRun.openAs("student1", "stud1234", AttendanceActivity.class);
        // The stub's holidays fall on Jan 26, Aug 15 and Oct 2 of this year.
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        LocalDate august = month.withMonth(8);
        for (; month.isAfter(august); month = month.minusMonths(1)) {
            run.click("third_icon");
        }
        for (; month.isBefore(august); month = month.plusMonths(1)) {
            run.click("second_icon_029c");
        }
        assertEquals(august.format(MONTH), text(run, "fourth_text_05cb"));
        assertTrue(text(run, "i3_05e4"), text(run, "i3_05e4").contains("Independence Day, 15 Aug"));
        assertFalse(text(run, "i3_05e4").contains("DAY OFF"));
        run.click("second_icon_029c");
        assertEquals("-", text(run, "i3_05e4"));
    }

    /** Students can neither mark attendance nor edit the weekdays. */
    @Test
    public void studentMenuHidesMarkingAndWeekdays() {
        Menu menu = ProgramRun.openAs("student1", "stud1234", AttendanceActivity.class).menu();
        assertFalse(menu.findItem(R.id.menu_attendance).isVisible());
        assertFalse(menu.findItem(R.id.menu_teacher_edit_weekdays).isVisible());
        assertTrue(menu.findItem(R.id.menu_holidays).isVisible());
        assertTrue(menu.findItem(R.id.menu_absence_details).isVisible());
    }

    /** Teachers mark attendance but do not edit the weekdays; the school admin does both. */
    @Test
    public void teacherAndAdminMenus() {
        Menu menu = ProgramRun.openAs("teacher1", "teach123", AttendanceActivity.class).menu();
        assertTrue(menu.findItem(R.id.menu_attendance).isVisible());
        assertFalse(menu.findItem(R.id.menu_teacher_edit_weekdays).isVisible());
        menu = ProgramRun.openAs("admin", "admin123", AttendanceActivity.class).menu();
        assertTrue(menu.findItem(R.id.menu_attendance).isVisible());
        assertTrue(menu.findItem(R.id.menu_teacher_edit_weekdays).isVisible());
    }

    /** Job 36: the month's summary from the attendance menu, then the month before. */
    @Test
    public void monthlySummaryCountsPresentDaysAndHolidays() {
        ProgramRun run = ProgramRun.openAs("teacher1", "teach123", AttendanceActivity.class);
        run.menu("menu_teacher_attd_details");
        assertEquals(AttendanceDetailsListActivity.class, run.current().getClass());
        LocalDate today = LocalDate.now();
        assertEquals(today.format(MONTH), text(run, "second_text_05b9"));
        run.screenshot();
        int present = 0;
        for (int i = 1; i <= 7; i++) {
            LocalDate day = today.minusDays(i);
            if (day.getDayOfWeek().getValue() < 6 && day.getMonthValue() == today.getMonthValue()) {
                present++;
            }
        }
        assertEquals(present + "\nPresent(s)", text(run, "third_text_05be"));
        assertEquals(present, rows(run, "list_view_048b"));

        run.click("second_icon_02b8");
        assertEquals(today.minusMonths(1).format(MONTH), text(run, "second_text_05b9"));
        assertNotEquals(today.format(MONTH), text(run, "second_text_05b9"));
    }

    /** Picks an entry of the popup menu shown last (the marking screen's class list), as a tap on it does. */
    private static void pickFromPopup(ProgramRun run, String title) {
        PopupWindow window = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = listIn(window.getContentView());
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (title.equals(String.valueOf(((MenuItem) adapter.getItem(i)).getTitle()))) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                run.settle();
                return;
            }
        }
        throw new IllegalArgumentException("no " + title + " in the popup");
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<ModelMarkAttendance> classToday(String yearGroup) throws Exception {
        return ApiClient.getAttendanceApi().getYearGroupStudents(yearGroup, LocalDate.now().toString()).execute().body();
    }

    private static CheckBox rowCheck(ProgramRun run, int position) {
        RecyclerView list = (RecyclerView) run.view("attendance_mark_activity_0442");
        return (CheckBox) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.check_box);
    }

    /** Job 35: a teacher picks the class, marks everyone present, takes one back out and submits with SMS. */
    @Test
    public void teacherMarksTheClassTodayWithSms() throws Exception {
        ProgramRun run = ProgramRun.openAs("teacher1", "teach123", AttendanceActivity.class);
        run.menu("menu_attendance");
        assertEquals(AttendanceMarkActivity.class, run.current().getClass());
        run.menu("menu_mark");
        pickFromPopup(run, "Grade 6-A");
        assertEquals(classToday("Grade 6-A").size(), rows(run, "attendance_mark_activity_0442"));
        assertTrue(String.valueOf(((AttendanceMarkActivity) run.current()).getSupportActionBar().getSubtitle()).endsWith("| Grade 6-a"));

        run.click("Mark All Present");
        assertTrue(rowCheck(run, 0).isChecked());
        assertTrue(rowCheck(run, 1).isChecked());
        ((View) rowCheck(run, 1).getParent()).performClick();
        run.settle();
        assertFalse(rowCheck(run, 1).isChecked());
        run.screenshot();

        run.click("Send SMS to absentees");
        AttendanceMarkActivity screen = (AttendanceMarkActivity) run.current();
        run.click("Submit");
        assertEquals("Attendance Submitted & SMS Sent", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        List<ModelMarkAttendance> marked = classToday("Grade 6-A");
        assertTrue(marked.get(0).getIsPresent());
        assertFalse(marked.get(1).getIsPresent());
    }

    /** Another day than today is shown read-only: its presences, without the marking controls. */
    @Test
    public void anotherDayIsViewOnly() {
        ProgramRun run = ProgramRun.openAs("teacher1", "teach123", AttendanceMarkActivity.class);
        assertEquals(View.VISIBLE, run.view("attendance_mark_activity_00b8").getVisibility());
        run.menu("menu_mark");
        pickFromPopup(run, "Grade 6-A");
        LocalDate day = LocalDate.now().minusDays(1);
        while (day.getDayOfWeek().getValue() >= 6) {
            day = day.minusDays(1);
        }
        ((AttendanceMarkActivity) run.current()).dateListener.onDateSelected(day);
        run.settle();
        assertEquals(View.GONE, run.view("attendance_mark_activity_00b8").getVisibility());
        assertEquals(View.GONE, run.view("attendance_mark_activity_0343").getVisibility());
        assertTrue(rowCheck(run, 0).isChecked());
        assertTrue(rowCheck(run, 1).isChecked());
    }

    /** Job 37: the school admin closes Saturdays and moves the term's end; the calendar follows. */
    @Test
    public void adminEditsWeekdaysAndTermDates() {
        ProgramRun run = ProgramRun.openAs("admin", "admin123", AttendanceActivity.class);
        run.menu("menu_teacher_edit_weekdays");
        assertEquals(AttendanceWeekdaysActivity.class, run.current().getClass());
        String start = run.text("attendance_weekdays_activity_01a9");
        assertTrue(start, start.endsWith("-04-01"));
        assertEquals("School Day", run.text("attendance_weekdays_activity_01a2"));
        assertEquals("Closed (Second Half)", run.text("attendance_weekdays_activity_01a7"));
        assertEquals("Closed", run.text("attendance_weekdays_activity_01a5"));
        run.screenshot();

        LocalDate end = LocalDate.parse(start).plusYears(1).minusDays(20);
        ((AutoCompleteTextView) run.view("attendance_weekdays_activity_01a7")).setText("Closed", false);
        run.pickDate("attendance_weekdays_activity_01aa", end);
        AttendanceWeekdaysActivity screen = (AttendanceWeekdaysActivity) run.current();
        run.click("Save");
        assertTrue(screen.isFinishing());

        run.menu("menu_teacher_edit_weekdays");
        assertEquals("Closed", run.text("attendance_weekdays_activity_01a7"));
        assertEquals(end.toString(), run.text("attendance_weekdays_activity_01aa"));
    }

    /** A term that ends before it starts is refused with the server's message; the form stays. */
    @Test
    public void termEndingBeforeItsStartIsRefused() {
        ProgramRun run = ProgramRun.openAs("admin", "admin123", AttendanceWeekdaysActivity.class);
        LocalDate start = LocalDate.parse(run.text("attendance_weekdays_activity_01a9"));
        run.pickDate("attendance_weekdays_activity_01aa", start.minusDays(1));
        run.click("Save");
        assertEquals("Request Failed : End Date Cannot Be Before Start Date", ShadowToast.getTextOfLatestToast());
        assertFalse(run.current().isFinishing());
    }

    /** Tapping a day of the month picks it; the date is shown. */
    @Test
    public void tappingADayPicksIt() {
        ProgramRun run = ProgramRun.openAs("student1", "stud1234", AttendanceActivity.class);
        RecyclerView grid = (RecyclerView) run.view("list_view_00ca");
        LocalDate day = LocalDate.now().withDayOfMonth(10);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View cell = grid.findViewHolderForAdapterPosition(i).itemView;
            if (cell.isEnabled() && "10".contentEquals(((TextView) cell.findViewById(R.id.label)).getText())) {
                cell.performClick();
                break;
            }
        }
        run.settle();
        assertEquals(day.toString(), ShadowToast.getTextOfLatestToast());
        assertEquals(day, ((AttendanceActivity) run.current()).selectedDate);
    }
}
