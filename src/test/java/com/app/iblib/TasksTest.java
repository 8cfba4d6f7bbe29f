/*
 * Robolectric tests that drive the task screens through ProgramRun against a stub backend, and
 * check both what the screens show and what the stub's Store holds after each action. Fixtures are
 * written straight into the store's task map by task(), and each one gets a unique "TT-n" id from
 * the static counter made. Each test opens TaskActivity for a named user through tasksAs, clicks
 * its way through the list, edit, details and approve screens, and asserts run.current() after
 * every click that should change screen. byDetail finds a record the app created by matching its
 * detail text, because the test never sees that record's id.
 */
package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;

import com.app.iblib.activity.TaskActivity;
import com.app.iblib.activity.TaskApproveActivity;
import com.app.iblib.activity.TaskDetailsActivity;
import com.app.iblib.activity.TaskEditDetailsActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import stub.backend.Store;

/**
 * Task jobs 44 to 47 against the stub backend: the tasks by status tab with "assigned by me",
 * creating and editing a task (its save posts to the full URL on the other host), a task's
 * details with delete and share, and deciding an approval request. The tasks open as the drawer
 * opens them, for a user whose session is stored.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TasksTest {
    /**
     * Static, so it keeps counting across every test in the class: task() and
     * assignATaskToAPickedContact both pre-increment it, so ids and made-up user names never
     * repeat within a run. After two task() calls, for example, the next id is "TT-3".
     */
    private static int made;
    /**
     * Set before each test. Its taskItems() map is keyed by task id, and the tests both seed it
     * and read it to check what the app sent.
     */
    private Store store;

    @Before
    public void backend() {
        // Runs before each test, so every test reads the store of whichever backend
        // ProgramRun.backend() returns at that moment.
        store = ProgramRun.backend().store;
    }

    private static ProgramRun tasksAs(String user, String password) {
        // Opens the program logged in as the user, straight onto the task list as the drawer would
        // open it.
        ProgramRun run = ProgramRun.openAs(user, password, TaskActivity.class);
        // Fails here if any other screen is current, instead of failing later on a missing view.
        assertEquals(TaskActivity.class, run.current().getClass());
        return run;
    }

    /** A task of the given type in the stub, due in three days, as another screen would have left it. */
    private String task(String type, String detail, String assignedTo, String creator, String status) {
        // The increment happens before the id is built, so the first id is "TT-1".
        String id = "TT-" + (++made);
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("idTask", "");
        t.addProperty("type", type);
        t.addProperty("detail", detail);
        t.addProperty("assignedTo", assignedTo);
        t.addProperty("handler", assignedTo);
        t.addProperty("creator", creator);
        t.addProperty("status", status);
        // LocalDate.toString gives yyyy-MM-dd, so with the fixed clock time these match the
        // "yyyy-MM-dd HH:mm" form that endTime uses.
        t.addProperty("assignTime", LocalDate.now() + " 08:00");
        t.addProperty("startTime", LocalDate.now() + " 09:00");
        // Three days and an hour on (server time, India's), so it reads three whole days at any hour.
        t.addProperty("endTime", java.time.LocalDateTime.now(java.time.ZoneId.of("Asia/Kolkata")).plusDays(3).plusHours(1)
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        // Keyed by id, so tests can later fetch the record or prove its deletion with containsKey.
        store.taskItems().put(id, t);
        return id;
    }

    private JsonObject byDetail(String detail) {
        // Scans every stored task and returns the first whose detail matches, or null when none
        // does; assigningNeedsAPickedUser relies on that null. Each stored task needs a "detail"
        // property, since get returns null for a missing one and getAsString would then throw.
        return store.taskItems().values().stream().filter(t -> detail.equals(t.get("detail").getAsString())).findFirst().orElse(null);
    }

    // ---- job 44: tasks by status tab, and "assigned by me"

    @Test
    public void tasksByStatusTabAndAssignedByMe() {
        // Two tasks are assigned to teacher2, one in progress and one new, and a third was created
        // by teacher2 but assigned to teacher1.
        String doing = "Mark the unit test papers";
        task("TODO", doing, "teacher2", "teacher2", "IN_PROGRESS");
        String mine = "Plan the Grade 7 field trip";
        task("TODO", mine, "teacher2", "admin", "NOT_STARTED");
        String delegated = "Book the science lab";
        task("TODO", delegated, "teacher1", "teacher2", "NOT_STARTED");

        ProgramRun run = tasksAs("teacher2", "teach123");
        List<String> all = run.texts();
        assertTrue(all.toString(), all.containsAll(List.of(doing, mine, "Todo", "Due in 3 day(s)")));
        // The task teacher2 gave to teacher1 is not in the assigned-to-me view.
        assertFalse(all.contains(delegated));
        // Each status tab filters the list: IN_PROGRESS appears under "In Progress", NOT_STARTED
        // under "New".
        run.tab("In Progress");
        assertTrue(run.texts().contains(doing));
        assertFalse(run.texts().contains(mine));
        run.tab("New");
        assertTrue(run.texts().contains(mine));
        assertFalse(run.texts().contains(doing));
        run.screenshot();

        // The toggle lists what this user assigned to others, and its label offers the way back.
        assertEquals("Assigned By Me", run.text("btn_assigned_by_me"));
        run.click("btn_assigned_by_me");
        assertEquals("Assigned To Me", run.text("btn_assigned_by_me"));
        run.tab("All");
        assertTrue(run.texts().contains(delegated));
        assertFalse(run.texts().contains(mine));
        // Toggling again returns to the tasks assigned to this user.
        run.click("btn_assigned_by_me");
        assertTrue(run.texts().contains(mine));
    }

    @Test
    public void aTabWithNoTasksSaysSo() {
        ProgramRun run = tasksAs("student2", "stud1234");
        // No task is seeded for student2, so this tab is expected to show the empty-list
        // placeholder.
        run.tab("Incomplete");
        assertTrue(run.texts().toString(), run.texts().contains("No Tasks Found"));
    }

    // ---- job 45: create a task and assign it; edit it

    @Test
    public void createATaskAssignedToOneselfThenEditIt() {
        ProgramRun run = tasksAs("teacher1", "teach123");
        run.click("new_task_button");
        assertEquals(TaskEditDetailsActivity.class, run.current().getClass());
        run.type("input_task_detail", "Collect the science fair forms");
        run.type("input_task_start", "2030-05-01 09:00");
        run.type("input_task_end", "2030-05-03 17:00");
        // The chip picks the task type; the saved record is later expected to carry "PROJECT".
        run.click("chip_project");
        run.screenshot();
        // The save posts to https://www.learning-portal.example/api/tasks/, which the API host
        // setting sends to the stub server like every other call.
        run.click("btn_save_task");
        // A new task's save ends back on the list, while an edit's save, checked below, ends on
        // the details screen.
        assertEquals(TaskActivity.class, run.current().getClass());
        JsonObject saved = byDetail("Collect the science fair forms");
        assertNotNull(saved);
        // No other assignee was picked, so both the assignee and the creator are the logged-in
        // user.
        assertEquals("teacher1", saved.get("assignedTo").getAsString());
        assertEquals("teacher1", saved.get("creator").getAsString());
        assertEquals("PROJECT", saved.get("type").getAsString());
        assertTrue(run.texts().contains("Collect the science fair forms"));

        // The creator edits it from its details.
        run.clickRow("Collect the science fair forms");
        assertEquals(TaskDetailsActivity.class, run.current().getClass());
        // For a task of one's own the details action reads "Update Task"; for an approval request
        // it reads "Take Action" instead.
        assertEquals("Update Task", run.text("btn_task_action"));
        run.click("btn_task_action");
        assertEquals(TaskEditDetailsActivity.class, run.current().getClass());
        // The edit screen opens prefilled with the current detail.
        assertEquals("Collect the science fair forms", run.text("input_task_detail"));
        run.type("input_task_detail", "Collect and file the science fair forms");
        run.click("btn_save_task");
        // Looking the record up by the id from the first save shows that the edit changed that
        // record and did not add another.
        assertEquals("Collect and file the science fair forms", store.taskItems().get(saved.get("id").getAsString()).get("detail").getAsString());
        assertEquals(TaskDetailsActivity.class, run.current().getClass());
        assertTrue(run.texts().contains("Collect and file the science fair forms"));
    }

    @Test
    public void aTaskNeedsItsDetailsAndTimesBeforeItIsSent() {
        ProgramRun run = tasksAs("teacher1", "teach123");
        run.click("new_task_button");
        // Counting the stored tasks before saving lets the last assertion show that nothing was
        // posted.
        int before = store.taskItems().size();
        // Only the start time is filled in, so the detail and end fields get errors and the start
        // field's error stays null.
        run.type("input_task_start", "2030-05-01 09:00");
        run.click("btn_save_task");
        assertEquals(TaskEditDetailsActivity.class, run.current().getClass());
        assertEquals("Please Input Task Details", ((TextInputLayout) run.view("layout_task_detail")).getError().toString());
        assertNull(((TextInputLayout) run.view("layout_task_start")).getError());
        assertEquals("Please Input End Date & Time", ((TextInputLayout) run.view("layout_task_end")).getError().toString());
        assertEquals(before, store.taskItems().size());
    }

    @Test
    public void assigningNeedsAPickedUser() {
        ProgramRun run = tasksAs("teacher1", "teach123");
        run.click("new_task_button");
        // The assignee section stays hidden until the assign-to-other box is ticked.
        assertEquals(View.GONE, run.view("layout_assignees").getVisibility());
        run.click("check_assign_other");
        assertEquals(View.VISIBLE, run.view("layout_assignees").getVisibility());
        run.type("input_task_detail", "Invigilate the mock exam");
        run.type("input_task_start", "2030-06-01 09:00");
        run.type("input_task_end", "2030-06-01 12:00");
        run.click("btn_save_task");
        // With the box ticked but nobody picked, saving only raises a toast: nothing is stored and
        // the edit screen stays open.
        assertEquals("Please Add User To Assign Task", ShadowToast.getTextOfLatestToast());
        assertNull(byDetail("Invigilate the mock exam"));
        assertEquals(TaskEditDetailsActivity.class, run.current().getClass());
    }

    @Test
    public void assignATaskToAPickedContact() {
        // Only the first expression increments made, so both names share one number: if made was
        // 3, they become "task4a" and "task4b", with phone numbers "9400000014" and "9500000014".
        String giver = "task" + (++made) + "a", taker = "task" + made + "b";
        store.addTeacher(giver, "pass1234", "94000000" + (10 + made));
        store.addStudent(taker, "pass1234", "95000000" + (10 + made), "ACTIVE");
        // Making the taker one of the giver's contacts is what lets the picker offer the taker.
        store.addContacts(giver, taker);
        ProgramRun run = tasksAs(giver, "pass1234");
        run.click("new_task_button");
        run.type("input_task_detail", "Bring the club banner");
        run.type("input_task_start", "2030-07-01 09:00");
        run.type("input_task_end", "2030-07-02 17:00");
        run.click("check_assign_other");
        run.click("fab_add_assignee");
        // Picks the taker's row by the text shown for that contact.
        run.tapRow("Test " + taker);
        // clickForResult hands the pick back to the edit screen, which then lists exactly one
        // assignee.
        run.clickForResult("participants_done");
        assertEquals(TaskEditDetailsActivity.class, run.current().getClass());
        assertEquals(1, run.rows("list_assignees"));
        run.click("btn_save_task");
        JsonObject saved = byDetail("Bring the club banner");
        assertNotNull(saved);
        assertEquals(taker, saved.get("assignedTo").getAsString());
        assertEquals(giver, saved.get("creator").getAsString());
        assertEquals(TaskActivity.class, run.current().getClass());

        // It is the other's task now: listed for them, and under "assigned by me" for the giver.
        assertFalse(run.texts().contains("Bring the club banner"));
        run.click("btn_assigned_by_me");
        assertTrue(run.texts().contains("Bring the club banner"));
        // A separate run logged in as the taker must list the task as assigned to them.
        assertTrue(tasksAs(taker, "pass1234").texts().contains("Bring the club banner"));
    }

    // ---- job 46: a task's details, delete and share

    @Test
    public void viewShareAndDeleteATask() {
        String detail = "Update the notice board";
        String id = task("TODO", detail, "teacher2", "teacher2", "NOT_STARTED");
        ProgramRun run = tasksAs("teacher2", "teach123");
        run.clickRow(detail);
        assertEquals(TaskDetailsActivity.class, run.current().getClass());
        List<String> texts = run.texts();
        // The details show the type label, the detail and "Tom Tutor", the name the stub holds for
        // teacher2.
        assertTrue(texts.toString(), texts.containsAll(List.of("Todo", detail, "Tom Tutor")));
        run.screenshot();

        // The click goes to the view itself, and the started intent is read from the application
        // shadow: a chooser wrapping an ACTION_SEND.
        run.view("image_task_share").performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // String.valueOf turns a missing text extra into "null", so the check fails instead of
        // throwing.
        assertTrue(String.valueOf(share.getStringExtra(Intent.EXTRA_TEXT)).contains(detail));

        // Deleting from the menu removes the record from the store and returns to the list without
        // it.
        run.menu("delete");
        assertFalse(store.taskItems().containsKey(id));
        assertEquals(TaskActivity.class, run.current().getClass());
        assertFalse(run.texts().contains(detail));
    }

    @Test
    public void onlyAnOpenTaskOfOnesOwnCanBeDeleted() {
        String done = "Return the library books";
        // One task is the user's own but already COMPLETED, and the other is open but was created
        // by admin.
        task("TODO", done, "teacher2", "teacher2", "COMPLETED");
        String given = "Send the bus timings";
        task("TODO", given, "teacher2", "admin", "NOT_STARTED");
        ProgramRun run = tasksAs("teacher2", "teach123");
        run.clickRow(done);
        Menu menu = run.menu();
        // The delete item is looked up by the "delete" resource id in the app's package, and a
        // null menu counts as having no delete item.
        assertTrue(menu == null || menu.findItem(run.view("btn_task_action").getResources()
                .getIdentifier("delete", "id", RuntimeEnvironment.getApplication().getPackageName())) == null);
        // A completed task also hides its action button.
        assertEquals(View.GONE, run.view("btn_task_action").getVisibility());
        run.back();
        run.clickRow(given);
        menu = run.menu();
        // For a task someone else created, the menu has no items at all.
        assertTrue(menu == null || menu.size() == 0);
    }

    // ---- job 47: approve, reject or delete an approval request

    @Test
    public void approveARequestAfterConfirming() {
        String detail = "Leave request of Tara Teacher: Dental appointment";
        // An APPROVAL request raised by teacher1 and assigned to admin, who decides it.
        String id = task("APPROVAL", detail, "admin", "teacher1", "NOT_STARTED");
        ProgramRun run = tasksAs("admin", "admin123");
        run.clickRow(detail);
        assertEquals(TaskDetailsActivity.class, run.current().getClass());
        assertEquals("Take Action", run.text("btn_task_action"));
        run.click("btn_task_action");
        assertEquals(TaskApproveActivity.class, run.current().getClass());
        // The approve screen shows the requester's name, the request text and the name of the
        // admin deciding it.
        assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Tara Teacher", detail, "Asha Admin")));
        run.screenshot();

        // Cancelling the confirmation sends nothing.
        run.click("btn_approve");
        run.dialogClick("negativeButton");
        assertEquals("NOT_STARTED", store.taskItems().get(id).get("status").getAsString());

        run.click("btn_approve");
        // Confirming marks the request COMPLETED, writes a comment beginning "Approved by" and
        // ends on the details screen.
        run.dialogClick("positiveButton");
        JsonObject decided = store.taskItems().get(id);
        assertEquals("COMPLETED", decided.get("status").getAsString());
        assertTrue(decided.get("comments").getAsString().startsWith("Approved by"));
        assertEquals(TaskDetailsActivity.class, run.current().getClass());
    }

    @Test
    public void rejectOrDeleteARequest() {
        String first = "Leave request of Tom Tutor: Conference";
        // Two requests are seeded so that one can be rejected and the other deleted in a single
        // run.
        String rejected = task("APPROVAL", first, "admin", "teacher2", "NOT_STARTED");
        String second = "Leave request of Tom Tutor: Wedding";
        String deleted = task("APPROVAL", second, "admin", "teacher2", "NOT_STARTED");
        ProgramRun run = tasksAs("admin", "admin123");
        run.clickRow(first);
        run.click("btn_task_action");
        run.click("btn_reject");
        // Rejecting also asks for confirmation; once confirmed, the comment begins "Rejected by".
        run.dialogClick("positiveButton");
        assertTrue(store.taskItems().get(rejected).get("comments").getAsString().startsWith("Rejected by"));
        assertEquals(TaskDetailsActivity.class, run.current().getClass());

        run.back();
        run.clickRow(second);
        run.click("btn_task_action");
        // No dialog is answered here: the request is gone from the store right after the click.
        run.click("btn_delete_request");
        assertFalse(store.taskItems().containsKey(deleted));
        assertEquals(TaskDetailsActivity.class, run.current().getClass());
    }

    @Test
    public void aDecidedRequestIsRefusedWithTheServersMessage() {
        String detail = "Leave request of Tom Tutor: Sports day";
        String id = task("APPROVAL", detail, "admin", "teacher2", "NOT_STARTED");
        ProgramRun run = tasksAs("admin", "admin123");
        run.clickRow(detail);
        run.click("btn_task_action");
        // Someone else decides it meanwhile.
        store.taskItems().get(id).addProperty("status", "COMPLETED");
        run.click("btn_approve");
        run.dialogClick("positiveButton");
        // The server refuses the decision, the toast shows its message after "Request Failed : ",
        // and the approve screen stays open.
        assertEquals("Request Failed : Request Already Processed", ShadowToast.getTextOfLatestToast());
        assertEquals(TaskApproveActivity.class, run.current().getClass());
    }
}
