/*
 * Robolectric tests for the timetable and time-period screens, driven through ProgramRun against
 * the stub backend's Store. Each test opens TimetableActivity as a user, moves through the weekday
 * tabs, the year-group filter popup and the add, details and edit screens, and then checks shown
 * texts, toasts, field errors and store records. The helpers do what the tests need beyond plain
 * taps: menuItem finds an options item by its title, answer confirms or cancels the latest dialog,
 * and pick drives an AutoCompleteTextView as a tapped suggestion would. filter finds the
 * year-group popup among every window's views, which windowViews reaches through reflection, and
 * popupList searches each of those views. The tests depend on data the stub already holds, such as
 * the periods P2 and P4 and the Grade 6-A lessons.
 */
package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;


import com.app.iblib.activity.TimePeriodActivity;
import com.app.iblib.activity.TimePeriodDetailsActivity;
import com.app.iblib.activity.TimePeriodEditDetailsActivity;
import com.app.iblib.activity.TimetableActivity;
import com.app.iblib.activity.TimetableDetailsActivity;
import com.app.iblib.activity.TimetableEditDetailsActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.backend.Store;
import stub.backend.StubServer;

/**
 * Timetable jobs 48 to 51 against the stub backend: the timetable by weekday tab and its year-group
 * filter, an entry's details and deletion, adding and editing an entry, and the time periods.
 * The timetable opens as the drawer opens it, for a user whose session is stored.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TimetableTest {
    /**
     * Set before each test from the current backend; read directly to check entries and periods.
     */
    private Store store;

    @Before
    public void backend() {
        store = ProgramRun.backend().store;
    }

    private static ProgramRun timetableAs(String user, String password) {
        // Opens the timetable as the drawer would, and fails at once if any other screen comes up.
        ProgramRun run = ProgramRun.openAs(user, password, TimetableActivity.class);
        assertEquals(TimetableActivity.class, run.current().getClass());
        return run;
    }

    /** The texts of the rows the current weekday page shows. */
    private static List<String> page(ProgramRun run) {
        // Returns every text ProgramRun reports; the name records that tests call it after
        // choosing a weekday tab.
        return run.texts();
    }

    /** Taps the options-menu item with this title (the screens add theirs with ids of their own). */
    static void menuItem(ProgramRun run, String title) {
        Menu menu = run.menu();
        // A null menu ends the loop at once, so it reaches the exception below just as a missing
        // title does.
        for (int i = 0; menu != null && i < menu.size(); i++) {
            // contentEquals compares the title as a CharSequence, so a title that is not a String
            // still matches.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                run.menu(menu.getItem(i).getItemId());
                return;
            }
        }
        // The message names the current screen, which shows where the lookup failed.
        throw new IllegalArgumentException("no menu item " + title + " on " + run.current().getClass().getSimpleName());
    }

    /** Answers the confirmation dialog shown last. */
    static void answer(ProgramRun run, boolean yes) {
        // Checks that some dialog was shown before clicking, so a missing confirmation fails with
        // this message rather than inside dialogClick.
        assertNotNull("no confirmation shown", ShadowDialog.getLatestDialog());
        run.dialogClick(yes ? "positiveButton" : "negativeButton");
    }

    /** Picks an entry of a dropdown field as a tap on the suggestion does. */
    private static void pick(ProgramRun run, String field, String option) {
        AutoCompleteTextView view = (AutoCompleteTextView) run.view(field);
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // Options are matched by the String.valueOf of each adapter item.
            if (option.equals(String.valueOf(view.getAdapter().getItem(i)))) {
                // Passing false sets the text without filtering the suggestions.
                view.setText(option, false);
                // The screen's item listener is then called directly with position i, passed again
                // as the id, as a real tap would call it.
                view.getOnItemClickListener().onItemClick(null, view, i, i);
                // Lets work started by the pick finish, such as loading the free teachers once a
                // period is chosen.
                run.settle();
                return;
            }
        }
        throw new IllegalArgumentException("no option " + option + " in " + field);
    }

    /** Picks a year group in the timetable's filter popup, as a tap on its row does. */
    private static void filter(ProgramRun run, String group) {
        menuItem(run, "Filter Year Group");
        android.widget.ListView list = null;
        // The popup lives in a window of its own, so every window's views are searched; the
        // ternary keeps the first list found.
        for (View root : windowViews()) {
            list = list != null ? list : popupList(root);
        }
        assertNotNull("no year group popup", list);
        android.widget.ListAdapter rows = list.getAdapter();
        // Row 0 is the popup's title row, so the search for the group starts at row 1.
        assertEquals("Select Year Group", String.valueOf(((MenuItem) rows.getItem(0)).getTitle()));
        for (int i = 1; i < rows.getCount(); i++) {
            if (group.contentEquals(((MenuItem) rows.getItem(i)).getTitle())) {
                list.performItemClick(null, i, rows.getItemId(i));
                run.settle();
                return;
            }
        }
        throw new IllegalArgumentException("no year group " + group);
    }

    @SuppressWarnings("unchecked")
    private static List<View> windowViews() {
        try {
            // Reaches the hidden WindowManagerGlobal singleton by reflection to list the root view
            // of every window; any reflective failure is rethrown as IllegalStateException.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            return (List<View>) global.getClass().getMethod("getWindowViews").invoke(global);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static android.widget.ListView popupList(View view) {
        // A depth-first search that accepts only a ListView whose non-empty adapter holds a
        // MenuItem at row 0, which tells the filter popup's list apart from other lists.
        if (view instanceof android.widget.ListView && ((android.widget.ListView) view).getAdapter() != null
                && ((android.widget.ListView) view).getAdapter().getCount() > 0
                && ((android.widget.ListView) view).getAdapter().getItem(0) instanceof MenuItem) {
            return (android.widget.ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = popupList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private JsonObject entry(String day, String yearGroup, String subject) {
        // Exact, case-sensitive match on day, year group and subject, returning the first hit or
        // null.
        return store.timetableEntries().values().stream().filter(e -> day.equals(e.get("day").getAsString())
                && yearGroup.equals(e.get("yearGroup").getAsString()) && subject.equals(e.get("subject").getAsString()))
                .findFirst().orElse(null);
    }

    // ---- job 48: the timetable by weekday, filtered by year group

    @Test
    public void timetableByWeekdayFilteredByYearGroup() {
        ProgramRun run = timetableAs("admin", "admin123");
        run.tab("Mon");
        List<String> monday = page(run);
        // The Monday page shows times in 12-hour form, the subject, the teacher's name and the
        // lesson length.
        assertTrue(monday.toString(), monday.containsAll(List.of("08:00 am", "Science", "Tom Tutor", "08:45 am", "Mathematics", "45 Minutes")));
        run.tab("Tue");
        assertTrue(page(run).containsAll(List.of("08:00 am", "Mathematics", "English")));
        run.screenshot();

        // The filter lists the school's year groups; another section has no lessons.
        filter(run, "Grade 7-A");
        assertTrue(run.texts().contains("Timetable Not Available"));
        assertFalse(run.texts().contains("Mathematics"));
        // Reads the activity's currentYear field directly to confirm the filter took effect.
        assertEquals("Grade 7-A", ((TimetableActivity) run.current()).currentYear);
    }

    @Test
    public void onlyTimetableAdminsGetTheFilterAddAndPeriods() {
        ProgramRun run = timetableAs("student1", "stud1234");
        // A student gets no periods button, no add button and no options menu.
        assertEquals(View.GONE, run.view("btn_periods").getVisibility());
        assertEquals(View.GONE, run.view("fab_add_timetable").getVisibility());
        Menu menu = run.menu();
        assertTrue(menu == null || menu.size() == 0);
        // The student's own year (Grade 6) shows its section's lessons; a row opens nothing.
        run.tab("Wed");
        assertTrue(page(run).contains("Mathematics"));
        run.clickRow("Mathematics");
        // Tapping a row leaves the student on the timetable.
        assertEquals(TimetableActivity.class, run.current().getClass());
    }

    // ---- job 49: an entry's details, and its deletion

    @Test
    public void viewAndDeleteAnEntry() {
        ProgramRun run = timetableAs("admin", "admin123");
        run.tab("Thu");
        run.clickRow("Mathematics");
        assertEquals(TimetableDetailsActivity.class, run.current().getClass());
        List<String> texts = run.texts();
        // The details screen shows the section as "Grade 6-a", while the store, queried below,
        // holds "Grade 6-A".
        assertTrue(texts.toString(), texts.containsAll(List.of("Period 2", "Thu", "Grade 6-a", "Mathematics", "Tara Teacher")));
        run.screenshot();

        // Cancelling the confirmation keeps the entry.
        menuItem(run, "Delete");
        answer(run, false);
        assertEquals(TimetableDetailsActivity.class, run.current().getClass());
        assertNotNull(entry("Thu", "Grade 6-A", "Mathematics"));

        menuItem(run, "Delete");
        // Confirming removes the entry from the store and returns to the list without it.
        answer(run, true);
        assertNull(entry("Thu", "Grade 6-A", "Mathematics"));
        assertEquals(TimetableActivity.class, run.current().getClass());
        assertFalse(page(run).contains("Mathematics"));
    }

    // ---- job 50: adding and editing an entry

    @Test
    public void addAnEntryThenEditIt() {
        ProgramRun run = timetableAs("admin", "admin123");
        run.tab("Fri");
        run.click("fab_add_timetable");
        assertEquals(TimetableEditDetailsActivity.class, run.current().getClass());
        // The day field starts filled from the tab that was selected, here "Fri".
        assertEquals("Fri", ((TextView) run.view("day_view")).getText().toString());
        pick(run, "year_group_view", "Grade 6-B");
        pick(run, "subject_view", "Library");
        pick(run, "period_view", "Period 4 (10:30 - 11:15)");
        // The free teachers of that period load once the period is picked; the first is preselected.
        pick(run, "teacher_view", "Tom Tutor");
        run.screenshot();
        run.click("btn_save_timetable");

        JsonObject added = entry("Fri", "Grade 6-B", "Library");
        assertNotNull(added);
        // The period chosen by its label is stored by its id, "P4", and the teacher by the user
        // name "teacher2".
        assertEquals("P4", added.get("idPeriod").getAsString());
        assertEquals("teacher2", added.get("teacher").getAsString());
        assertEquals(TimetableActivity.class, run.current().getClass());

        // Editing the entry changes its subject.
        filter(run, "Grade 6-B");
        run.clickRow("Library");
        assertEquals(TimetableDetailsActivity.class, run.current().getClass());
        run.click("image_edit_timetable");
        assertEquals(TimetableEditDetailsActivity.class, run.current().getClass());
        assertEquals("Library", ((TextView) run.view("subject_view")).getText().toString());
        pick(run, "subject_view", "Games");
        run.click("btn_save_timetable");
        // The same record, found by its id, now holds the new subject, and the save ends on the
        // details screen.
        assertEquals("Games", store.timetableEntries().get(added.get("id").getAsString()).get("subject").getAsString());
        assertEquals(TimetableDetailsActivity.class, run.current().getClass());
        assertTrue(run.texts().contains("Games"));
    }

    @Test
    public void anEntryWithoutAPeriodIsRefusedWithTheServersMessage() {
        ProgramRun run = timetableAs("admin", "admin123");
        run.click("fab_add_timetable");
        pick(run, "year_group_view", "Grade 7-A");
        pick(run, "subject_view", "Science");
        // Counting entries before saving lets the test show that the refused request added none.
        int before = store.timetableEntries().size();
        run.click("btn_save_timetable");
        // No period was picked, and the refusal comes back as the server's message after "Request
        // Failed : ".
        assertEquals("Request Failed : Please Select Period", ShadowToast.getTextOfLatestToast());
        assertEquals(before, store.timetableEntries().size());
        assertEquals(TimetableEditDetailsActivity.class, run.current().getClass());
    }

    @Test
    public void aPeriodAlreadyTakenByTheSectionIsRefused() {
        ProgramRun run = timetableAs("admin", "admin123");
        run.tab("Mon");
        run.click("fab_add_timetable");
        pick(run, "year_group_view", "Grade 6-A");
        pick(run, "subject_view", "Games");
        pick(run, "period_view", "Period 1 (08:00 - 08:45)");
        run.click("btn_save_timetable");
        // The toast names the section that already holds this period on Monday, and the edit
        // screen stays open.
        assertEquals("Request Failed : This Period Is Already Scheduled For Grade 6-A", ShadowToast.getTextOfLatestToast());
        assertEquals(TimetableEditDetailsActivity.class, run.current().getClass());
    }

    // ---- job 51: time periods

    @Test
    public void timePeriodsListAddViewEditAndDelete() {
        ProgramRun run = timetableAs("admin", "admin123");
        run.click("btn_periods");
        assertEquals(TimePeriodActivity.class, run.current().getClass());
        // The list shows each period's name with its start and end in 24-hour form.
        assertTrue(run.texts().containsAll(List.of("Period 1", "08:00 - 08:45", "Period 4", "10:30 - 11:15")));

        run.click("fab_add_period");
        assertEquals(TimePeriodEditDetailsActivity.class, run.current().getClass());
        run.type("input_period_name", "Period 5");
        run.type("input_period_detail", "After the break");
        run.type("input_period_start", "11:30");
        run.type("input_period_end", "12:15");
        run.click("btn_save_period");
        assertEquals(TimePeriodActivity.class, run.current().getClass());
        assertTrue(run.texts().containsAll(List.of("Period 5", "11:30 - 12:15")));

        run.clickRow("Period 5");
        assertEquals(TimePeriodDetailsActivity.class, run.current().getClass());
        // The details reformat the times to 12-hour form and add the length: 11:30 to 12:15 is 45
        // minutes, shown as "(45 Mins)".
        assertTrue(run.texts().containsAll(List.of("Period 5", "11:30 AM - 12:15 PM (45 Mins)", "After the break")));
        run.click("image_edit_period");
        // The edit screen opens prefilled with the current name.
        assertEquals("Period 5", ((TextView) run.view("input_period_name")).getText().toString());
        run.type("input_period_name", "Period 5 (Lab)");
        run.click("btn_save_period");
        assertEquals(TimePeriodDetailsActivity.class, run.current().getClass());
        assertTrue(run.texts().contains("Period 5 (Lab)"));
        run.screenshot();

        menuItem(run, "Delete");
        answer(run, true);
        // The new period's id is never read, so the deletion is checked by its name across every
        // stored period.
        assertTrue(store.timePeriods().values().stream().noneMatch(p -> "Period 5 (Lab)".equals(p.get("name").getAsString())));
        assertEquals(TimePeriodActivity.class, run.current().getClass());
        assertFalse(run.texts().contains("Period 5 (Lab)"));
    }

    @Test
    public void aPeriodNeedsEveryFieldBeforeItIsSent() {
        ProgramRun run = timetableAs("admin", "admin123");
        run.click("btn_periods");
        run.click("fab_add_period");
        int before = store.timePeriods().size();
        // Only the name is filled in, so the name field has no error and every other field has
        // one.
        run.type("input_period_name", "Period 6");
        run.click("btn_save_period");
        assertEquals(TimePeriodEditDetailsActivity.class, run.current().getClass());
        assertNull(((TextInputLayout) run.view("layout_period_name")).getError());
        assertEquals("Please Input Period Details", ((TextInputLayout) run.view("layout_period_detail")).getError().toString());
        assertEquals("Please Input Start Time", ((TextInputLayout) run.view("layout_period_start")).getError().toString());
        assertEquals("Please Input End Time", ((TextInputLayout) run.view("layout_period_end")).getError().toString());
        assertEquals(before, store.timePeriods().size());
    }

    @Test
    public void aPeriodUsedByTheTimetableCannotBeDeleted() {
        ProgramRun run = timetableAs("admin", "admin123");
        run.click("btn_periods");
        // Period 2 is in use by the timetable, as the Thursday Mathematics entry in job 49 shows.
        run.clickRow("Period 2");
        menuItem(run, "Delete");
        answer(run, true);
        assertEquals("Request Failed : Period Is Used In The Timetable", ShadowToast.getTextOfLatestToast());
        // The period stays in the store under "P2", and the details screen remains open.
        assertTrue(store.timePeriods().containsKey("P2"));
        assertEquals(TimePeriodDetailsActivity.class, run.current().getClass());
    }
}
