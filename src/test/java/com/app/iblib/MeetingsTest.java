/*
 * Robolectric tests that drive the meetings tab, the scheduling form, the meeting details screen,
 * the reminder settings and the month calendar against the stub backend. Each test signs in a stub
 * user through ProgramRun, opens a tab from the main screen's bottom navigation, and acts through
 * view ids looked up by name. Some tests first create or change meetings by calling the backend's
 * HTTP API directly (call, schedule), so the screens then load that data. The helpers row, slot,
 * titles and joinButton lay the screen out again when a list row is not built yet. Most scheduled
 * meetings are kept on today, the only day the meetings tab lists when it opens.
 */
package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.MainActivity;
import com.app.iblib.activity.MeetingDetailsActivity;
import com.app.iblib.activity.HolidaysListActivity;
import com.app.iblib.fragment.CalendarViewFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.app.iblib.activity.AddMeetingActivity;
import com.app.iblib.activity.UserPreferencesActivity;
import com.google.android.material.textfield.TextInputLayout;

import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.ui.SessionManager;
import app.ui.list.MediaItemHolder;

import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * Meetings and calendar (jobs 29 to 33) against the stub backend, each screen opened as the app
 * opens it with the session of a stub user who logged in before.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeetingsTest {
    /**
     * Robolectric's spinner tells its listener of every setSelection call at once, even of the
     * item already selected; the platform tells it after layout, and only of a change. The
     * reminder screen selects the saved item from its own listener, so it needs the platform's way.
     */
    @Before
    public void platformSpinnerSelection() {
        // Set before each test so the screen under test sees it when the spinner is created;
        // without it, the reminder screen's own setSelection call would trigger its listener
        // immediately and could save the wrong value.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinnerSelection() {
        // Cleared after each test so later tests in the same JVM get Robolectric's default spinner
        // behaviour again.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** The server keeps meeting times in India's zone, as the app reads them. */
    private static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** The meetings tab of a stub user who logged in before, opened from the main screen's bottom navigation. */
    static ProgramRun meetingsTab(String username, String password) {
        // Returns the same ProgramRun after the click, so callers can keep chaining actions on it.
        return ProgramRun.openAs(username, password, MainActivity.class).click("nav_meetings");
    }

    /**
     * Looks the view up by its id name; the cast fails if that id is not a RecyclerView.
     */
    static RecyclerView list(ProgramRun run, String id) {
        return (RecyclerView) run.view(id);
    }

    /**
     * Returns the item view at an adapter position, building it first if the list has not laid it
     * out yet; titles, joinButton and details rely on this to reach every row, not only the ones
     * visible on the 360dp by 640dp screen.
     */
    static View row(ProgramRun run, String id, int position) {
        RecyclerView list = list(run, id);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            // scrolls the row into view, as the user would, and lays the screen out again, as the
            // next frame would, so that the row exists
            list.scrollToPosition(position);
            // Measures with EXACTLY at the decor view's current size so the screen keeps its
            // dimensions and only the list's children are bound again.
            View root = run.current().getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
        }
        // Still throws a NullPointerException if the position is outside the adapter, for example
        // -1.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Resolves the id by name in the app's package at run time, so rows from any adapter can be
     * read with the id names the layouts use.
     */
    static String text(View view, String id) {
        return ((TextView) view.findViewById(view.getResources().getIdentifier(id, "id", view.getContext().getPackageName()))).getText().toString();
    }

    static String text(ProgramRun run, String id) {
        return ((TextView) run.view(id)).getText().toString();
    }

    /** Calls the stub backend as a signed-in stub user, as the app's API client would. */
    static JsonObject call(String username, String method, String path, String body) {
        try {
            // Builds the URL as the backend's base plus "/api/" plus path, so path is given
            // without a leading slash, as in "calendar/meetings/info".
            HttpURLConnection http = (HttpURLConnection) new URL(ProgramRun.backend().baseUrl() + "/api/" + path).openConnection();
            http.setRequestMethod(method);
            // Signs the request with a token the stub server issues for this username, so no login
            // call is needed first.
            http.setRequestProperty("Authorization", StubServer.token(username, "access", 600));
            if (body != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Uses path as the failure message, so a rejected call names the endpoint; any status
            // other than 200 fails the test before the body is read.
            assertEquals(path, 200, http.getResponseCode());
            return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            // Turns the checked IOException into an unchecked one so callers can use call inside
            // plain test code.
            throw new IllegalStateException(e);
        }
    }

    /** A meeting the host schedules through the stub backend, starting minutesFromNow from now. */
    static JsonObject schedule(String host, String type, String name, int minutesFromNow, int duration, String... invitees) {
        JsonObject meeting = new JsonObject();
        meeting.addProperty("type", type);
        meeting.addProperty("name", name);
        meeting.addProperty("detail", name + " notes");
        // Kept within today (23:59 at the latest), the day the meetings tab lists.
        LocalDateTime now = LocalDateTime.now(ZoneId.of("Asia/Kolkata")), start = now.plusMinutes(minutesFromNow);
        // Clamps the start so it never falls on the next day: for example, scheduled 120 minutes
        // ahead at 23:00 India time, the start would be 01:00 the next day, so 23:59 today is sent
        // instead.
        meeting.addProperty("startTime", (start.toLocalDate().isAfter(now.toLocalDate()) ? now.toLocalDate().atTime(23, 59) : start).format(SERVER_TIME));
        meeting.addProperty("duration", duration);
        // The created meeting returned here carries the server's id, which the members call and
        // several tests use.
        JsonObject created = call(host, "POST", "calendar/meetings/info", meeting.toString());
        JsonArray who = new JsonArray();
        for (String invitee : invitees) {
            who.add(invitee);
        }
        // The members call is made only when there are invitees; with none, the meeting has just
        // its host.
        if (who.size() > 0) {
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(ProgramRun.backend().baseUrl() + "/api/calendar/meetings/"
                        + created.get("id").getAsString() + "/members").openConnection();
                http.setRequestMethod("PUT");
                http.setRequestProperty("Authorization", StubServer.token(host, "access", 600));
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                http.getOutputStream().write(who.toString().getBytes(StandardCharsets.UTF_8));
                // Unlike call, the reply body is not read; only the 200 status is checked.
                assertEquals(200, http.getResponseCode());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return created;
    }

    /** Job 29: the week strip with today's meetings; another day shows its own; a card opens its details. */
    @Test
    public void weekStripShowsEachDaysMeetingsAndOpensOne() {
        ProgramRun run = meetingsTab("student1", "stud1234");
        // Seven days in the strip, one per weekday.
        assertEquals(7, list(run, "week_day_list").getAdapter().getItemCount());
        assertTrue(titles(run).toString(), titles(run).contains("Maths Class"));
        run.screenshot();

        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // The strip runs Sunday to Saturday, so when tomorrow is a Sunday it sits in the next week
        // and the strip must be moved forward first.
        if (tomorrow.getDayOfWeek() == java.time.DayOfWeek.SUNDAY) {
            run.click("week_next_button");
        }
        // Maps the weekday to the strip's position with Sunday first: Sunday's value 7 gives 0,
        // Monday's 1 gives 1, Saturday's 6 gives 6.
        int index = tomorrow.getDayOfWeek().getValue() % 7;
        row(run, "week_day_list", index).performClick();
        run.settle();
        assertTrue(titles(run).contains("Science Live Lecture") && !titles(run).contains("Maths Class"));

        // titles lists rows in adapter order, so the index of a title is the row position that row
        // expects.
        row(run, "day_meeting_list", titles(run).indexOf("Science Live Lecture")).performClick();
        run.settle();
        assertEquals(MeetingDetailsActivity.class, run.current().getClass());
        assertEquals("Science Live Lecture", text(run, "meeting_title_text"));
        run.screenshot();
    }

    /** Job 29: a meeting starting now shows Join Now; joining opens the video meeting with its server and room. */
    @Test
    public void joiningFromTheListOpensTheVideoMeeting() {
        // Starts two minutes from now with a 30 minute duration, so the meeting is current when
        // the list loads and its card shows the join action.
        JsonObject meeting = schedule("teacher1", "VIDEO CALL", "Parents Call", 2, 30, "student1");
        ProgramRun run = meetingsTab("student1", "stud1234");
        View join = joinButton(run, "Parents Call");
        assertEquals(View.VISIBLE, join.getVisibility());
        join.performClick();
        run.settle();
        assertEquals(JitsiMeetActivity.class, run.current().getClass());
        String shown = String.join("\n", run.texts());
        // The texts checked are the server and room the video screen shows, the room ending in the
        // meeting id the backend returned.
        assertTrue(shown, shown.contains("Server: https://meet.jit.si"));
        assertTrue(shown, shown.contains("Room: school-portal-" + meeting.get("id").getAsString()));
        run.screenshot();
    }

    /** The titles on the day's meeting list (other tests' meetings may be there too). */
    static java.util.List<String> titles(ProgramRun run) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        // Reads every row through row, so the list is scrolled and laid out as needed and titles
        // beyond the screen are included.
        for (int i = 0; i < list(run, "day_meeting_list").getAdapter().getItemCount(); i++) {
            titles.add(text(row(run, "day_meeting_list", i), "title_view"));
        }
        return titles;
    }

    static View joinButton(ProgramRun run, String meetingName) {
        RecyclerView meetings = list(run, "day_meeting_list");
        for (int i = 0; i < meetings.getAdapter().getItemCount(); i++) {
            View card = row(run, "day_meeting_list", i);
            if (meetingName.equals(text(card, "title_view"))) {
                // Returns the card's action_button for the first row whose title matches; the
                // tests that use it assume the title appears only once.
                return card.findViewById(card.getResources().getIdentifier("action_button", "id", card.getContext().getPackageName()));
            }
        }
        throw new AssertionError("no meeting " + meetingName + " on the list");
    }

    /** Job 29: a YouTube class on the day's list plays in the app's own player. */
    @Test
    public void youtubeClassPlaysInTheAppsPlayer() {
        JsonObject meeting = schedule("teacher1", "YOUTUBE", "Algebra Recording", 2, 30, "student1");
        // Adds the link and guest fields to the object the backend returned, which still carries
        // its id.
        meeting.addProperty("guestLink", "https://www.youtube.com/watch?v=alg3bra2024");
        meeting.addProperty("isGuestAllowed", "1");
        // Sends the changed meeting to the same endpoint that created it, before the student's tab
        // loads, so the list shows the meeting with its link.
        call("teacher1", "POST", "calendar/meetings/info", meeting.toString());
        ProgramRun run = meetingsTab("student1", "stud1234");
        joinButton(run, "Algebra Recording").performClick();
        run.settle();
        // The join button opens a dialog first; the test presses its open action to reach the
        // player.
        android.app.Dialog openWith = ShadowDialog.getLatestDialog();
        openWith.findViewById(R.id.actionOpen).performClick();
        run.settle();
        assertEquals(com.app.iblib.activity.YoutubePlayerActivity.class, run.current().getClass());
        String page = shadowOf((android.webkit.WebView) run.view("youtube_webview")).getLastLoadData().data;
        // Expects the loaded page to contain the link as given followed directly by '?'.
        assertTrue(page, page.contains("src=\"https://www.youtube.com/watch?v=alg3bra2024?"));
        run.screenshot();
    }

    /** The week buttons step the strip by whole weeks, Sunday to Saturday. */
    @Test
    public void weekButtonsStepTheStripByAWeek() {
        ProgramRun run = meetingsTab("student1", "stud1234");
        // Steps back to the week's Sunday: a Wednesday (value 3) goes back 3 days, a Sunday (value
        // 7, so 0) stays.
        LocalDate sunday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() % 7);
        assertEquals(String.valueOf(sunday.getDayOfMonth()), text(row(run, "week_day_list", 0), "tvSubTitle"));
        assertEquals("Sun", text(row(run, "week_day_list", 0), "tvTitle"));
        run.click("week_next_button");
        assertEquals(String.valueOf(sunday.plusDays(7).getDayOfMonth()), text(row(run, "week_day_list", 0), "tvSubTitle"));
        assertEquals(sunday.plusDays(7).format(DateTimeFormatter.ofPattern("MMMM yyyy")), text(run, "meeting_month_text"));
        // Two presses from the next week land on the week before the current one.
        run.click("week_previous_button").click("week_previous_button");
        assertEquals(String.valueOf(sunday.minusDays(7).getDayOfMonth()), text(row(run, "week_day_list", 0), "tvSubTitle"));
        // The last cell of that previous week is the Saturday just before this week's Sunday.
        assertEquals(String.valueOf(sunday.minusDays(1).getDayOfMonth()), text(row(run, "week_day_list", 6), "tvSubTitle"));
    }

    /** Joining a meeting the host has cancelled meanwhile: the server's answer, then no meeting opens. */
    @Test
    public void joiningACancelledMeetingSaysTheConfigIsUnavailable() {
        JsonObject meeting = schedule("teacher1", "VIDEO CALL", "Staff Call", 1, 30, "student1");
        ProgramRun run = meetingsTab("student1", "stud1234");
        // The button is fetched while the meeting is still listed; the delete that follows leaves
        // the card on screen, so the click asks the server for a meeting it no longer has.
        View join = joinButton(run, "Staff Call");
        call("teacher1", "DELETE", "calendar/meetings/info/" + meeting.get("id").getAsString(), null);
        join.performClick();
        run.settle();
        assertEquals("Unable To Get Meeting Config From Server", ShadowToast.getTextOfLatestToast());
        // The app stays on the main screen instead of opening the video meeting.
        assertEquals(MainActivity.class, run.current().getClass());
    }

    /**
     * Types today's date in the date picker and confirms it (the picker offers the UTC date, the day
     * before from midnight to 05:30 in India), then picks hour and minute in the time-slot dialog.
     */
    static void pickTodayAt(ProgramRun run, int hour, int minute) {
        FragmentManager fragments = ((FragmentActivity) run.current()).getSupportFragmentManager();
        // The form shows the date picker under the tag "select_date" and, after it is confirmed,
        // the time dialog under "select_time"; both are found through the current screen's
        // fragment manager.
        DialogFragment date = (DialogFragment) fragments.findFragmentByTag("select_date");
        // Switches the picker from its calendar to text entry, which is settled before the field
        // is looked up.
        date.requireDialog().findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
        run.settle();
        ((TextInputLayout) date.requireDialog().findViewById(com.google.android.material.R.id.mtrl_picker_text_input_date)).getEditText()
                .setText(LocalDate.now().format(DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.SHORT)));
        date.requireDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        run.settle();
        DialogFragment time = (DialogFragment) fragments.findFragmentByTag("select_time");
        // Hour slots are taken to sit at positions equal to the hour, so 23 is position 23.
        slot(time, hour).performClick();
        run.settle();
        // Minute slots step by five, so the position is minute / 5: 30 gives 6, 45 gives 9, 55
        // gives 11; minutes that are not a multiple of 5 round down.
        slot(time, minute / 5).performClick();
        run.settle();
    }

    static View slot(DialogFragment dialog, int position) {
        RecyclerView slots = dialog.requireView().findViewById(R.id.recycler_view);
        if (slots.findViewHolderForAdapterPosition(position) == null) {
            View root = dialog.requireDialog().getWindow().getDecorView();
            // The dialog's window is not laid out yet, so it is measured at 720 pixels wide and at
            // most 1280 tall, the qualifier's screen size at xhdpi.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 720, root.getMeasuredHeight());
        }
        // Scrolls even when the row exists, then lays out again only if the scroll left the
        // position without a view holder.
        slots.scrollToPosition(position);
        if (slots.findViewHolderForAdapterPosition(position) == null) {
            View root = dialog.requireDialog().getWindow().getDecorView();
            root.layout(0, 0, 720, root.getMeasuredHeight());
        }
        return slots.findViewHolderForAdapterPosition(position).itemView;
    }

    static String error(ProgramRun run, String layoutId) {
        CharSequence error = ((TextInputLayout) run.view(layoutId)).getError();
        // Returns null when the layout shows no error, which the validation test compares against.
        return error == null ? null : error.toString();
    }

    /** Job 31: a teacher schedules a meeting from the tab's add button; it is on the day's list. */
    @Test
    public void schedulingAMeetingPutsItOnTheDay() {
        ProgramRun run = meetingsTab("teacher1", "teach123");
        // The count is taken before adding so the new meeting can be checked as exactly one more
        // row.
        int before = list(run, "day_meeting_list").getAdapter().getItemCount();
        run.click("meeting_add_button");
        assertEquals(AddMeetingActivity.class, run.current().getClass());
        // The form's default duration and meeting type, asserted before anything is typed.
        assertEquals("30", text(run, "meeting_duration_input"));
        assertEquals("Video Conference Call", text(run, "meeting_type_dropdown"));
        run.type("meeting_name_input", "Science Fair Prep").type("meeting_detail_input", "Bring your models");
        run.click("meeting_start_input");
        pickTodayAt(run, 23, 30);
        // The start field shows the ISO date, a space and the time the slots picked.
        assertEquals(LocalDate.now() + " 23:30", text(run, "meeting_start_input"));
        run.screenshot();
        run.click("meeting_save_button");
        assertEquals("Event Created Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, run.current().getClass());
        assertEquals(before + 1, list(run, "day_meeting_list").getAdapter().getItemCount());
        boolean listed = false;
        // Checks all before + 1 rows, since the new meeting's position depends on how the list
        // orders it.
        for (int i = 0; i <= before; i++) {
            listed |= "Science Fair Prep".equals(text(row(run, "day_meeting_list", i), "title_view"));
        }
        assertTrue(listed);
    }

    /**
     * The form's own checks: every empty required field shows its message and nothing is sent; so
     * does a duration too long to be a number.
     */
    @Test
    public void schedulingWithoutTitleOrStartIsRefused() {
        ProgramRun run = meetingsTab("teacher1", "teach123");
        run.click("meeting_add_button");
        // Clears the default duration so all three required fields are empty at once.
        run.type("meeting_duration_input", "");
        run.click("meeting_save_button");
        assertEquals(AddMeetingActivity.class, run.current().getClass());
        assertEquals("Please Input Title", error(run, "meeting_name_layout"));
        assertEquals("Please Input Meeting Duration (in Minutes)", error(run, "meeting_duration_layout"));
        assertEquals("Please Select Meeting Date & Time", error(run, "meeting_start_layout"));
        // Filling the title and a valid duration leaves only the start time missing, so the save
        // is still refused.
        run.type("meeting_name_input", "Quiz").type("meeting_duration_input", "20").click("meeting_save_button");
        assertEquals(null, error(run, "meeting_name_layout"));
        assertEquals("Please Select Meeting Date & Time", error(run, "meeting_start_layout"));
        // Eleven digits exceed the int maximum of 2147483647, and the form reports it as a missing
        // duration rather than sending it.
        run.type("meeting_duration_input", "99999999999").click("meeting_save_button");
        assertEquals(AddMeetingActivity.class, run.current().getClass());
        assertEquals("Please Input Meeting Duration (in Minutes)", error(run, "meeting_duration_layout"));
    }

    /**
     * Counts calls so each run of the multi-user test creates new usernames, names and phone
     * numbers.
     */
    private static int accounts;

    /** Hands the files the user picks to the screen that opened the system's multi-file picker. */
    static void pickFiles(ProgramRun run, android.net.Uri... files) {
        org.robolectric.shadows.ShadowActivity screen = shadowOf(run.current());
        // The picker result carries every file as one ClipData item; files must hold at least one
        // uri because the first one creates the clip.
        android.content.ClipData picked = android.content.ClipData.newRawUri(null, files[0]);
        for (int i = 1; i < files.length; i++) picked.addItem(new android.content.ClipData.Item(files[i]));
        android.content.Intent result = new android.content.Intent();
        result.setClipData(picked);
        // Answers the screen's latest startActivityForResult, so the screen must have opened its
        // picker just before; each call consumes that request.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, result);
        run.settle();
    }

    static java.util.List<String> rowTexts(ProgramRun run, String listId, String textId) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        // Reads the given text view from each row in adapter order, scrolling through row as
        // needed.
        for (int i = 0; i < list(run, listId).getAdapter().getItemCount(); i++) texts.add(text(row(run, listId, i), textId));
        return texts;
    }

    /**
     * Job 31: a new teacher invites a contact and a chat group (each member) and attaches two files
     * (a third picked at once is one too many); job 32: the host then removes one file.
     */
    @Test
    public void meetingWithInviteesAndFilesThenAFileRemoved() {
        // The counter is incremented before use, so the first run gets suffix 1 and its accounts
        // are named like host1 and pupil1.
        int n = ++accounts;
        String host = "host" + n, pupil = "pupil" + n, member = "member" + n;
        stub.backend.Store store = ProgramRun.backend().store;
        store.addTeacher(host, "pass1234", "93100000" + (10 + n));
        store.addStudent(pupil, "pass1234", "93200000" + (10 + n), "ACTIVE");
        store.addStudent(member, "pass1234", "93300000" + (10 + n), "ACTIVE");
        // The pupil is a direct contact of the host and the member belongs to the host's group, so
        // the participants screen offers both entries by name.
        store.addContacts(host, pupil);
        store.addGroup(host, "Robotics Club " + n, false, member);
        ProgramRun run = meetingsTab(host, "pass1234");
        run.click("meeting_add_button");
        run.type("meeting_name_input", "Robotics Kickoff");
        run.click("meeting_start_input");
        pickTodayAt(run, 23, 45);
        run.click("meeting_participants_button");
        // Rows are found by their shown text, which joins "Test " with the username.
        run.tapRow("Test " + pupil);
        run.tapRow("Robotics Club " + n);
        run.clickForResult("participants_done");
        // Two entries remain on the form, the contact and the group, even though the group stands
        // for its members.
        assertEquals(2, list(run, "meeting_contacts_recycler").getAdapter().getItemCount());
        run.click("meeting_attach_layout");
        pickFiles(run, MessagesTest.pickedFile("agenda.pdf", 2048), MessagesTest.pickedFile("rules.pdf", 1024), MessagesTest.pickedFile("extra.pdf", 1024));
        // Three files are offered at once; the form keeps the first two and warns about the limit.
        assertEquals("You can select maximum of 2 file(s).", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list(run, "meeting_local_files_recycler").getAdapter().getItemCount());
        run.screenshot();
        run.click("meeting_save_button");
        assertEquals("Event Created Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, run.current().getClass());

        ProgramRun details = details(host, "pass1234", "Robotics Kickoff");
        // The details list the group's member by name, so the group was expanded into its members
        // when the meeting was saved.
        assertTrue(details.texts().toString(), details.texts().containsAll(java.util.List.of("Test " + pupil, "Test " + member)));
        assertEquals(java.util.List.of("agenda.pdf", "rules.pdf"), rowTexts(details, "meeting_files_list", "name_text"));
        details.screenshot();
        // An invitee downloads a file by its picture.
        ProgramRun invited = details(pupil, "pass1234", "Robotics Kickoff");
        View agenda = row(invited, "meeting_files_list", 0);
        // Tapping the row's image downloads the file; the check looks for a name ending in
        // agenda.pdf in the app's events media folder.
        agenda.findViewById(agenda.getResources().getIdentifier("image", "id", agenda.getContext().getPackageName())).performClick();
        invited.settle();
        String[] downloaded = new java.io.File(app.ui.MediaFiles.getMediaDir() + app.ui.MediaFiles.eventsFolder).list((dir, name) -> name.endsWith("agenda.pdf"));
        assertTrue(downloaded != null && downloaded.length == 1);
        details = details(host, "pass1234", "Robotics Kickoff");
        // Removes the first file from the details screen's own list, leaving only the second.
        removeFile(details, "meeting_files_list");
        assertEquals(java.util.List.of("rules.pdf"), rowTexts(details, "meeting_files_list", "name_text"));
        // The host's form (the add-invitee button opens it) removes a file too.
        details.click("meeting_add_invitee_button");
        assertEquals(AddMeetingActivity.class, details.current().getClass());
        removeFile(details, "meeting_files_recycler");
        assertEquals(0, list(details, "meeting_files_recycler").getAdapter().getItemCount());
        // A fresh details screen confirms that the removal reached the server.
        assertTrue(details(host, "pass1234", "Robotics Kickoff").texts().contains("No Files Attached"));
    }

    static void removeFile(ProgramRun run, String listId) {
        View file = row(run, listId, 0);
        // The remove control is the row's action_icon; the first row is always the one removed.
        file.findViewById(file.getResources().getIdentifier("action_icon", "id", file.getContext().getPackageName())).performClick();
        run.settle();
    }

    /** The meeting's details screen as the meeting card opens it, for this user. */
    static ProgramRun details(String username, String password, String meetingName) {
        ProgramRun run = meetingsTab(username, password);
        RecyclerView meetings = list(run, "day_meeting_list");
        // Opens the first card whose title matches, reading rows through row so cards beyond the
        // screen are found.
        for (int i = 0; i < meetings.getAdapter().getItemCount(); i++) {
            View card = row(run, "day_meeting_list", i);
            if (meetingName.equals(text(card, "title_view"))) {
                card.performClick();
                run.settle();
                assertEquals(MeetingDetailsActivity.class, run.current().getClass());
                return run;
            }
        }
        throw new AssertionError("no meeting " + meetingName + " today");
    }

    /** Job 32: an invitee accepts, then declines; the host sees the answers on the invitee list. */
    @Test
    public void inviteeAcceptsThenDeclines() {
        // Starts two hours ahead, and the clamp in schedule keeps it on today, so it is listed but
        // not startable; both students are invited, so the invitee list has two rows.
        schedule("teacher2", "MEETING", "Sports Day Briefing", 120, 30, "student1", "student2");
        ProgramRun run = details("student1", "stud1234", "Sports Day Briefing");
        assertEquals("Tom Tutor invited you to join this event.", text(run, "meeting_invite_text"));
        assertEquals(2, list(run, "meeting_invitees_list").getAdapter().getItemCount());
        run.screenshot();
        run.click("meeting_accept_button");
        assertEquals("Event Accepted Successfully.", ShadowToast.getTextOfLatestToast());
        // Once accepted, the accept button is hidden; declining afterwards shows it again, so an
        // answer can be changed both ways.
        assertEquals(View.GONE, run.view("meeting_accept_button").getVisibility());
        run.click("meeting_decline_button");
        assertEquals("Event Rejected Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, run.view("meeting_accept_button").getVisibility());
    }

    /** Job 32: the host duplicates the meeting at another time, then deletes the original. */
    @Test
    public void hostDuplicatesThenDeletesTheMeeting() {
        schedule("teacher1", "MEETING", "Lab Safety", 90, 45, "student2");
        ProgramRun run = details("teacher1", "teach123", "Lab Safety");
        // The host has no response buttons on their own meeting.
        assertEquals(View.GONE, run.view("meeting_response_layout").getVisibility());
        MeetingDetailsActivity screen = (MeetingDetailsActivity) run.current();
        // The menu is driven through the shadow, since the test does not open the overflow menu.
        shadowOf(screen).clickMenuItem(R.id.meeting_duplicate_item);
        run.settle();
        confirm(run);
        // Duplicating asks for a yes first, then for the new date and time through the same
        // pickers as the form.
        pickTodayAt(run, 23, 55);
        assertEquals("Duplicate Meeting Created Successfully.", ShadowToast.getTextOfLatestToast());

        shadowOf(screen).clickMenuItem(R.id.meeting_delete_item);
        run.settle();
        confirm(run);
        assertEquals("Meeting Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, run.current().getClass());
        // After the original is deleted only its copy should be left on today's list, so exactly
        // one card has the title.
        int copies = 0;
        RecyclerView meetings = list(run, "day_meeting_list");
        for (int i = 0; i < meetings.getAdapter().getItemCount(); i++) {
            copies += "Lab Safety".equals(text(row(run, "day_meeting_list", i), "title_view")) ? 1 : 0;
        }
        assertEquals(1, copies);
    }

    /** Presses the confirming button of the app's yes/no dialog (AppUtils.showInputDialog). */
    static void confirm(ProgramRun run) {
        // Takes the most recent dialog shown, so it must be called right after the app shows the
        // confirmation.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positiveButton).performClick();
        run.settle();
    }

    /** Job 33: the reminder time is saved and shown selected when the screen opens again. */
    @Test
    public void reminderTimeIsSavedAndShownAgain() {
        ProgramRun run = meetingsTab("student1", "stud1234");
        shadowOf(run.current()).clickMenuItem(R.id.meeting_settings_item);
        run.settle();
        assertEquals(UserPreferencesActivity.class, run.current().getClass());
        Spinner minutes = (Spinner) run.view("reminder_spinner");
        // A new user's default is 5 minutes, matching the 5 used as fallback when the preference
        // is read.
        assertEquals("5 Mins", minutes.getSelectedItem().toString());
        assertEquals(15, minutes.getCount());
        run.screenshot();
        // Position 11 of the 15 entries is expected to save 15 minutes under the preference key
        // meeting_remainder.
        minutes.setSelection(11);
        run.settle();
        assertEquals(15, SessionManager.createPreferences(run.current()).sharedPreferences.getInt("meeting_remainder", 5));
        assertEquals("15 Mins", ((Spinner) run.view("reminder_spinner")).getSelectedItem().toString());
        // Going back and opening the screen again rebuilds the spinner, so the selection shown
        // comes from the saved value.
        run.back();
        shadowOf(run.current()).clickMenuItem(R.id.meeting_settings_item);
        run.settle();
        assertEquals("15 Mins", ((Spinner) run.view("reminder_spinner")).getSelectedItem().toString());
    }

    /** Picking the list's header (not a number of minutes) saves nothing. */
    @Test
    public void reminderHeaderIsNotSaved() {
        ProgramRun run = meetingsTab("student1", "stud1234");
        shadowOf(run.current()).clickMenuItem(R.id.meeting_settings_item);
        run.settle();
        Spinner minutes = (Spinner) run.view("reminder_spinner");
        // Position 3 is expected to save 3 minutes first, giving a value other than the default to
        // check against.
        minutes.setSelection(3);
        run.settle();
        // Looks the spinner up again after settling instead of reusing the earlier reference.
        minutes = (Spinner) run.view("reminder_spinner");
        minutes.setSelection(0);
        run.settle();
        // Selecting position 0, the header, leaves the saved 3 unchanged and the spinner still
        // shows 3 Mins.
        assertEquals(3, SessionManager.createPreferences(run.current()).sharedPreferences.getInt("meeting_remainder", 5));
        assertEquals("3 Mins", ((Spinner) run.view("reminder_spinner")).getSelectedItem().toString());
    }

    /** The calendar tab, opened as meetingsTab opens its tab. */
    static ProgramRun calendarTab(String username, String password) {
        return ProgramRun.openAs(username, password, MainActivity.class).click("nav_calendar");
    }

    /**
     * Job 30: the month calendar with its holidays; the arrows step by a month, a tapped day is the
     * day the meetings tab shows, and the holidays icon opens the holidays list.
     */
    @Test
    public void monthCalendarStepsMonthsAndOpensTheDayAndHolidays() {
        ProgramRun run = calendarTab("student1", "stud1234");
        DateTimeFormatter month = DateTimeFormatter.ofPattern("MMMM yyyy");
        LocalDate today = LocalDate.now();
        assertEquals(today.format(month), text(run, "fourth_text_05cb"));
        int cells = list(run, "list_view_00ca").getAdapter().getItemCount();
        // A month grid covers four to six whole weeks of seven days, so 28 to 42 cells.
        assertTrue(cells >= 28 && cells <= 42);
        run.screenshot();
        // The stub school's holidays are those of this year (Store.java).
        LocalDate august = today.withMonth(8);
        // Steps one month at a time toward August: from month 11 it goes back three times, from
        // month 3 forward five times; the loop tracks the shown month itself instead of reading
        // the header.
        for (LocalDate shown = today; shown.getMonthValue() != 8; ) {
            run.click(shown.getMonthValue() > 8 ? "third_icon" : "second_icon_029c");
            shown = shown.getMonthValue() > 8 ? shown.minusMonths(1) : shown.plusMonths(1);
        }
        // Each step starts a load, and an earlier month's answer may arrive after a later one, so
        // the test waits for August's data before reading the holiday text.
        monthLoaded(run, august);
        assertEquals(august.format(month), text(run, "fourth_text_05cb"));
        assertTrue(text(run, "i3_05e4"), text(run, "i3_05e4").contains("Independence Day, 15 Aug"));
        run.click("third_icon");
        monthLoaded(run, august.minusMonths(1));
        assertEquals(august.minusMonths(1).format(month), text(run, "fourth_text_05cb"));
        // The month before August shows "-" in this field, where August showed its holiday.
        assertEquals("-", text(run, "i3_05e4"));
        run.screenshot();

        run.click("fourth_icon");
        assertEquals(HolidaysListActivity.class, run.current().getClass());
    }

    /** A day tapped on the month calendar is the day the meetings tab then lists. */
    @Test
    public void dayTappedOnTheCalendarIsTheMeetingsTabsDay() {
        ProgramRun run = calendarTab("student1", "stud1234");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // When tomorrow is the first of the month it is not in the current month's grid, so the
        // calendar moves ahead one month first.
        if (tomorrow.getDayOfMonth() == 1) {
            run.click("second_icon_029c");
        }
        RecyclerView grid = list(run, "list_view_00ca");
        int position = -1;
        for (int i = 0; i < grid.getAdapter().getItemCount() && position < 0; i++) {
            // Builds each cell's view holder so its date can be read from the holder; the search
            // stops at the first cell holding tomorrow.
            row(run, "list_view_00ca", i);
            if (tomorrow.equals(((MediaItemHolder) grid.findViewHolderForAdapterPosition(i)).date)) {
                position = i;
            }
        }
        row(run, "list_view_00ca", position).performClick();
        // After the tap the meetings tab should list tomorrow's meetings, not today's.
        run.settle().click("nav_meetings");
        assertTrue(titles(run).contains("Science Live Lecture") && !titles(run).contains("Maths Class"));
    }

    /** Waits until the calendar's answer for this month has come (an earlier month's may come late). */
    static void monthLoaded(ProgramRun run, LocalDate month) {
        CalendarViewFragment calendar = (CalendarViewFragment) ((FragmentActivity) run.current()).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main).getChildFragmentManager().getPrimaryNavigationFragment();
        for (int i = 0; i < 20; i++) {
            boolean loaded = false;
            for (Object day : calendar.items) {
                // Checks for the month's 15th by comparing a date prefix: the ISO year and month,
                // the first seven characters, followed by "-15".
                loaded |= ((com.app.iblib.model.ModelCalendarNew) day).getDate().startsWith(month.toString().substring(0, 7) + "-15");
            }
            if (loaded) {
                return;
            }
            // Settles between checks and gives up after 20 attempts with an error naming the
            // month.
            run.settle();
        }
        throw new AssertionError("no calendar for " + month);
    }
}
