/*
 * Reaches the holidays list from AttendanceActivity's icon as a student or as the admin. It checks
 * the list by year tab, who may open, add, edit and delete a holiday, and the edit form's
 * validation. holidays() logs in and asserts that the list opened. row() returns a row's click
 * target by adapter position, which needs that row already bound. Changes go to the stub backend
 * through the screens, or, in the delete test, directly through ApiClient before the list loads.
 */
package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.AttendanceActivity;
import com.app.iblib.activity.HolidayDetailsActivity;
import com.app.iblib.activity.HolidayDetailsEditActivity;
import com.app.iblib.activity.HolidaysListActivity;
import com.app.iblib.model.ModelHoliday;

import app.api.ApiClient;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/**
 * Holidays (jobs 41 to 43) against the stub backend, from the attendance screen's holidays icon as
 * the app opens it. The stub's holidays fall on Jan 26, Aug 15 and Oct 2 of this year.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HolidaysTest {
    /**
     * Read once when the class loads, and used for tab labels, dates and the expected date text.
     */
    private static final int YEAR = LocalDate.now().getYear();

    private static ProgramRun holidays(String user, String password) {
        ProgramRun run = ProgramRun.openAs(user, password, AttendanceActivity.class);
        // first_icon_02b0 is the icon that opens the holidays list.
        run.click("first_icon_02b0");
        assertEquals(HolidaysListActivity.class, run.current().getClass());
        return run;
    }

    private static View row(ProgramRun run, int position) {
        RecyclerView list = (RecyclerView) run.view("holidays_list");
        // The row's view R.id.d_0121 is the one given the click listener;
        // findViewHolderForAdapterPosition gives null for a row not laid out.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.d_0121);
    }

    /** Job 41: five year tabs around this year, this year's holidays first; a student cannot add. */
    @Test
    public void holidaysByYear() {
        ProgramRun run = holidays("student1", "stud1234");
        TabLayout tabs = (TabLayout) run.view("year_tabs");
        // Five tabs around this year: index 0 is two years back, and the selected index 2 is this
        // year.
        assertEquals(5, tabs.getTabCount());
        assertEquals(String.valueOf(YEAR - 2), String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals(2, tabs.getSelectedTabPosition());
        // At least the three seeded holidays, since tests that add holidays can raise the count.
        assertTrue(run.rows("holidays_list") >= 3);
        assertTrue(run.texts().contains("Independence Day"));
        assertEquals(View.GONE, run.view("add_button_020c").getVisibility());
        run.screenshot();

        // Tab 1 is last year, which has no seeded holidays, so the list is empty after settling.
        tabs.selectTab(tabs.getTabAt(1));
        run.settle();
        assertEquals(0, run.rows("holidays_list"));
    }

    /** Only those who may edit holidays open one from the list. */
    @Test
    public void studentRowsDoNotOpen() {
        ProgramRun run = holidays("student1", "stud1234");
        // Rows get no click listener for a student, so tapping one does nothing.
        assertFalse(row(run, 0).hasOnClickListeners());
    }

    /** Job 42: the school admin opens a holiday; edit and delete are offered. */
    @Test
    public void adminViewsAHoliday() {
        ProgramRun run = holidays("admin", "admin123");
        assertEquals(View.VISIBLE, run.view("add_button_020c").getVisibility());
        // Position 1 is the second of the year's holidays in list order.
        row(run, 1).performClick();
        run.settle();
        assertEquals(HolidayDetailsActivity.class, run.current().getClass());
        assertEquals("Public Holiday", run.text("third_text_05e2"));
        assertEquals("Independence Day", run.text("second_text_05e1"));
        // The date text is day, short month and year, followed by the duration label in brackets.
        assertEquals("15 Aug " + YEAR + " (Full day)", run.text("first_text_05e0"));
        assertEquals(View.VISIBLE, run.view("edit_icon").getVisibility());
        // deleteMenuId is the activity's id for its delete item, used to look it up in the options
        // menu.
        assertTrue(run.menu().findItem(((HolidayDetailsActivity) run.current()).deleteMenuId).isVisible());
        run.screenshot();
    }

    /** Job 43: a new holiday from the add button; each missing field is named before anything is sent. */
    @Test
    public void adminAddsAHoliday() {
        ProgramRun run = holidays("admin", "admin123");
        // Counted before adding, for comparison after the save.
        int before = run.rows("holidays_list");
        run.click("add_button_020c");
        assertEquals(HolidayDetailsEditActivity.class, run.current().getClass());
        run.click("Save");
        // With every field blank, the form refuses with one general toast.
        assertEquals("Please Input All Fields", ShadowToast.getTextOfLatestToast());

        ((AutoCompleteTextView) run.view("second_dropdown")).setText("Public", false);
        ((AutoCompleteTextView) run.view("first_dropdown")).setText("Full Day", false);
        // pickDate sets the date field through its picker to a day in November of this year.
        run.pickDate("first_input_0196", LocalDate.of(YEAR, 11, 14));
        run.click("Save");
        // With type, duration and date filled, only the empty reason remains, and it is flagged as
        // the input layout's error instead of a toast.
        assertEquals("Please Enter Holiday Reason", String.valueOf(((TextInputLayout) run.view("input_layout_0545")).getError()));
        run.screenshot();

        run.type("second_input_0198", "Children's Day");
        run.click("Save");
        // A valid save returns to the list, which now has one more row.
        assertEquals(HolidaysListActivity.class, run.current().getClass());
        assertEquals(before + 1, run.rows("holidays_list"));
        assertTrue(run.texts().contains("Children's Day"));
    }

    /** Job 43: editing a holiday from its details screen; the details show the new title. */
    @Test
    public void adminEditsAHoliday() {
        ProgramRun run = holidays("admin", "admin123");
        // Row 0 is the year's first holiday, as the form's prefilled Republic Day title confirms.
        row(run, 0).performClick();
        run.settle();
        run.click("edit_icon");
        assertEquals(HolidayDetailsEditActivity.class, run.current().getClass());
        // Opened from the details screen, the form is titled for editing and prefilled with the
        // holiday's title and type.
        assertEquals("Edit Holiday", String.valueOf(((HolidayDetailsEditActivity) run.current()).getSupportActionBar().getTitle()));
        assertEquals("Republic Day", run.text("second_input_0198"));
        assertEquals("Public", run.text("second_dropdown"));
        run.type("second_input_0198", "Republic Day Parade");
        run.click("Save");
        // Saving returns to the details screen rather than the list, and it shows the new title.
        assertEquals(HolidayDetailsActivity.class, run.current().getClass());
        assertEquals("Republic Day Parade", run.text("second_text_05e1"));
    }

    /** Job 42: a holiday is deleted after its confirmation and leaves the year's list. */
    @Test
    public void adminDeletesAHoliday() throws Exception {
        ProgramRun run = ProgramRun.openAs("admin", "admin123", AttendanceActivity.class);
        ModelHoliday founders = new ModelHoliday();
        founders.setDate(YEAR + "-06-01");
        founders.setDuration("FULL_DAY");
        founders.setType("PRIVATE");
        founders.setTitle("Founders Day");
        // Saved straight through the API before the list opens, so the list shows it without the
        // add form; execute runs the call synchronously, and success must be true.
        assertTrue(ApiClient.getAttendanceApi().saveHoliday(founders).execute().body().getSuccess());
        run.click("first_icon_02b0");
        int before = run.rows("holidays_list");
        // Stays -1 if no row is titled Founders Day.
        int position = -1;
        RecyclerView list = (RecyclerView) run.view("holidays_list");
        for (int i = 0; i < before; i++) {
            // Titles are read from each bound row's i3_05e4 view, and the last match wins.
            View title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.i3_05e4);
            if ("Founders Day".contentEquals(((android.widget.TextView) title).getText())) {
                position = i;
            }
        }
        row(run, position).performClick();
        run.settle();
        // The PRIVATE type set above is shown as Private Holiday.
        assertEquals("Private Holiday", run.text("third_text_05e2"));
        // Choosing the delete item asks for confirmation. The positive button deletes the holiday
        // and returns to the list with one row fewer.
        run.menu(((HolidayDetailsActivity) run.current()).deleteMenuId);
        run.dialogClick("positiveButton");
        assertEquals(HolidaysListActivity.class, run.current().getClass());
        assertEquals(before - 1, run.rows("holidays_list"));
        assertFalse(run.texts().contains("Founders Day"));
    }
}
