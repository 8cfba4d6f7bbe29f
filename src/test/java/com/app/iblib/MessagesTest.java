package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.AddParticipantsActivity;
import com.app.iblib.activity.LocalContactActivity;
import com.app.iblib.activity.MessageChatActivity;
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
    private static int accounts;

    @Before
    public void startBackend() {
        ProgramRun.backend();
    }

    /** Two new accounts that are each other's contacts, so a test may change what they share. */
    private static String[] newContacts() {
        accounts++;
        String a = "chat" + accounts + "a", b = "chat" + accounts + "b";
        StubServer.current().store.addStudent(a, "pass1234", "91000000" + (10 + accounts), "ACTIVE");
        StubServer.current().store.addStudent(b, "pass1234", "92000000" + (10 + accounts), "ACTIVE");
        StubServer.current().store.addContacts(a, b);
        return new String[] {a, b};
    }

    /** A file another app offers through the share sheet, as a content Uri its provider serves. */
    private static Uri sharedFile(String name) {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "other-app");
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4 chapter 1 notes".getBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.app.iblib.provider", file);
    }

    private static int rows(ProgramRun run, String listId) {
        RecyclerView list = (RecyclerView) run.view(listId);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static CharSequence subtitle(ProgramRun run) {
        return ((AppCompatActivity) run.current()).getSupportActionBar().getSubtitle();
    }

    /** Job 22: the contacts hub lists my contacts, counts the requests waiting, and opens a chat. */
    @Test
    public void contactsHubListsContactsAndOpensAChat() {
        ProgramRun run = ProgramRun.openAs("student1", "stud1234", LocalContactActivity.class);
        run.screenshot();
        assertEquals(2, rows(run, "contacts_list"));
        assertEquals("2 Contacts", String.valueOf(subtitle(run)));
        assertTrue(run.texts().containsAll(java.util.List.of("Tara Teacher", "(Teacher)", "Sia Scholar", "(Friend)")));
        run.tapRow("Sia Scholar");
        assertEquals(MessageChatActivity.class, run.current().getClass());
    }

    /** Job 21: a text sent in a chat is listed for the other user, and its sender can delete it. */
    @Test
    public void chatSendsTextThatTheOtherUserSeesAndDeletesIt() {
        String[] pair = newContacts();
        ProgramRun run = ProgramRun.openAs(pair[0], "pass1234", LocalContactActivity.class);
        run.tapRow("Test " + pair[1]);
        assertEquals(MessageChatActivity.class, run.current().getClass());
        assertEquals(0, rows(run, "chat_list"));
        run.type("chat_input", "   ");
        run.click("chat_send");
        assertEquals(0, rows(run, "chat_list"));
        run.type("chat_input", "Hello from " + pair[0]);
        run.click("chat_send");
        run.screenshot();
        assertEquals(1, rows(run, "chat_list"));

        ProgramRun other = ProgramRun.openAs(pair[1], "pass1234", LocalContactActivity.class);
        other.tapRow("Test " + pair[0]);
        assertTrue(other.texts().toString(), other.texts().contains("Hello from " + pair[0]));

        ProgramRun again = ProgramRun.openAs(pair[0], "pass1234", LocalContactActivity.class);
        again.tapRow("Test " + pair[1]);
        again.holdRow("Hello from " + pair[0]);
        assertNotNull(((MessageChatActivity) again.current()).actionMode);
        assertEquals("1 Selected", String.valueOf(((MessageChatActivity) again.current()).actionMode.getTitle()));
        again.screenshot();
        again.click("action_chat_delete");
        assertTrue(again.texts().toString(), again.texts().contains("This message has been deleted."));
        ProgramRun reader = ProgramRun.openAs(pair[1], "pass1234", LocalContactActivity.class);
        reader.tapRow("Test " + pair[0]);
        assertTrue(reader.texts().toString(), reader.texts().contains("This message has been deleted."));
    }

    /** Job 20: the conversations, newest first, and a new one listed when MESSAGE_RECEIVED arrives. */
    @Test
    public void conversationsListedAndRefreshedWhenAMessageArrives() {
        ProgramRun run = ProgramRun.openAs("student1", "stud1234", MessagesTabHost.class);
        run.screenshot();
        assertEquals(2, rows(run, "messageRecyclerView"));
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Grade 6-A Class", "Homework: chapter 1 exercises.", "Tara Teacher", "Yesterday")));

        String[] pair = newContacts();
        ProgramRun other = ProgramRun.openAs(pair[0], "pass1234", MessagesTabHost.class);
        assertEquals(0, rows(other, "messageRecyclerView"));
        StubServer.current().store.addMessage(pair[1], pair[0], "Are you coming today?");
        // What the push service does when a chat message arrives for this user.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("MESSAGE_RECEIVED"));
        other.settle();
        assertEquals(1, rows(other, "messageRecyclerView"));
        assertTrue(other.texts().toString(), other.texts().contains("Are you coming today?"));
        other.tapRow("Are you coming today?");
        assertEquals(MessageChatActivity.class, other.current().getClass());
    }

    /** Job 28: a file shared from another app is sent into one of the user's chats. */
    @Test
    public void fileSharedFromAnotherAppIsSentIntoAChat() {
        String[] pair = newContacts();
        StubServer.current().store.addMessage(pair[1], pair[0], "Send me the notes, please");
        ProgramRun run = ProgramRun.openAs(pair[0], "pass1234", MessagesTabHost.class);
        Intent share = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, sharedFile("notes.pdf"));
        run.current().startActivity(share);
        run.settle();
        assertEquals(MessageFileSharingActivity.class, run.current().getClass());
        run.screenshot();
        assertTrue(run.texts().toString(), run.texts().contains("notes.pdf"));
        run.tapRow("Send me the notes, please");
        assertEquals(MessageChatActivity.class, run.current().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("notes.pdf"));
        run.click("chat_send");
        run.screenshot();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("File Upload Success"));

        ProgramRun other = ProgramRun.openAs(pair[1], "pass1234", LocalContactActivity.class);
        other.tapRow("Test " + pair[0]);
        other.screenshot();
        assertTrue(other.texts().toString(), other.texts().contains("notes.pdf"));
    }

    /** Job 28's check: sharing without a session asks for a login first. */
    @Test
    public void sharingWithoutASessionAsksToLogIn() {
        ProgramRun.backend();
        ProgramRun.resetSession(false);
        ProgramRun run = ProgramRun.start();
        Intent share = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, sharedFile("notes.pdf"));
        run.current().startActivity(share);
        run.settle();
        assertEquals("Please login, then try again.", ShadowToast.getTextOfLatestToast());
    }

    /** Job 26: a new group needs a name and participants; it is created and its chat opens. */
    @Test
    public void newGroupWithParticipantsIsCreatedAndItsChatOpens() {
        String[] pair = newContacts();
        String third = "chat" + (++accounts) + "c";
        StubServer.current().store.addStudent(third, "pass1234", "93000000" + (10 + accounts), "ACTIVE");
        StubServer.current().store.addContacts(pair[0], third);
        ProgramRun run = ProgramRun.openAs(pair[0], "pass1234", LocalContactActivity.class);
        run.tapRow("New Group");
        assertEquals(MessageEditDetailsActivity.class, run.current().getClass());
        run.click("group_save");
        assertEquals("Group Name Cannot Be Empty", ShadowToast.getTextOfLatestToast());
        run.type("group_name_input", "Science Club");
        run.click("group_save");
        assertEquals("Please Add Participants.", ShadowToast.getTextOfLatestToast());

        run.click("group_add_participants");
        assertEquals(AddParticipantsActivity.class, run.current().getClass());
        assertEquals(2, rows(run, "participants_contacts"));
        run.tapRow("Test " + pair[1]);
        run.tapRow("Test " + third);
        assertEquals(2, rows(run, "participants_selected"));
        run.screenshot();
        run.clickForResult("participants_done");
        assertEquals(MessageEditDetailsActivity.class, run.current().getClass());
        assertEquals(2, rows(run, "group_members"));
        assertEquals("Participants : 2", run.text("group_participants_count"));
        run.screenshot();
        run.click("group_save");
        assertEquals("Group Created Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(MessageChatActivity.class, run.current().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("Science Club"));

        ProgramRun member = ProgramRun.openAs(third, "pass1234", MessagesTabHost.class);
        member.screenshot();
        assertEquals(1, rows(member, "messageRecyclerView"));
    }

    /** Job 23: new people are searched on the server; short queries are refused on the device. */
    @Test
    public void searchFindsNewPeople() {
        ProgramRun run = ProgramRun.openAs("student1", "stud1234", SearchActivity.class);
        run.type("search_query", "st");
        ((SearchActivity) run.current()).performSearch(false);
        run.settle();
        assertEquals("Minimum 3 Char(s) Required.", String.valueOf(((TextInputLayout) run.view("search_query_layout")).getError()));
        run.type("search_query", "Senior");
        ((SearchActivity) run.current()).performSearch(false);
        run.settle();
        run.screenshot();
        assertEquals(1, rows(run, "search_list"));
        assertTrue(run.texts().toString(), run.texts().contains("Sid Senior"));
        assertFalse(ShadowToast.shownToastCount() > 0 && ShadowToast.getTextOfLatestToast().startsWith("Request Failed"));
    }
}
