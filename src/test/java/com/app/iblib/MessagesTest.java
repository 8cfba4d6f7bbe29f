/*
 * Robolectric tests that drive the app's messaging and contact screens against the stub backend:
 * chats, the conversation list, sharing from other apps, groups, contact requests, search, and
 * media attachments. Each test first seeds accounts, contacts, requests, groups or messages
 * through StubServer.current().store. It then opens screens as a given user with ProgramRun, taps
 * and types, and checks views, toasts, dialogs and the store. Many tests open a second ProgramRun
 * as the other user to confirm that a change reached the server. The static counter accounts is
 * shared by all tests and is bumped before each seeded name is built, so generated names never
 * repeat within one run.
 */
package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.AddParticipantsActivity;
import com.app.iblib.activity.ContactRequestsActivity;
import com.app.iblib.activity.LocalContactActivity;
import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.activity.MessageDetailsActivity;
import com.app.iblib.activity.MessageEditDetailsActivity;
import com.app.iblib.activity.MessageFileSharingActivity;
import com.app.iblib.activity.SearchActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Messages and contacts (jobs 20 to 28) against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessagesTest {
    /**
     * Shared by every test in the class and never reset; each seeding step increments it before
     * use, so its value at any point depends on how many accounts earlier tests made.
     */
    private static int accounts;

    /**
     * Runs before each test, so every test, including those that seed data directly, works against
     * the backend that ProgramRun.backend() sets up and that StubServer.current() returns later.
     */
    @Before
    public void startBackend() {
        ProgramRun.backend();
    }

    /** Two new accounts that are each other's contacts, so a test may change what they share. */
    private static String[] newContacts() {
        // Bumps the counter before building names, so if accounts was 3 this call makes chat4a and
        // chat4b.
        accounts++;
        String a = "chat" + accounts + "a", b = "chat" + accounts + "b";
        // The phone number is the prefix followed by 10 + accounts: with accounts = 4 the suffix
        // is 14, giving 9100000014 for a and 9200000014 for b, which differ only by the 91 and 92
        // prefix.
        StubServer.current().store.addStudent(a, "pass1234", "91000000" + (10 + accounts), "ACTIVE");
        StubServer.current().store.addStudent(b, "pass1234", "92000000" + (10 + accounts), "ACTIVE");
        // Linking the two as contacts is what lets a test open the contacts hub as pair[0] and tap
        // the row "Test " + pair[1] straight away.
        StubServer.current().store.addContacts(a, b);
        return new String[] {a, b};
    }

    /** A file another app offers through the share sheet, as a content Uri its provider serves. */
    private static Uri sharedFile(String name) {
        // Files go into an other-app folder under the app's own files directory; mkdirs returns
        // false when the folder already exists, and that result is ignored.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "other-app");
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A short fixed body, encoded with the platform default charset by getBytes(); the
            // file only has to exist and be non-empty for the share flow.
            out.write("%PDF-1.4 chapter 1 notes".getBytes());
        } catch (IOException e) {
            // An I/O failure aborts the test as an unchecked exception, because none of the
            // callers declare IOException.
            throw new IllegalStateException(e);
        }
        // Turns the file into a content Uri under the authority com.app.iblib.provider;
        // FileProvider throws IllegalArgumentException if that provider's configured paths do not
        // cover this folder.
        return androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.app.iblib.provider", file);
    }

    /** A file of this many bytes that another app's picker returns, as a content Uri its provider serves. */
    static Uri pickedFile(String name, int bytes) {
        // Uses the same other-app folder as sharedFile and photoFile, so reusing a name overwrites
        // the earlier file.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "other-app");
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // new byte[bytes] is zero-filled, so the file's length equals bytes exactly, which is
            // the only property callers vary: 3 * 1024 * 1024 = 3145728 bytes to exceed the chat's
            // 2.0 MB limit, and 4096 or 2048 bytes to stay under it.
            out.write(new byte[bytes]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.app.iblib.provider", file);
    }

    /** Hands the file the user picks to the screen that opened the system file picker. */
    private static void pick(ProgramRun run, Uri uri) {
        // The current activity must be the screen that started the picker, because the for-result
        // request is read from that activity's shadow.
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(run.current());
        // Takes the next recorded for-result start from the screen, so any earlier unconsumed
        // for-result start would be returned here instead of the picker.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = screen.getNextStartedActivityForResult();
        // Fails at once unless the request was an ACTION_GET_CONTENT picker, so a change in the
        // attach flow shows up here rather than later as a missing attachment.
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // Delivers RESULT_OK with the Uri as the result data, matched to the request's own intent,
        // just as the real picker's result reaches onActivityResult.
        screen.receiveResult(request.intent, android.app.Activity.RESULT_OK, new Intent().setData(uri));
        // Lets the screen handle the result (for example the size check or the attachment bar)
        // before the caller asserts on it.
        run.settle();
    }

    /** pair[0] sends pair[1] a small file picked from the chat's attach panel; the upload succeeds. */
    private static void sendPickedFile(String[] pair, String name) {
        // Opens the contacts hub as the sender; the pair must already be contacts, as newContacts
        // makes them, or the next row tap finds nothing.
        ProgramRun run = ProgramRun.openAs(pair[0], "pass1234", LocalContactActivity.class);
        run.tapRow("Test " + pair[1]);
        run.click("chat_attach");
        run.click("document_option");
        // 4096 bytes is far below the 2.0 MB limit checked in
        // chatSendsAPickedDocumentAndRefusesATooBigOne, so the file is attached rather than
        // refused.
        pick(run, pickedFile(name, 4096));
        run.click("chat_send");
        // Only the end of the text is matched, so any prefix before File Upload Success passes;
        // the toast text is also the assertion message, so a failure shows what actually appeared.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("File Upload Success"));
    }

    /** A small picture saved by another app (the camera, the cropper), as a content Uri its provider serves. */
    private static Uri photoFile(String name) {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "other-app");
        folder.mkdirs();
        File file = new File(folder, name);
        // 64 by 48 pixels, the same size as the crop rectangles the tests pass back with the
        // cropper's result.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Bitmap.compress ignores the quality value 100 for this format.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.app.iblib.provider", file);
    }

    /** The Messages tab, as the user opens it from the main screen's bottom navigation. */
    private static ProgramRun messagesTab(String user, String password) {
        // click returns the run, so the Messages tab run can be built and returned in one chained
        // expression.
        return ProgramRun.openAs(user, password, com.app.iblib.activity.MainActivity.class).click("nav_messages");
    }

    /**
     * Counts a list's rows through its adapter and returns -1 when no adapter is set, so a list
     * that was never filled differs from an empty one (0).
     */
    private static int rows(ProgramRun run, String listId) {
        RecyclerView list = (RecyclerView) run.view(listId);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The texts of the dialog shown last (a confirm dialog is a window of its own). */
    private static java.util.List<String> dialogTexts() {
        // Walks the latest dialog's view tree breadth first through a queue, collecting each
        // visible TextView's non-empty text in visiting order.
        java.util.List<String> texts = new java.util.ArrayList<>();
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        // Starts at the dialog window's decor view, because the confirm dialog does not sit in the
        // activity's own view hierarchy that run.texts() would read.
        views.add(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            // A view that is not VISIBLE is skipped along with its whole subtree, because its
            // children are never queued.
            if (view.getVisibility() != View.VISIBLE) continue;
            // Buttons extend TextView, so their labels also land in the list next to the dialog's
            // message.
            if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0)
                texts.add(((android.widget.TextView) view).getText().toString());
            if (view instanceof android.view.ViewGroup)
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) views.add(((android.view.ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    /** Taps a view (by id name) of the list row that shows this name, as the user taps a row's icon. */
    private static void tapInRow(ProgramRun run, String listId, String name, String idName) {
        // Expects a RecyclerView; the cast fails for any other kind of view.
        RecyclerView list = (RecyclerView) run.view(listId);
        // Row names are found through the request_name id, so this helper fits only lists whose
        // rows have that view, as the request lists do.
        int nameId = list.getResources().getIdentifier("request_name", "id", list.getContext().getPackageName());
        int target = list.getResources().getIdentifier(idName, "id", list.getContext().getPackageName());
        // Only rows currently attached as children are searched, so a row scrolled off screen is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((android.widget.TextView) row.findViewById(nameId)).getText())) {
                // Clicks the target in the first matching row by child index and returns at once,
                // so with duplicate names only the topmost attached row is used.
                row.findViewById(target).performClick();
                run.settle();
                return;
            }
        }
        // No match fails the test and lists the run's visible texts to show what the list held
        // instead.
        throw new AssertionError("no row " + name + " in " + run.texts());
    }

    /**
     * Reads the support action bar's subtitle from the current screen; the cast requires that
     * screen to be an AppCompatActivity.
     */
    private static CharSequence subtitle(ProgramRun run) {
        return ((AppCompatActivity) run.current()).getSupportActionBar().getSubtitle();
    }

    /** Job 22: the contacts hub lists my contacts, counts the requests waiting, and opens a chat. */
    @Test
    public void contactsHubListsContactsAndOpensAChat() {
        // Uses the seeded account student1 rather than fresh ones, so the expected counts and
        // names below come from the stub's seed data.
        ProgramRun run = ProgramRun.openAs("student1", "stud1234", LocalContactActivity.class);
        run.screenshot();
        assertEquals(2, rows(run, "contacts_list"));
        // String.valueOf turns a null subtitle into "null", so a missing subtitle fails as a
        // readable mismatch rather than a NullPointerException.
        assertEquals("2 Contacts", String.valueOf(subtitle(run)));
        // Each contact is shown with a relation label in parentheses, and all four texts must
        // appear somewhere on screen.
        assertTrue(run.texts().containsAll(java.util.List.of("Tara Teacher", "(Teacher)", "Sia Scholar", "(Friend)")));
        run.tapRow("Sia Scholar");
        assertEquals(MessageChatActivity.class, run.current().getClass());
    }

    /** Job 21: a text sent in a chat is listed for the other user, and its sender can delete it. */
    @Test
    public void chatSendsTextThatTheOtherUserSeesAndDeletesIt() {
        // A fresh pair has no chat history, which lets the checks below start from an empty list.
        String[] pair = newContacts();
        ProgramRun run = ProgramRun.openAs(pair[0], "pass1234", LocalContactActivity.class);
        run.tapRow("Test " + pair[1]);
        assertEquals(MessageChatActivity.class, run.current().getClass());
        assertEquals(0, rows(run, "chat_list"));
        // Input made only of spaces is sent and the list stays at 0 rows, showing that blank text
        // is not posted.
        run.type("chat_input", "   ");
        run.click("chat_send");
        assertEquals(0, rows(run, "chat_list"));
        run.type("chat_input", "Hello from " + pair[0]);
        run.click("chat_send");
        run.screenshot();
        // The sender sees the new message in their own list straight after sending.
        assertEquals(1, rows(run, "chat_list"));

        // A separate run as the receiver loads the chat again, confirming the message went through
        // the backend rather than only into the sender's screen.
        ProgramRun other = ProgramRun.openAs(pair[1], "pass1234", LocalContactActivity.class);
        other.tapRow("Test " + pair[0]);
        assertTrue(other.texts().toString(), other.texts().contains("Hello from " + pair[0]));

        // A fresh run as the sender, so the long press acts on the message as loaded from the
        // server.
        ProgramRun again = ProgramRun.openAs(pair[0], "pass1234", LocalContactActivity.class);
        again.tapRow("Test " + pair[1]);
        again.holdRow("Hello from " + pair[0]);
        assertNotNull(((MessageChatActivity) again.current()).actionMode);
        // actionMode is read straight from the activity's field, so this test depends on that
        // field being reachable from this package; its title counts the selected rows.
        assertEquals("1 Selected", String.valueOf(((MessageChatActivity) again.current()).actionMode.getTitle()));
        again.screenshot();
        again.click("action_chat_delete");
        // A deleted message stays as a row with placeholder text instead of vanishing, and the
        // same placeholder reaches the receiver below.
        assertTrue(again.texts().toString(), again.texts().contains("This message has been deleted."));
        ProgramRun reader = ProgramRun.openAs(pair[1], "pass1234", LocalContactActivity.class);
        reader.tapRow("Test " + pair[0]);
        assertTrue(reader.texts().toString(), reader.texts().contains("This message has been deleted."));
    }

    /** Job 20: the conversations, newest first, and a new one listed when MESSAGE_RECEIVED arrives. */
    @Test
    public void conversationsListedAndRefreshedWhenAMessageArrives() {
        ProgramRun run = messagesTab("student1", "stud1234");
        run.screenshot();
        // student1's seed data hold two conversations, a class group and a teacher chat, with
        // texts including Yesterday as a date label.
        assertEquals(2, rows(run, "messageRecyclerView"));
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Grade 6-A Class", "Homework: chapter 1 exercises.", "Tara Teacher", "Yesterday")));

        String[] pair = newContacts();
        ProgramRun other = messagesTab(pair[0], "pass1234");
        // A fresh user starts with no conversations.
        assertEquals(0, rows(other, "messageRecyclerView"));
        // The message is written to the store only; the open list does not show it until something
        // prompts a reload.
        StubServer.current().store.addMessage(pair[1], pair[0], "Are you coming today?");
        // What the push service does when a chat message arrives for this user.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("MESSAGE_RECEIVED"));
        // Lets the broadcast's receiver reload the list so the new conversation is counted.
        other.settle();
        assertEquals(1, rows(other, "messageRecyclerView"));
        assertTrue(other.texts().toString(), other.texts().contains("Are you coming today?"));
        // Tapping the conversation's latest text opens that chat.
        other.tapRow("Are you coming today?");
        assertEquals(MessageChatActivity.class, other.current().getClass());
    }

    /** Job 28: a file shared from another app is sent into one of the user's chats. */
    @Test
    public void fileSharedFromAnotherAppIsSentIntoAChat() {
        String[] pair = newContacts();
        // An existing conversation gives the share screen a row to tap, labelled by its latest
        // text.
        StubServer.current().store.addMessage(pair[1], pair[0], "Send me the notes, please");
        ProgramRun run = messagesTab(pair[0], "pass1234");
        // ACTION_SEND with a PDF type and the file in EXTRA_STREAM, the shape a share sheet
        // delivers.
        Intent share = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, sharedFile("notes.pdf"));
        // Started from the current screen; the intent is resolved to the app's share screen, which
        // the check below confirms.
        run.current().startActivity(share);
        run.settle();
        assertEquals(MessageFileSharingActivity.class, run.current().getClass());
        run.screenshot();
        // The share screen shows the shared file's name before any chat is chosen.
        assertTrue(run.texts().toString(), run.texts().contains("notes.pdf"));
        // A row's picture opens the contact's picture full screen.
        ((RecyclerView) run.view("share_conversations")).getChildAt(0).findViewById(com.app.iblib.R.id.conversation_avatar).performClick();
        // The full-screen picture is checked through the application's started-activity record,
        // not through run.current().
        assertEquals(com.app.iblib.activity.FullScreenImageActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Tapping the conversation opens its chat with the shared file already attached.
        run.tapRow("Send me the notes, please");
        assertEquals(MessageChatActivity.class, run.current().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("notes.pdf"));
        run.click("chat_send");
        run.screenshot();
        // The send uploads the file, reported by a toast ending in File Upload Success.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("File Upload Success"));
        // Back in the chat from the contact's details, the sent file is not attached again.
        run.click("toolbar_info_view").back();
        // The attachment bar is GONE, so the shared file is not pending again after returning from
        // the contact's details.
        assertEquals(View.GONE, run.view("attachment_view").getVisibility());

        ProgramRun other = ProgramRun.openAs(pair[1], "pass1234", LocalContactActivity.class);
        other.tapRow("Test " + pair[0]);
        other.screenshot();
        // The receiver sees the file name in the chat, so the upload reached the store.
        assertTrue(other.texts().toString(), other.texts().contains("notes.pdf"));
    }

    /** Job 28's check: sharing without a session asks for a login first. */
    @Test
    public void sharingWithoutASessionAsksToLogIn() {
        // Sets up the backend again after @Before did, then resets the session before
        // ProgramRun.start(); the test expects that no user is signed in afterwards.
        ProgramRun.backend();
        ProgramRun.resetSession(false);
        ProgramRun run = ProgramRun.start();
        Intent share = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, sharedFile("notes.pdf"));
        run.current().startActivity(share);
        run.settle();
        // Only the toast text is checked; no screen class is asserted.
        assertEquals("Please login, then try again.", ShadowToast.getTextOfLatestToast());
    }

    /** Job 26: a new group needs a name and participants; it is created and its chat opens. */
    @Test
    public void newGroupWithParticipantsIsCreatedAndItsChatOpens() {
        String[] pair = newContacts();
        // Pre-increments the counter, so if newContacts made chat5a and chat5b, this account is
        // chat6c.
        String third = "chat" + (++accounts) + "c";
        StubServer.current().store.addStudent(third, "pass1234", "93000000" + (10 + accounts), "ACTIVE");
        // Only pair[0] is linked to the third account; pair[1] and the third are not contacts of
        // each other.
        StubServer.current().store.addContacts(pair[0], third);
        ProgramRun run = ProgramRun.openAs(pair[0], "pass1234", LocalContactActivity.class);
        run.tapRow("New Group");
        assertEquals(MessageEditDetailsActivity.class, run.current().getClass());
        // Photo and hide option act on a saved group only.
        assertEquals(View.GONE, run.view("group_allow_hide").getVisibility());
        assertEquals(View.GONE, run.view("group_photo_edit").getVisibility());
        // Validation runs name first, then participants, each failure shown as a toast while the
        // screen stays open.
        run.click("group_save");
        assertEquals("Group Name Cannot Be Empty", ShadowToast.getTextOfLatestToast());
        run.type("group_name_input", "Science Club");
        run.click("group_save");
        assertEquals("Please Add Participants.", ShadowToast.getTextOfLatestToast());

        run.click("group_add_participants");
        assertEquals(AddParticipantsActivity.class, run.current().getClass());
        // pair[0] has exactly two contacts here, pair[1] and the third, so both are offered.
        assertEquals(2, rows(run, "participants_contacts"));
        run.tapRow("Test " + pair[1]);
        run.tapRow("Test " + third);
        // Each tapped contact moves into the selected list, giving two chosen participants.
        assertEquals(2, rows(run, "participants_selected"));
        run.screenshot();
        // clickForResult is used because the picker hands its selection back to the edit screen as
        // a result.
        run.clickForResult("participants_done");
        assertEquals(MessageEditDetailsActivity.class, run.current().getClass());
        assertEquals(2, rows(run, "group_members"));
        // The count label reads the two participants picked above.
        assertEquals("Participants : 2", run.text("group_participants_count"));
        run.screenshot();
        run.click("group_save");
        // Saving with a name and participants creates the group, then opens its chat.
        assertEquals("Group Created Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(MessageChatActivity.class, run.current().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("Science Club"));

        // The third account, which had no chats, now has exactly one conversation: the new group.
        ProgramRun member = messagesTab(third, "pass1234");
        member.screenshot();
        assertEquals(1, rows(member, "messageRecyclerView"));
    }

    /** Job 24: a person found by search; their request accepted, the relation set, then blocked. */
    @Test
    public void personsRequestAcceptedRelationSetThenBlocked() {
        String[] pair = newContacts();
        // asker is not a contact; the store only holds a pending request from asker to pair[0].
        String asker = "chat" + (++accounts) + "c";
        StubServer.current().store.addStudent(asker, "pass1234", "93000000" + (10 + accounts), "ACTIVE");
        StubServer.current().store.addRequest(asker, pair[0]);
        ProgramRun run = ProgramRun.openAs(pair[0], "pass1234", SearchActivity.class);
        run.type("search_query", asker);
        ((SearchActivity) run.current()).performSearch(false);
        // performSearch(false) is called directly on the activity above, and settle lets the
        // server's results fill the list.
        run.settle();
        run.tapRow("Test " + asker);
        assertEquals(MessageDetailsActivity.class, run.current().getClass());
        run.screenshot();
        // A pending incoming request shows Accept and Reject in the two action buttons, with no
        // relation picker yet.
        assertEquals("Accept", run.text("contact_accept"));
        assertEquals("Reject", run.text("contact_decline"));
        assertEquals(View.GONE, run.view("contact_relation").getVisibility());

        run.click("contact_accept");
        // The confirm dialog names the person by first name only; its text must match exactly.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Are You Sure? You Want To Accept Test?"));
        run.dialogClick("positiveButton");
        // Accepted: the relation can be set now (the same page keeps the buttons' request labels).
        assertEquals(View.VISIBLE, run.view("contact_relation").getVisibility());
        assertEquals(View.GONE, run.view("contact_remove").getVisibility());
        ((android.widget.Spinner) run.view("contact_relation")).setSelection(3);
        // Picks index 3 of the relation spinner; the hub below shows (Guardian) for this contact,
        // the label that entry produces.
        run.settle();
        run.screenshot();
        // A fresh hub run reads the relation back from the server.
        ProgramRun hub = ProgramRun.openAs(pair[0], "pass1234", LocalContactActivity.class);
        assertTrue(hub.texts().toString(), hub.texts().containsAll(java.util.List.of("Test " + asker, "(Guardian)")));

        // An already linked contact shows Remove and Block in the same two buttons that read
        // Accept and Reject for a request.
        ProgramRun page = ProgramRun.openAs(pair[0], "pass1234", LocalContactActivity.class);
        page.tapRow("Test " + pair[1]);
        page.click("toolbar_info_view");
        assertEquals(MessageDetailsActivity.class, page.current().getClass());
        assertEquals("Remove", page.text("contact_accept"));
        assertEquals("Block", page.text("contact_decline"));
        page.click("contact_decline");
        // Blocking asks for confirmation first, naming the contact by first name.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Are You Sure? You Want To Block Test?"));
        page.dialogClick("positiveButton");
        // Once blocked, contact_remove reads Unblock and the Remove button is hidden.
        assertEquals("Unblock", page.text("contact_remove"));
        assertEquals(View.GONE, page.view("contact_accept").getVisibility());
        page.screenshot();
    }

    /** Job 23: new people are searched on the server; short queries are refused on the device. */
    @Test
    public void searchFindsNewPeople() {
        ProgramRun run = ProgramRun.openAs("student1", "stud1234", SearchActivity.class);
        // Two characters is below the three-character minimum, so the device refuses the search
        // and puts an error on the input layout.
        run.type("search_query", "st");
        ((SearchActivity) run.current()).performSearch(false);
        run.settle();
        assertEquals("Minimum 3 Char(s) Required.", String.valueOf(((TextInputLayout) run.view("search_query_layout")).getError()));
        run.type("search_query", "Senior");
        ((SearchActivity) run.current()).performSearch(false);
        run.settle();
        run.screenshot();
        // Exactly one seeded person matches Senior.
        assertEquals(1, rows(run, "search_list"));
        assertTrue(run.texts().toString(), run.texts().contains("Sid Senior"));
        // Passes when no toast was shown or the last one does not start with Request Failed; the
        // count check comes first so the latest text is read only when a toast exists.
        assertFalse(ShadowToast.shownToastCount() > 0 && ShadowToast.getTextOfLatestToast().startsWith("Request Failed"));
    }

    /** Job 27: requests received are accepted or rejected after a confirmation, from the contacts hub. */
    @Test
    public void receivedRequestsAcceptedOrRejected() {
        // Three pre-incremented names: with accounts at 10 they are chat11r, chat12f and chat13s,
        // and the phone numbers below all use the final value, so their suffix is 10 + 13 = 23
        // with different prefixes.
        String me = "chat" + (++accounts) + "r", friend = "chat" + (++accounts) + "f", stranger = "chat" + (++accounts) + "s";
        StubServer.current().store.addStudent(me, "pass1234", "94000000" + (10 + accounts), "ACTIVE");
        StubServer.current().store.addStudent(friend, "pass1234", "95000000" + (10 + accounts), "ACTIVE");
        StubServer.current().store.addStudent(stranger, "pass1234", "96000000" + (10 + accounts), "ACTIVE");
        // Both requests point at me, so both appear on me's Received tab.
        StubServer.current().store.addRequest(friend, me);
        StubServer.current().store.addRequest(stranger, me);
        ProgramRun run = ProgramRun.openAs(me, "pass1234", LocalContactActivity.class);
        run.tapRow("Contact Requests");
        assertEquals(ContactRequestsActivity.class, run.current().getClass());
        run.screenshot();
        assertEquals(2, rows(run, "received_requests_list"));
        // The screen shows the Received and Sent tab titles, both requesters, and a relation
        // label.
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Received", "Sent", "Test " + friend, "Test " + stranger, "(Friend)")));

        // A confirmation dismissed changes nothing.
        tapInRow(run, "received_requests_list", "Test " + stranger, "request_reject");
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Are You Sure? You Want To Reject Test " + stranger + "'s Request?"));
        // The negative button dismisses the dialog, and the row count stays at 2.
        run.dialogClick("negativeButton");
        assertEquals(2, rows(run, "received_requests_list"));

        tapInRow(run, "received_requests_list", "Test " + friend, "request_accept");
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Are You Sure? You Want To Accept Test " + friend + "'s Request?"));
        run.dialogClick("positiveButton");
        // Confirming the accept shows a toast and removes that row from the received list.
        assertEquals("User Request Accepted Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(run, "received_requests_list"));

        tapInRow(run, "received_requests_list", "Test " + stranger, "request_reject");
        run.dialogClick("positiveButton");
        // Confirming the reject removes the last row, leaving the list empty.
        assertEquals("User Request Rejected Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(run, "received_requests_list"));
        run.screenshot();

        // A fresh hub run lists the accepted requester as a contact and not the rejected one.
        ProgramRun hub = ProgramRun.openAs(me, "pass1234", LocalContactActivity.class);
        assertTrue(hub.texts().toString(), hub.texts().contains("Test " + friend));
        assertFalse(hub.texts().toString(), hub.texts().contains("Test " + stranger));
    }

    /** Job 27: requests sent are listed on the Sent tab and revoked after a confirmation. */
    @Test
    public void sentRequestsListedAndRevoked() {
        // Same naming scheme as the received-requests test, with different suffix letters so the
        // two tests never share names.
        String me = "chat" + (++accounts) + "q", first = "chat" + (++accounts) + "p", second = "chat" + (++accounts) + "o";
        StubServer.current().store.addStudent(me, "pass1234", "94000000" + (10 + accounts), "ACTIVE");
        StubServer.current().store.addStudent(first, "pass1234", "95000000" + (10 + accounts), "ACTIVE");
        StubServer.current().store.addStudent(second, "pass1234", "96000000" + (10 + accounts), "ACTIVE");
        // me is the sender here, so both requests land on me's Sent tab rather than Received.
        StubServer.current().store.addRequest(me, first);
        StubServer.current().store.addRequest(me, second);
        ProgramRun run = ProgramRun.openAs(me, "pass1234", LocalContactActivity.class);
        run.tapRow("Contact Requests");
        ((com.google.android.material.tabs.TabLayout) run.view("tabs")).getTabAt(1).view.performClick();
        // The second tab is chosen by clicking its view, then settle lets the Sent list fill.
        run.settle();
        assertEquals(2, rows(run, "sent_requests_list"));
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Test " + first, "Test " + second)));
        run.screenshot();

        // A confirmation dismissed changes nothing.
        tapInRow(run, "sent_requests_list", "Test " + first, "request_reject");
        // Sent rows reuse the request_reject id for their revoke button, and the dialog names the
        // receiver in full.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Are You Sure? You Want To Revoke Request Sent to Test " + first + "?"));
        run.dialogClick("negativeButton");
        assertEquals(2, rows(run, "sent_requests_list"));

        tapInRow(run, "sent_requests_list", "Test " + first, "request_reject");
        run.dialogClick("positiveButton");
        // Confirming the revoke shows a toast and drops one row.
        assertEquals("Sent Request Revoked Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(run, "sent_requests_list"));
        run.screenshot();

        ProgramRun other = ProgramRun.openAs(first, "pass1234", LocalContactActivity.class);
        other.tapRow("Contact Requests");
        // The revoked request no longer reaches first, whose received list is empty.
        assertEquals(0, rows(other, "received_requests_list"));
    }

    /** Opens a group's details as its member does: the conversation, then the chat's info. */
    private static ProgramRun groupDetails(String user, String groupName) {
        // Expects a conversation labelled with the group name, which is why the group tests add a
        // message to each group before calling this.
        ProgramRun run = messagesTab(user, "pass1234");
        run.tapRow(groupName);
        assertEquals(MessageChatActivity.class, run.current().getClass());
        // The toolbar's info button leads from the chat to the group's details.
        run.click("toolbar_info_view");
        assertEquals(MessageDetailsActivity.class, run.current().getClass());
        return run;
    }

    /** Taps a member's row and picks this entry of the options the screen then offers. */
    private static void memberOption(ProgramRun run, String member, String option) {
        // Tapping a member's row fills group_member_options, whose first entry is the member's
        // name and the rest the available actions.
        run.tapRow(member);
        android.widget.Spinner options = (android.widget.Spinner) run.view("group_member_options");
        java.util.List<String> shown = new java.util.ArrayList<>();
        // Collects every spinner entry as text so the chosen option's index can be found.
        for (int i = 0; i < options.getCount(); i++) shown.add(String.valueOf(options.getItemAtPosition(i)));
        assertEquals(member, shown.get(0));
        assertTrue(shown.toString(), shown.contains(option));
        // As the picked entry of the options popup does (Robolectric's setSelection(int) would
        // report the pick twice).
        options.setSelection(shown.indexOf(option), false);
        // Lets the action started by the pick finish before the caller asserts.
        run.settle();
    }

    /** Job 25: a group's admin makes a member admin, removes another and disables the group. */
    @Test
    public void groupAdminManagesMembersAndDisablesTheGroup() {
        String admin = "chat" + (++accounts) + "g", first = "chat" + (++accounts) + "h", second = "chat" + (++accounts) + "i";
        StubServer.current().store.addStudent(admin, "pass1234", "94000000" + (10 + accounts), "ACTIVE");
        StubServer.current().store.addStudent(first, "pass1234", "95000000" + (10 + accounts), "ACTIVE");
        StubServer.current().store.addStudent(second, "pass1234", "96000000" + (10 + accounts), "ACTIVE");
        // addGroup returns the group's id, used later to read its status straight from the store;
        // the third argument is false here and true in groupMemberHidesThenLeaves, where members
        // may hide.
        String group = StubServer.current().store.addGroup(admin, "Chess Club", false, first, second);
        // A message makes the group appear in the admin's conversation list, which groupDetails
        // taps.
        StubServer.current().store.addMessage(admin, group, "Welcome to the club");
        ProgramRun run = groupDetails(admin, "Chess Club");
        run.screenshot();
        assertEquals("Chess Club", run.text("group_name_view"));
        // Three rows: the admin and the two members added.
        assertEquals(3, rows(run, "group_members_list"));
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Test " + first, "(Member)", "(Admin)")));

        // Making first an admin keeps the count at 3; the next pick then offers Dismiss As Admin,
        // showing the role changed.
        memberOption(run, "Test " + first, "Make Group Admin");
        assertEquals(3, rows(run, "group_members_list"));
        memberOption(run, "Test " + first, "Dismiss As Admin");

        memberOption(run, "Test " + second, "Remove User");
        // Removing a member shows a toast and leaves two rows, without second's name.
        assertEquals("Member Removed", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(run, "group_members_list"));
        assertFalse(run.texts().toString(), run.texts().contains("Test " + second));

        // The disable menu item's id is resolved by name through resources and must be visible for
        // an admin of an active group.
        assertTrue(run.menu().findItem(run.view("group_name_view").getResources().getIdentifier("group_disable", "id", run.current().getPackageName())).isVisible());
        run.menu("group_disable");
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Do you want to disable this Group?\nParticipants won't be able to send or receive messages."));
        run.dialogClick("positiveButton");
        run.screenshot();
        // Status is read from the store, proving the server-side state changed, not only the
        // screen.
        assertEquals("DISABLED", StubServer.current().store.groupStatus(group));
        // Once disabled, the menu offers group_enable, which sets the status back to ACTIVE.
        run.menu("group_enable");
        assertEquals("ACTIVE", StubServer.current().store.groupStatus(group));
    }

    /** Job 26: a group's admin edits it: a new photo is uploaded for the group, "allow hide" is saved at once. */
    @Test
    public void groupAdminChangesThePhotoAndAllowsHiding() {
        String admin = "chat" + (++accounts) + "p", member = "chat" + (++accounts) + "q";
        StubServer.current().store.addStudent(admin, "pass1234", "94000000" + (10 + accounts), "ACTIVE");
        StubServer.current().store.addStudent(member, "pass1234", "95000000" + (10 + accounts), "ACTIVE");
        // One member besides the admin, with hiding not yet allowed.
        String group = StubServer.current().store.addGroup(admin, "Art Club", false, member);
        StubServer.current().store.addMessage(admin, group, "Bring your brushes");
        ProgramRun run = groupDetails(admin, "Art Club");
        run.menu("group_edit");
        assertEquals(MessageEditDetailsActivity.class, run.current().getClass());
        // The edit screen opens filled with the group's current name.
        assertEquals("Art Club", run.text("group_name_input"));
        // The camera permission is granted before the photo button is tapped.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        run.view("group_photo_edit").performClick();
        // The cropper is a screen of its own: the cropped photo comes back as its result.
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(run.current());
        // The for-result start is the cropper, whose result is delivered by hand below.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = screen.getNextStartedActivityForResult();
        // Consumes and discards the next started-activity entry recorded on the application.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Uri picked = photoFile("art-club.png"), cropped = photoFile("art-club-cropped.png");
        // The result carries the picked and the cropped Uris, no error, and rectangles covering
        // the whole 64 by 48 bitmap.
        screen.receiveResult(request.intent, android.app.Activity.RESULT_OK, new Intent().putExtra(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT,
                new com.canhub.cropper.CropImage.ActivityResult(picked, cropped, null, new float[8], new android.graphics.Rect(0, 0, 64, 48), 0, new android.graphics.Rect(0, 0, 64, 48), 1)));
        run.settle();
        // The store holding a file named like the cropped one shows the upload used the cropped
        // Uri, not the picked one.
        assertTrue(StubServer.current().store.hasFile("art-club-cropped.png"));
        run.screenshot();

        // Toggling allow hide saves at once, shows a toast, and returns to the details screen.
        run.click("group_allow_hide");
        assertEquals("Group Updated", ShadowToast.getTextOfLatestToast());
        assertEquals(MessageDetailsActivity.class, run.current().getClass());
        // The member now sees a Hide Me option on the group's details.
        ProgramRun other = groupDetails(member, "Art Club");
        assertTrue(other.texts().toString(), other.texts().contains("Hide Me"));
    }

    /** Job 25: a member hides from the others where the group allows it, then leaves the group. */
    @Test
    public void groupMemberHidesThenLeaves() {
        String admin = "chat" + (++accounts) + "j", member = "chat" + (++accounts) + "k", other = "chat" + (++accounts) + "l";
        StubServer.current().store.addStudent(admin, "pass1234", "94000000" + (10 + accounts), "ACTIVE");
        StubServer.current().store.addStudent(member, "pass1234", "95000000" + (10 + accounts), "ACTIVE");
        StubServer.current().store.addStudent(other, "pass1234", "96000000" + (10 + accounts), "ACTIVE");
        // Hiding is allowed here, and both other accounts are members.
        String group = StubServer.current().store.addGroup(admin, "Drama Club", true, member, other);
        StubServer.current().store.addMessage(admin, group, "Rehearsal at five");
        ProgramRun run = groupDetails(member, "Drama Club");
        // A member gets no admin entries for another member.
        run.tapRow("Test " + other);
        android.widget.Spinner options = (android.widget.Spinner) run.view("group_member_options");
        // Two entries only: the member's name and View Profile.
        assertEquals(2, options.getCount());
        assertEquals("View Profile", String.valueOf(options.getItemAtPosition(1)));
        run.click("Hide Me");
        // After hiding, the same control reads Un-Hide.
        assertTrue(run.texts().toString(), run.texts().contains("Un-Hide"));
        run.screenshot();

        ProgramRun peer = groupDetails(other, "Drama Club");
        // Another member sees two rows, the hidden member left out.
        assertEquals(2, rows(peer, "group_members_list"));
        assertFalse(peer.texts().toString(), peer.texts().contains("Test " + member));
        ProgramRun head = groupDetails(admin, "Drama Club");
        // The admin still sees all three members, the hidden one marked Hidden.
        assertEquals(3, rows(head, "group_members_list"));
        assertTrue(head.texts().toString(), head.texts().contains("Hidden"));

        // Reopens the member's details before leaving the group.
        run = groupDetails(member, "Drama Club");
        run.click("leave_button");
        // The leave dialog names the group in its question.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Are You Sure? You Want To Leave Drama Club Group?"));
        run.dialogClick("positiveButton");
        // The details close on the group's chat (which the member may no longer read).
        assertTrue(ShadowToast.showedToast("You Left The Group"));
        assertEquals(MessageChatActivity.class, run.current().getClass());
        // The store confirms the member is out of the group.
        assertFalse(StubServer.current().store.inGroup(group, member));
    }

    /** Job 21: a document picked from the attach panel is sent; one over the size limit is refused. */
    @Test
    public void chatSendsAPickedDocumentAndRefusesATooBigOne() {
        String[] pair = newContacts();
        ProgramRun run = ProgramRun.openAs(pair[0], "pass1234", LocalContactActivity.class);
        run.tapRow("Test " + pair[1]);
        assertEquals(MessageChatActivity.class, run.current().getClass());
        run.click("chat_attach");
        // Tapping attach opens the attach panel with its options.
        assertEquals(View.VISIBLE, run.view("chat_attach_panel").getVisibility());
        run.click("document_option");
        // 3 * 1024 * 1024 = 3145728 bytes, above the 2.0 MB limit, so the pick is refused with a
        // toast and nothing is attached.
        pick(run, pickedFile("scan.pdf", 3 * 1024 * 1024));
        assertEquals("You Cannot Upload File Of Size Greater Than 2.0 MB.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, run.view("attachment_view").getVisibility());

        run.click("chat_attach");
        run.click("document_option");
        // 2048 bytes passes, and the file's name shows in the attachment bar.
        pick(run, pickedFile("worksheet.pdf", 2048));
        assertEquals(View.VISIBLE, run.view("attachment_view").getVisibility());
        assertEquals("worksheet.pdf", run.text("file_name_view"));
        run.screenshot();
        run.click("chat_send");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("File Upload Success"));
        // The sent file becomes the chat's only row.
        assertEquals(1, rows(run, "chat_list"));

        ProgramRun other = ProgramRun.openAs(pair[1], "pass1234", LocalContactActivity.class);
        other.tapRow("Test " + pair[0]);
        // The receiver sees the file's name in the chat.
        assertTrue(other.texts().toString(), other.texts().contains("worksheet.pdf"));
    }

    /** Job 21: holding the microphone records a voice note; the row's stop button ends it and it is sent. */
    @Test
    public void voiceNoteRecordedByHoldingTheMicrophoneIsSent() throws Exception {
        String[] pair = newContacts();
        // RECORD_AUDIO is granted on the application before the chat opens.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ProgramRun run = ProgramRun.openAs(pair[0], "pass1234", LocalContactActivity.class);
        run.tapRow("Test " + pair[1]);
        MessageChatActivity chat = (MessageChatActivity) run.current();
        View mic = run.view("chat_mic");
        // Every touch event uses this as its downTime; only the event time advances, to simulate a
        // held finger.
        long down = android.os.SystemClock.uptimeMillis();
        mic.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A move 100 ms after the press, followed by settle, is too soon to start recording.
        mic.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 100, android.view.MotionEvent.ACTION_MOVE, 11, 10, 0));
        run.settle();
        assertEquals("a short touch records nothing", null, chat.recorder);
        // After a 350 ms sleep, a move stamped 400 ms after the press is expected to find
        // recording under way.
        Thread.sleep(350);
        mic.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 400, android.view.MotionEvent.ACTION_MOVE, 12, 10, 0));
        run.settle();
        assertNotNull(chat.recorder);
        assertEquals(View.VISIBLE, run.view("attachment_view").getVisibility());
        // The recording length shows as 00:0 followed by one digit, so the recording here must
        // stay under ten seconds.
        assertTrue(run.text("file_name_view"), run.text("file_name_view").matches("00:0\\d"));
        run.screenshot();
        // What the device's recorder writes while it records.
        java.nio.file.Files.write(chat.pendingFile.getFile().toPath(), new byte[4096]);
        // clear_view, the row's stop button, ends recording: the recorder field goes back to null
        // and the attached name ends in .m4a.
        run.click("clear_view");
        assertEquals(null, chat.recorder);
        String note = run.text("file_name_view");
        // The note keeps its generated name, read here so the receiver's check can look for it.
        assertTrue(note, note.endsWith(".m4a"));
        run.click("chat_send");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("File Upload Success"));
        ProgramRun other = ProgramRun.openAs(pair[1], "pass1234", LocalContactActivity.class);
        other.tapRow("Test " + pair[0]);
        // The receiver sees the same generated name.
        assertTrue(other.texts().toString(), other.texts().contains(note));
    }

    /** Job 21: a voice note received in a chat is downloaded, then played. */
    @Test
    public void voiceNoteReceivedIsDownloadedAndPlayed() {
        String[] pair = newContacts();
        // Any name works for the sent file; here it ends in .m4a so the receiver's row is an audio
        // one.
        sendPickedFile(pair, "voice-note.m4a");

        // The other user's phone has no copy yet (both users share this test device's storage).
        File sentCopies = new File(app.ui.MediaFiles.getMediaDir() + app.ui.MediaFiles.messagesFolder);
        // Deletes every file whose name ends in voice-note.m4a, so copies with any prefix are
        // removed.
        for (File copy : sentCopies.listFiles((dir, name) -> name.endsWith("voice-note.m4a"))) {
            assertTrue(copy.delete());
        }
        ProgramRun other = ProgramRun.openAs(pair[1], "pass1234", LocalContactActivity.class);
        other.tapRow("Test " + pair[0]);
        assertTrue(other.texts().toString(), other.texts().contains("voice-note.m4a"));
        // With no local copy, the row offers a download button.
        assertEquals(View.VISIBLE, other.view("download_button").getVisibility());
        other.click("download_button");
        assertEquals("File Downloaded", ShadowToast.getTextOfLatestToast());
        // After the download, the download button hides and the play button shows.
        assertEquals(View.GONE, other.view("download_button").getVisibility());
        assertEquals(View.VISIBLE, other.view("playButton").getVisibility());

        // The device's decoder: any audio source plays for five seconds.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));
        // The activity is kept so its player field can be checked after the tap.
        MessageChatActivity chat = (MessageChatActivity) other.current();
        other.click("playButton");
        assertNotNull(chat.player);
        assertTrue(chat.player.isPlaying());
        // The play button's tag holds the drawable id it shows, so ic_stop means playback is
        // running.
        assertEquals(com.app.iblib.R.drawable.ic_stop, other.view("playButton").getTag());
        other.screenshot();
    }

    /** Job 21: a video received in a chat shows in the row's player, which stops playing once the chat is closed. */
    @Test
    public void videoReceivedInAChatShowsInAPlayerThatStopsWhenClosed() {
        String[] pair = newContacts();
        sendPickedFile(pair, "clip.mp4");

        ProgramRun other = ProgramRun.openAs(pair[1], "pass1234", LocalContactActivity.class);
        other.tapRow("Test " + pair[0]);
        // The row's PlayerView is visible for a video message.
        androidx.media3.ui.PlayerView video = (androidx.media3.ui.PlayerView) other.view("chat_video");
        assertEquals(View.VISIBLE, video.getVisibility());
        // The player does not start on its own when the row is shown.
        assertFalse(video.getPlayer().getPlayWhenReady());
        other.screenshot();
        // Bound again, as on scrolling back to it, the row gets a new player and lets the old one go.
        androidx.media3.exoplayer.ExoPlayer first = (androidx.media3.exoplayer.ExoPlayer) video.getPlayer();
        ((RecyclerView) other.view("chat_list")).getAdapter().notifyDataSetChanged();
        other.settle();
        // The earlier player is released once the row is bound again.
        assertTrue(first.isReleased());
        // Looked up again after the rebind, since the row's player has changed.
        video = (androidx.media3.ui.PlayerView) other.view("chat_video");
        // Presses media3's play/pause control inside the player view.
        video.findViewById(androidx.media3.ui.R.id.exo_play_pause).performClick();
        assertTrue(video.getPlayer().getPlayWhenReady());
        other.back();
        // Closing the chat stops the player of the rebound row from playing.
        assertFalse(video.getPlayer().getPlayWhenReady());
    }

    /** Job 24: a stranger found by search is asked to connect, and sees the request on their side. */
    @Test
    public void strangerAskedToConnectReceivesTheRequest() {
        String me = "chat" + (++accounts) + "m", stranger = "chat" + (++accounts) + "n";
        StubServer.current().store.addStudent(me, "pass1234", "97000000" + (10 + accounts), "ACTIVE");
        StubServer.current().store.addStudent(stranger, "pass1234", "98000000" + (10 + accounts), "ACTIVE");
        ProgramRun run = ProgramRun.openAs(me, "pass1234", SearchActivity.class);
        run.type("search_query", stranger);
        ((SearchActivity) run.current()).performSearch(false);
        run.settle();
        run.tapRow("Test " + stranger);
        assertEquals(MessageDetailsActivity.class, run.current().getClass());
        // A non-contact with no pending request shows Connect in contact_remove and no Accept
        // button.
        assertEquals("Connect", run.text("contact_remove"));
        assertEquals(View.GONE, run.view("contact_accept").getVisibility());
        run.click("contact_remove");
        // The Connect button hides once the request is sent.
        assertEquals(View.GONE, run.view("contact_remove").getVisibility());

        ProgramRun other = ProgramRun.openAs(stranger, "pass1234", LocalContactActivity.class);
        other.tapRow("Contact Requests");
        // The stranger receives exactly one request, from me.
        assertEquals(1, rows(other, "received_requests_list"));
        assertTrue(other.texts().toString(), other.texts().contains("Test " + me));
    }

    /** Job 24's check: the details page opened without a contact name says so and closes. */
    @Test
    public void detailsWithoutAContactNameCloseWithInvalidContact() {
        // The details screen is opened directly through openAs, without a contact chosen first.
        ProgramRun.openAs("student1", "stud1234", MessageDetailsActivity.class);
        assertEquals("Invalid Contact", ShadowToast.getTextOfLatestToast());
    }

    /** Job 21: a photo taken with the camera and cropped is attached and sent. */
    @Test
    public void chatSendsAPhotoTakenWithTheCamera() {
        String[] pair = newContacts();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ProgramRun run = ProgramRun.openAs(pair[0], "pass1234", LocalContactActivity.class);
        run.tapRow("Test " + pair[1]);
        run.click("chat_attach");
        // Tapping the camera option starts the cropper for result.
        run.view("camera_option").performClick();
        // The camera and the cropper are screens of their own: the cropped photo comes back as
        // the cropper's result.
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(run.current());
        org.robolectric.shadows.ShadowActivity.IntentForResult request = screen.getNextStartedActivityForResult();
        // The started screen is canhub's CropImageActivity, so the camera shot passes through the
        // cropper.
        assertEquals(com.canhub.cropper.CropImageActivity.class.getName(), request.intent.getComponent().getClassName());
        // Consumes and discards the next started-activity entry recorded on the application.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Uri taken = photoFile("camera-shot.png"), cropped = photoFile("cropped-shot.png");
        screen.receiveResult(request.intent, android.app.Activity.RESULT_OK, new Intent().putExtra(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT,
                new com.canhub.cropper.CropImage.ActivityResult(taken, cropped, null, new float[8], new android.graphics.Rect(0, 0, 64, 48), 0, new android.graphics.Rect(0, 0, 64, 48), 1)));
        run.settle();
        assertEquals(View.VISIBLE, run.view("attachment_view").getVisibility());
        // The attached name ends in .png, as the cropped file does.
        assertTrue(run.text("file_name_view"), run.text("file_name_view").endsWith(".png"));
        run.screenshot();
        run.click("chat_send");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("File Upload Success"));
        // The sent photo becomes the chat's only row.
        assertEquals(1, rows(run, "chat_list"));
    }
}
