/*
 * Drives the school screens under Robolectric at a fixed 360x640dp xhdpi size with native
 * graphics, opening each screen through ProgramRun as a given stub login and asserting what the
 * views show after each tap. Small static helpers read the screen: list unwraps the app's
 * LCEERecyclerView, row scrolls and lays out a RecyclerView so that a holder is bound for the
 * asked position, and text, column and position read TextViews inside rows by resource name.
 * Pictures are written as PNG files under the app's files directory and handed back as
 * FileProvider Uris, which pick returns to the screen as a picker result. Rows are mostly looked
 * up by the text they show, so a row added by another test does not shift what a check reads.
 */
package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.CloudStorageActivity;
import com.app.iblib.activity.FileUploadActivity;
import com.app.iblib.activity.SchoolActivity;
import com.app.iblib.activity.SchoolPostAddActivity;
import com.app.iblib.activity.SchoolPostDetailsActivity;
import com.app.iblib.activity.SchoolPostsListActivity;
import com.app.iblib.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The school hub (jobs 67 to 74) against the stub backend, each screen opened as the app opens it
 * with the session of a stub user who logged in before.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SchoolTest {
    /**
     * The order here is the order tiles() reports. Every expected tile list in the tests must
     * follow it, with card_admin between card_transport and card_storage.
     */
    private static final String[] TILES = {"card_posts", "card_attendance", "card_billing", "card_tasks", "card_accounts",
            "card_user_accounts", "card_transport", "card_admin", "card_storage", "card_fee", "card_sms"};

    /**
     * Keeps only the tiles whose view is VISIBLE, in TILES order. A tile that is GONE or INVISIBLE
     * is left out. For the admin, card_admin is hidden, so ten of the eleven names come back.
     */
    private static List<String> tiles(ProgramRun run) {
        List<String> shown = new ArrayList<>();
        for (String tile : TILES) {
            if (run.view(tile).getVisibility() == View.VISIBLE) {
                shown.add(tile);
            }
        }
        return shown;
    }

    /**
     * The view is looked up by resource name through the run. Any view other than an
     * LCEERecyclerView is cast straight to RecyclerView, so an id that names some other widget
     * throws ClassCastException.
     */
    private static RecyclerView list(ProgramRun run, String id) {
        View list = run.view(id);
        // The paged lists sit in the app's LCEERecyclerView (with its loading, error and empty panels).
        return list instanceof com.app.iblib.utils.LCEERecyclerView ? ((com.app.iblib.utils.LCEERecyclerView) list).getRecyclerView() : (RecyclerView) list;
    }

    /** The row at this position of a list on the current screen (laid out as it is drawn). */
    private static View row(ProgramRun run, String list, int position) {
        RecyclerView recycler = list(run, list);
        // A row above or below the part on screen (an insert at the top keeps the old first row in view) is scrolled to first.
        recycler.scrollToPosition(position);
        // Measuring and laying out at 720x1280 pixels, which is the Config's 360x640dp at xhdpi (2
        // pixels per dp), makes the recycler bind holders for the rows now in view. Without this
        // pass after scrollToPosition, the lookup below can find no holder.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 720, 1280);
        // If no holder is bound for the position, this throws NullPointerException instead of
        // returning null. A position at or past getItemCount() fails the same way.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, String id) {
        // The id name is resolved in the app's package at run time. An unknown name resolves to 0,
        // findViewById returns null, and the read throws NullPointerException. The found view must
        // be a TextView or a subclass such as Button or EditText.
        return ((android.widget.TextView) row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()))).getText().toString();
    }

    private static ProgramRun click(ProgramRun run, View row, String id) {
        // Only the named child of the row is clicked, not the row itself.
        row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName())).performClick();
        // The run is returned after settling, so the next screen state can be read. The old row is
        // not refreshed, which is why callers fetch the row again after each click.
        return run.settle();
    }

    /** Job 67: a school admin sees every tile but the sales one. */
    @Test
    public void dashboardShowsTheAdminTiles() {
        ProgramRun run = ProgramRun.openAs("admin", "admin123", SchoolActivity.class);
        assertEquals(SchoolActivity.class, run.current().getClass());
        run.screenshot();
        // This expects exactly ten tiles in TILES order, without card_admin. A tile newly shown to
        // admins, or a reordering of TILES, fails this check.
        assertEquals(List.of("card_posts", "card_attendance", "card_billing", "card_tasks", "card_accounts",
                "card_user_accounts", "card_transport", "card_storage", "card_fee", "card_sms"), tiles(run));
    }

    /** Tiles by role: a teacher without the fee, SMS, accounts roles; sales staff get the sales tile. */
    @Test
    public void dashboardTilesFollowTheRoles() {
        // Each openAs starts a separate run for its own login. Compared with the admin, the
        // teacher loses card_accounts, card_user_accounts, card_fee and card_sms but keeps
        // card_storage.
        assertEquals(List.of("card_posts", "card_attendance", "card_billing", "card_tasks", "card_transport", "card_storage"),
                tiles(ProgramRun.openAs("teacher1", "teach123", SchoolActivity.class)));
        // The student gets the teacher's tiles minus card_storage.
        assertEquals(List.of("card_posts", "card_attendance", "card_billing", "card_tasks", "card_transport"),
                tiles(ProgramRun.openAs("student1", "stud1234", SchoolActivity.class)));
        // For sales staff only the presence of card_admin is checked, not the whole list.
        assertTrue(tiles(ProgramRun.openAs("sales1", "sale1234", SchoolActivity.class)).contains("card_admin"));
    }

    /** Job 68: the SMS templates tile opens the portal's template page in the web view. */
    @Test
    public void smsTemplatesOpenTheWebPage() {
        ProgramRun run = ProgramRun.openAs("admin", "admin123", SchoolActivity.class);
        run.click("card_sms");
        assertEquals(WebViewActivity.class, run.current().getClass());
        // The extras' string form doubles as the failure message, so a failed check prints what
        // the web view was started with. Only a substring match is made, so the key that holds the
        // page is not checked.
        assertTrue(String.valueOf(run.current().getIntent().getExtras()),
                String.valueOf(run.current().getIntent().getExtras()).contains("smstemplate.html"));
        run.screenshot();
    }

    /** The position of the row whose view of this id shows this text (tests share the stub's data). */
    private static int position(ProgramRun run, String list, String id, String shown) {
        // Walks the adapter from the top, laying out each row through row(), and returns the first
        // position whose named TextView equals the text exactly. The list and its count are
        // fetched again on every pass.
        for (int i = 0; i < list(run, list).getAdapter().getItemCount(); i++) {
            if (shown.equals(text(row(run, list, i), id))) {
                return i;
            }
        }
        // No matching row throws AssertionError, which fails the calling test with the missing
        // text in its message.
        throw new AssertionError("no row shows " + shown);
    }

    private static int count(String counted) {
        // Takes the number before the first space, so "12 Likes" gives 12. A label that does not
        // start with digits throws NumberFormatException.
        return Integer.parseInt(counted.split(" ")[0]);
    }

    /**
     * Text of a post the tests expect in the stub data. Its row is always found by this exact
     * string.
     */
    private static final String SPORTS_DAY = "Annual sports day on Friday. All students in white uniform.";

    /** Job 69: the posts, newest first, with their counts; the heart likes a post and a second tap takes the like back. */
    @Test
    public void postsListShowsThePostsAndLikes() {
        ProgramRun run = ProgramRun.openAs("student2", "stud1234", SchoolActivity.class).click("card_posts");
        assertEquals(SchoolPostsListActivity.class, run.current().getClass());
        // At least two posts are needed, since the next checks compare the positions of two of
        // them.
        assertTrue(list(run, "posts_list").getAdapter().getItemCount() >= 2);
        int sports = position(run, "posts_list", "post_detail_text", SPORTS_DAY);
        // A smaller position is nearer the top, so the science post must sit above the sports day
        // post.
        assertTrue(position(run, "posts_list", "post_detail_text", "Science exhibition entries open.") < sports);
        // The count read before tapping is the base for both checks below. For example, 5 Likes
        // gives 5; the first tap must show "6 Likes" and the second "5 Likes" again.
        int likes = count(text(row(run, "posts_list", sports), "post_likes_text"));
        assertTrue(count(text(row(run, "posts_list", sports), "post_comments_text")) >= 1);
        run.screenshot();

        // The row is fetched again after every click, because the click and settle can rebind the
        // row's views.
        click(run, row(run, "posts_list", sports), "post_like_icon");
        assertEquals((likes + 1) + " Likes", text(row(run, "posts_list", sports), "post_likes_text"));
        click(run, row(run, "posts_list", sports), "post_like_icon");
        assertEquals(likes + " Likes", text(row(run, "posts_list", sports), "post_likes_text"));
    }

    private static ProgramRun sendComment(ProgramRun run, String comment) {
        // The text is typed into the field, and the send is then the end icon of the surrounding
        // TextInputLayout.
        run.type("comment_input", comment);
        // The end icon is found by the Material library's own id text_input_end_icon, not by an
        // app id.
        run.view("comment_input_layout").findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        return run.settle();
    }

    /** Job 70: a post opens from its row with every comment; it is liked and commented on there. */
    @Test
    public void postDetailsLikeAndComment() {
        ProgramRun run = ProgramRun.openAs("student3", "stud1234", SchoolPostsListActivity.class);
        // Clicking the row itself, not one of its icons, opens the details screen. Settling lets
        // the new activity start before it is checked.
        row(run, "posts_list", position(run, "posts_list", "post_detail_text", SPORTS_DAY)).performClick();
        run.settle();
        assertEquals(SchoolPostDetailsActivity.class, run.current().getClass());
        // Position 0 of the details list is the post header, which holds the text, both counts and
        // the nested comments list.
        View post = row(run, "post_details_list", 0);
        assertEquals(SPORTS_DAY, text(post, "post_detail_text"));
        int likes = count(text(post, "post_likes_text"));
        int comments = count(text(post, "post_comments_text"));
        click(run, post, "post_like_icon");
        assertEquals((likes + 1) + " Likes", text(row(run, "post_details_list", 0), "post_likes_text"));

        sendComment(run, "See you there");
        post = row(run, "post_details_list", 0);
        assertEquals((comments + 1) + " Comments", text(post, "post_comments_text"));
        // The comments are a RecyclerView nested inside the header row, so they are looked up
        // within post rather than from the run.
        RecyclerView all = (RecyclerView) post.findViewById(post.getResources().getIdentifier("post_comments_list", "id", post.getContext().getPackageName()));
        // The nested adapter must hold one item more than the count read before sending. For
        // example, "2 Comments" before means 3 items after.
        assertEquals(comments + 1, all.getAdapter().getItemCount());
        // The comment field is not inside a row, so it is read from the window's decor view. It
        // must be empty once the comment is sent.
        assertEquals("", text(run.current().getWindow().getDecorView(), "comment_input"));
        run.screenshot();
    }

    /** An empty comment is ignored silently: nothing is sent and the field stays as it was. */
    @Test
    public void emptyCommentIsNotSent() {
        ProgramRun run = ProgramRun.openAs("teacher1", "teach123", SchoolPostsListActivity.class);
        row(run, "posts_list", position(run, "posts_list", "post_detail_text", SPORTS_DAY)).performClick();
        run.settle();
        // The whole label is kept, so any change to it is caught, not just a change in the number.
        String comments = text(row(run, "post_details_list", 0), "post_comments_text");
        sendComment(run, "");
        assertEquals(comments, text(row(run, "post_details_list", 0), "post_comments_text"));
        // ShadowToast returns null when no toast has been shown. That proves the empty send also
        // raised no message.
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A picture in the gallery, as the content Uri the picker hands back. */
    private static Uri picture(String name, int color) {
        // Creates the gallery folder under the app's files directory if needed. A repeated name
        // overwrites the earlier file.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery");
        folder.mkdirs();
        File file = new File(folder, name);
        // A 40x30 bitmap filled with one ARGB colour, so the picture can later be recognised by
        // that colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // The IOException is rethrown unchecked, so callers can use picture() inline, for
            // example inside pick's argument list.
            throw new IllegalStateException(e);
        }
        // getUriForFile throws IllegalArgumentException unless the gallery folder is covered by
        // the paths of the provider with this authority.
        return androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.app.iblib.provider", file);
    }

    /** The user picks these pictures in the chooser the screen opened. */
    private static ProgramRun pick(ProgramRun run, Uri... uris) {
        Activity activity = run.current();
        // Peeks, without removing it, at the next intent the activity started for a result, which
        // is the chooser the screen opened. The result must be sent back with that same intent so
        // Robolectric can match it to its request.
        Intent request = Shadows.shadowOf(activity).peekNextStartedActivityForResult().intent;
        Intent data = new Intent();
        // The first Uri starts the ClipData and each later one is added as an item, so at least
        // one Uri is required. With none, uris[0] throws ArrayIndexOutOfBoundsException.
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(uris[i]));
        }
        // The picks travel as ClipData, the multi-select form, and not through setData.
        data.setClipData(clip);
        Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        return run.settle();
    }

    /** Job 71: a new post with three pictures is uploaded and saved, heads the list, and its text is then edited. */
    @Test
    public void newPostWithPicturesIsSaved() {
        ProgramRun run = ProgramRun.openAs("teacher2", "teach123", SchoolPostsListActivity.class).click("posts_add_button");
        assertEquals(SchoolPostAddActivity.class, run.current().getClass());
        // A new post shows the "Add Post" title and, on the next line, a limit of three files.
        assertEquals("Add Post", String.valueOf(((SchoolPostAddActivity) run.current()).getSupportActionBar().getTitle()));
        assertEquals("Max Size 2 MB, Max File(s) 3", text(run.current().getWindow().getDecorView(), "max_size_text"));
        run.type("details_input", "Class photos from the picnic");
        run.click("add_file_layout");
        // The three pictures get distinct colours, so the edit screen below can check that each
        // one is drawn back.
        pick(run, picture("picnic1.png", 0xFF4CAF50), picture("picnic2.png", 0xFF2196F3), picture("picnic3.png", 0xFFFFC107));
        // The three picks are listed locally before anything is saved.
        assertEquals(3, list(run, "local_files_list").getAdapter().getItemCount());
        run.screenshot();
        // Saving must upload the pictures and return to the posts list.
        run.click("post_save_button");
        assertEquals(SchoolPostsListActivity.class, run.current().getClass());
        // The new post heads the list at position 0.
        assertEquals("Class photos from the picnic", text(row(run, "posts_list", 0), "post_detail_text"));
        // The docs saved with the post are counted through the activity's items list.
        assertEquals(3, ((com.app.iblib.model.ModelSchoolPost) ((SchoolPostsListActivity) run.current()).items.get(0)).getDocs().size());
        // Editing it lists the uploaded pictures, each drawn; its text changed, it is saved with the same pictures.
        click(run, row(run, "posts_list", 0), "post_edit_icon");
        // The expected set holds the fill colours without their alpha byte. For example,
        // 0xFF4CAF50 written to the file is matched here as 0x4CAF50.
        assertTrue(ProgramRun.pictures(list(run, "docs_list")).containsAll(java.util.Set.of(0x4CAF50, 0x2196F3, 0xFFC107)));
        // Each uploaded file is listed by its original name.
        assertTrue(run.texts().containsAll(List.of("picnic1.png", "picnic2.png", "picnic3.png")));
        run.type("details_input", "Class photos from the school picnic");
        run.click("post_save_button");
        assertEquals(SchoolPostsListActivity.class, run.current().getClass());
        assertEquals("Class photos from the school picnic", text(row(run, "posts_list", 0), "post_detail_text"));
        // The post still has three docs after the text edit, so saving kept the uploaded pictures.
        assertEquals(3, ((com.app.iblib.model.ModelSchoolPost) ((SchoolPostsListActivity) run.current()).items.get(0)).getDocs().size());
    }

    /** A post needs its text; the screen stays open and says so. */
    @Test
    public void postWithoutTextIsRefused() {
        ProgramRun run = ProgramRun.openAs("teacher1", "teach123", SchoolPostAddActivity.class).click("post_save_button");
        assertEquals(SchoolPostAddActivity.class, run.current().getClass());
        // The screen stays open, and the refusal arrives as a toast.
        assertEquals("Please Input Post Content", ShadowToast.getTextOfLatestToast());
    }

    /** At most 3 pictures: extra picks are dropped, and once 3 are chosen no more can be added. */
    @Test
    public void noMoreThanThreePictures() {
        ProgramRun run = ProgramRun.openAs("teacher1", "teach123", SchoolPostAddActivity.class).click("add_file_layout");
        // Four picks against a limit of three: the fourth is dropped with the toast checked below,
        // leaving three.
        pick(run, picture("a.png", 0xFFFF0000), picture("b.png", 0xFF00FF00), picture("c.png", 0xFF0000FF), picture("d.png", 0xFF000000));
        assertEquals("You can select maximum of 3 file(s).", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list(run, "local_files_list").getAdapter().getItemCount());
        // With all three slots taken, a second tap on add is refused by a toast instead of opening
        // the chooser.
        run.click("add_file_layout");
        assertEquals("You Cannot Add More Files, Please Remove Already Selected Files OR From Uploaded Files & Try Again", ShadowToast.getTextOfLatestToast());
    }

    /** Editing a post that has two pictures leaves room for one more: the chooser keeps only one. */
    @Test
    public void editedPostTakesOnlyTheFilesLeft() {
        // The test makes its own post with two pictures, so the edit below starts from exactly two
        // uploaded files.
        ProgramRun run = ProgramRun.openAs("teacher1", "teach123", SchoolPostsListActivity.class).click("posts_add_button");
        run.type("details_input", "Two pictures of the fair");
        run.click("add_file_layout");
        pick(run, picture("fair1.png", 0xFFE91E63), picture("fair2.png", 0xFF3F51B5));
        run.click("post_save_button");
        click(run, row(run, "posts_list", position(run, "posts_list", "post_detail_text", "Two pictures of the fair")), "post_edit_icon");
        // The limit shown is 3 minus the 2 uploaded pictures, which is 1.
        assertEquals("Max Size 2 MB, Max File(s) 1", text(run.current().getWindow().getDecorView(), "max_size_text"));
        run.click("add_file_layout");
        // Two picks against one free slot: one is kept and the toast names the limit of 1.
        pick(run, picture("fair3.png", 0xFF009688), picture("fair4.png", 0xFF795548));
        assertEquals("You can select maximum of 1 file(s).", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list(run, "local_files_list").getAdapter().getItemCount());
    }

    /** Editing: the author's own post opens in the form from its edit icon, and the change is saved. */
    @Test
    public void ownPostIsEdited() {
        // The student first creates a post of their own, so a row they may edit exists.
        ProgramRun run = ProgramRun.openAs("student1", "stud1234", SchoolPostsListActivity.class).click("posts_add_button");
        run.type("details_input", "Lost a blue water bottle");
        run.click("post_save_button");
        View own = row(run, "posts_list", position(run, "posts_list", "post_detail_text", "Lost a blue water bottle"));
        int editId = own.getResources().getIdentifier("post_edit_icon", "id", own.getContext().getPackageName());
        assertEquals(View.VISIBLE, own.findViewById(editId).getVisibility());
        // The same resolved id is checked on the sports day post, whose edit icon must be GONE for
        // this student.
        assertEquals(View.GONE, row(run, "posts_list", position(run, "posts_list", "post_detail_text", SPORTS_DAY)).findViewById(editId).getVisibility());
        click(run, own, "post_edit_icon");
        // The form switches its title to "Edit Post" and comes prefilled with the post's text.
        assertEquals("Edit Post", title(run));
        assertEquals("Lost a blue water bottle", text(run.current().getWindow().getDecorView(), "details_input"));
        // A post with no pictures leaves all 3 file slots free.
        assertEquals("Max Size 2 MB, Max File(s) 3", text(run.current().getWindow().getDecorView(), "max_size_text"));
        run.type("details_input", "Found: the blue water bottle");
        run.click("post_save_button");
        assertEquals(SchoolPostsListActivity.class, run.current().getClass());
        // position() throws if no row shows the new text, so this call on its own is the check.
        position(run, "posts_list", "post_detail_text", "Found: the blue water bottle");
    }

    private static String title(ProgramRun run) {
        // Casts the current activity to AppCompatActivity. A screen without a support action bar
        // makes getSupportActionBar() return null, and this throws NullPointerException.
        return String.valueOf(((androidx.appcompat.app.AppCompatActivity) run.current()).getSupportActionBar().getTitle());
    }

    /** What the view of this id shows on each row of a list, top to bottom. */
    private static List<String> column(ProgramRun run, String list, String id) {
        List<String> shown = new ArrayList<>();
        // Each row is laid out through row() before it is read, so rows below the visible part are
        // included. The result follows adapter order, top to bottom.
        for (int i = 0; i < list(run, list).getAdapter().getItemCount(); i++) {
            shown.add(text(row(run, list, i), id));
        }
        return shown;
    }

    private static List<String> storageNames(ProgramRun run) {
        // The name view of each row in the storage screen's file list.
        return column(run, "file_list", "storage_item_name");
    }

    /** Answers the app's input or confirmation dialog on top: types the text (if any) and confirms. */
    private static ProgramRun answerDialog(ProgramRun run, String input) {
        // Takes the most recent dialog Robolectric recorded, so the click that opens it must come
        // just before this call. Its views are found by the app's R ids.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (input != null) {
            ((android.widget.EditText) dialog.findViewById(com.app.iblib.R.id.inputText)).setText(input);
        }
        // Confirming through positiveButton; settling afterwards lets the request the dialog
        // triggers finish.
        dialog.findViewById(com.app.iblib.R.id.positiveButton).performClick();
        return run.settle();
    }

    /** Job 74: folders are browsed and a file opens after its download; back leaves the folder. */
    @Test
    public void cloudStorageBrowsesAndOpensFiles() {
        ProgramRun run = ProgramRun.openAs("admin", "admin123", SchoolActivity.class).click("card_storage");
        assertEquals(CloudStorageActivity.class, run.current().getClass());
        // The root of the storage screen is titled "My Files".
        assertEquals("My Files", title(run));
        assertTrue(storageNames(run).contains("Circulars"));
        run.screenshot();
        // Opening a folder replaces the title with the folder's name.
        row(run, "file_list", position(run, "file_list", "storage_item_name", "Circulars")).performClick();
        run.settle();
        assertEquals("Circulars", title(run));
        assertTrue(storageNames(run).contains("Term1-Circular.pdf"));
        row(run, "file_list", position(run, "file_list", "storage_item_name", "Term1-Circular.pdf")).performClick();
        run.settle();
        // Clicking a file downloads it into the media directory's others folder, and the file
        // there must be non-empty.
        assertTrue(new File(app.ui.MediaFiles.getMediaDir() + app.ui.MediaFiles.othersFolder, "Term1-Circular.pdf").length() > 0);
        // Back returns to the root listing, not out of the storage screen.
        run.back();
        assertEquals("My Files", title(run));
        assertTrue(storageNames(run).contains("Circulars"));
    }

    /** Job 74: a folder is created and deleted; a name already taken is refused with the server's reason. */
    @Test
    public void cloudStorageCreatesAndDeletesFolders() {
        // The add-folder button opens the input dialog that answerDialog fills in.
        ProgramRun run = ProgramRun.openAs("admin", "admin123", CloudStorageActivity.class).click("storage_add_folder_button");
        answerDialog(run, "Exams");
        assertTrue(storageNames(run).contains("Exams"));
        click(run, row(run, "file_list", position(run, "file_list", "storage_item_name", "Exams")), "storage_item_delete");
        // Delete first asks for confirmation, and the dialog's title quotes the folder name.
        assertEquals("Are you sure you want to delete 'Exams' ?", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(com.app.iblib.R.id.title)).getText().toString());
        answerDialog(run, null);
        assertFalse(storageNames(run).contains("Exams"));
        // Circulars is still listed, so the delete removed only the new folder.
        assertTrue(storageNames(run).contains("Circulars"));
        // A name that is taken: the server's reason is shown (the screen's listing is cleared until it resumes).
        run.click("storage_add_folder_button");
        answerDialog(run, "Circulars");
        // The server's reason appears after the "Request Failed : " prefix.
        assertEquals("Request Failed : Folder Already Exists", ShadowToast.getTextOfLatestToast());
    }

    /** Job 74: after the confirmation a picked file is uploaded into the open folder. */
    @Test
    public void cloudStorageUploadsIntoTheFolder() {
        ProgramRun run = ProgramRun.openAs("teacher1", "teach123", CloudStorageActivity.class);
        row(run, "file_list", position(run, "file_list", "storage_item_name", "Circulars")).performClick();
        // Inside the folder, the upload button first shows a confirmation, answered with no input,
        // and that confirmation opens the upload screen.
        run.settle().click("storage_upload_button");
        answerDialog(run, null);
        assertEquals(FileUploadActivity.class, run.current().getClass());
        Activity upload = run.current();
        // The upload screen's picker is answered with a single Uri through setData, unlike the
        // ClipData that pick() sends.
        Intent request = Shadows.shadowOf(upload).peekNextStartedActivityForResult().intent;
        Shadows.shadowOf(upload).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picture("timetable.png", 0xFF9C27B0)));
        run.settle();
        assertEquals("timetable.png", text(upload.getWindow().getDecorView(), "file_name_text"));
        // Turning the device keeps the picked file.
        run.rotate();
        assertEquals("timetable.png", text(run.current().getWindow().getDecorView(), "file_name_text"));
        run.screenshot();
        // Uploading returns to the storage screen, still inside Circulars, with the new file
        // listed.
        run.click("upload_button");
        assertEquals("File Uploaded Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(CloudStorageActivity.class, run.current().getClass());
        assertEquals("Circulars", title(run));
        assertTrue(storageNames(run).contains("timetable.png"));
    }

    /** Job 73: the vehicles, and a vehicle's route stops, driver and helper (each dialled from its icon) and students. */
    @Test
    public void transportShowsVehiclesAndTheirDetails() {
        ProgramRun run = ProgramRun.openAs("teacher1", "teach123", SchoolActivity.class).click("card_transport");
        assertEquals(com.app.iblib.activity.SchoolTransportActivity.class, run.current().getClass());
        // The stub holds exactly two vehicles.
        assertEquals(2, list(run, "transport_list").getAdapter().getItemCount());
        View van = row(run, "transport_list", position(run, "transport_list", "vehicle_name_text", "Van 2 (KA-01-5678)"));
        assertEquals("South Route", text(van, "vehicle_route_text"));
        assertEquals("Kiran Driver", text(van, "vehicle_driver_text"));
        // pictures() collects colours drawn inside the row, and the van's image must contain this
        // one.
        assertTrue(ProgramRun.pictures(van).contains(0x4E342E));
        run.screenshot();

        run.clickRow("Bus 1 (KA-01-1234)");
        assertEquals(com.app.iblib.activity.SchoolTransportDetailsActivity.class, run.current().getClass());
        assertEquals("Bus 1 (KA-01-1234)", run.text("transport_vehicle_name_text"));
        assertEquals("North Route", run.text("route_name_text"));
        assertEquals("Ravi Driver (Driver)", run.text("driver_name_text"));
        assertEquals("9000000101", run.text("driver_number_text"));
        assertEquals("Mohan Helper (Helper/Conductor)", run.text("helper_name_text"));
        assertEquals("9000000102", run.text("helper_number_text"));
        assertTrue(run.text("stops_text"), run.text("stops_text").contains("Stop No. 2 (Lake View)"));
        // getChildCount counts child views that are laid out, not adapter items, so both students'
        // rows must be on screen for this to be 2.
        assertEquals(2, list(run, "transport_students_list").getChildCount());
        assertTrue(ProgramRun.pictures(list(run, "transport_students_list")).containsAll(java.util.Set.of(0xEF6C00, 0x6A1B9A)));
        assertTrue(ProgramRun.pictures(run.view("transport_vehicle_image")).contains(0xF9A825));
        run.screenshot();

        run.view("helper_call_icon").performClick();
        // getNextStartedActivity removes the intent it returns from the started queue. The dial
        // intent carries the helper's number as a tel: Uri.
        Intent dial = Shadows.shadowOf(run.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000000102", String.valueOf(dial.getData()));
    }

    /** Job 72: users by type with their counts, a type's users, and a student's details with the fees and attendance links. */
    @Test
    public void userAccountsShowSummaryListAndDetails() {
        ProgramRun run = ProgramRun.openAs("admin", "admin123", SchoolActivity.class).click("card_user_accounts");
        assertEquals(com.app.iblib.activity.SchoolUserSummaryActivity.class, run.current().getClass());
        // Each total is a count, a line break, then its label. Only the label is checked, not the
        // number.
        assertTrue(run.text("summary_total_text"), run.text("summary_total_text").endsWith("\nTotal Users"));
        assertTrue(run.text("summary_active_text").endsWith("\nTotal Active Users"));
        // The summary lists three user types.
        assertEquals(3, list(run, "user_summary_list").getAdapter().getItemCount());
        View admins = row(run, "user_summary_list", position(run, "user_summary_list", "user_type_title", "Administrator"));
        assertEquals("Total : 1", text(admins, "total_view"));
        assertEquals("Active : 1", text(admins, "active_view"));
        run.screenshot();

        run.clickRow("Student");
        assertEquals(com.app.iblib.activity.SchoolUsersListActivity.class, run.current().getClass());
        assertEquals("View Students", title(run));
        assertTrue(run.text("users_total_text").endsWith("\nTotal Users"));
        // Logins are shown in parentheses, so rows are found by "(login)".
        View locked = row(run, "users_list", position(run, "users_list", "user_login_text", "(locked1)"));
        assertEquals("DISABLED", text(locked, "status_button"));
        View sam = row(run, "users_list", position(run, "users_list", "user_login_text", "(student1)"));
        assertEquals("Sam Student", text(sam, "user_name_text"));
        // Only the fixed prefix of the student ID is checked.
        assertTrue(text(sam, "user_student_id_text").startsWith("Student ID : ST"));
        run.screenshot();

        sam.performClick();
        run.settle();
        assertEquals(com.app.iblib.activity.SchoolUserDetailsActivity.class, run.current().getClass());
        assertEquals("Sam Student", run.text("user_name_text"));
        assertEquals("ACTIVE", run.text("status_button"));
        assertEquals("Grade 6-A", run.text("user_year_group_text"));
        assertEquals("9000000004", run.text("user_phone_text"));
        run.screenshot();
        // The fees card asks the billing screen (a job of its own) for this student's fees.
        run.view("user_fees_card").performClick();
        // The started intent is read from the queue, so the billing screen itself is never opened.
        Intent fees = Shadows.shadowOf(run.current()).getNextStartedActivity();
        assertEquals(com.app.iblib.activity.BillingsActivity.class.getName(), fees.getComponent().getClassName());
        // The student travels under the "username" extra as a ModelDataResponse. Its data holds
        // the login and its response holds the display name.
        com.app.iblib.model.ModelDataResponse student = fees.getParcelableExtra("username");
        assertEquals("student1", student.getData());
        assertEquals("Sam Student", student.getResponse());
    }

    /** Job 78: a salesperson's schools that owe, the largest balance first. */
    @Test
    public void schoolDuesListTheBalances() {
        // The dues screen is opened over the dashboard with a null salesUser extra, the case where
        // no salesperson is picked.
        ProgramRun run = ProgramRun.openAs("sales1", "sale1234", SchoolActivity.class)
                .open(new Intent(RuntimeEnvironment.getApplication(), com.app.iblib.activity.SchoolSalesBalanceActivity.class).putExtra("salesUser", (String) null));
        assertEquals(com.app.iblib.activity.SchoolSalesBalanceActivity.class, run.current().getClass());
        assertEquals("School Dues", title(run));
        assertEquals(2, list(run, "sales_balance_list").getAdapter().getItemCount());
        // Row 0 holds the largest balance, 10000, and the next row holds the other school.
        View first = row(run, "sales_balance_list", 0);
        assertEquals("Blue Bells School", text(first, "sale_school_name_text"));
        assertEquals("10000", text(first, "sale_balance_button"));
        assertEquals("Sonu Seller", text(first, "sale_user_name_text"));
        // Dues rows hide the follow-up text entirely (GONE).
        assertEquals(View.GONE, first.findViewById(first.getResources().getIdentifier("sale_followup_text", "id", first.getContext().getPackageName())).getVisibility());
        assertEquals("Hill Top Academy", text(row(run, "sales_balance_list", 1), "sale_school_name_text"));
        run.screenshot();
    }

    private static ProgramRun search(ProgramRun run, String type, String query) {
        // The search type is always put in the intent.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), com.app.iblib.activity.SchoolSalesSearchActivity.class)
                .putExtra("school_sales_search_type", type);
        // The query extra is put only when one is given, so a null query leaves the key out of the
        // intent.
        if (query != null) {
            search.putExtra("school_sales_search_query", query);
        }
        return run.open(search);
    }

    /** Job 76: schools found by name from the typed text, and by status from the menu's query. */
    @Test
    public void schoolSearchFindsByNameAndStatus() {
        ProgramRun run = search(ProgramRun.openAs("sales1", "sale1234", SchoolActivity.class), "Name", null);
        assertEquals(com.app.iblib.activity.SchoolSalesSearchActivity.class, run.current().getClass());
        // The title ends with the search type in parentheses.
        assertTrue(title(run), title(run).endsWith("(Name)"));
        run.type("search_input", "hill");
        // The search is sent from the field's end icon, found by the Material library's id.
        run.view("search_layout").findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        run.settle();
        // The lowercase query "hill" must find exactly one school.
        assertEquals(1, list(run, "sales_search_list").getAdapter().getItemCount());
        assertEquals("Hill Top Academy", text(row(run, "sales_search_list", 0), "sale_school_name_text"));
        assertEquals("WARM", text(row(run, "sales_search_list", 0), "status_button"));
        run.screenshot();

        // A second search is opened over the first run with status HOT. The title then reads
        // "(Hot)", and the typed-search field is hidden.
        run = search(run, "ClientStatus", "HOT");
        assertTrue(title(run), title(run).endsWith("(Hot)"));
        assertEquals(View.GONE, run.view("search_layout").getVisibility());
        List<String> hot = column(run, "sales_search_list", "sale_school_name_text");
        // Order matters here, not just membership.
        assertEquals(List.of("Sunrise Public School", "Blue Bells School"), hot);
    }

    /** One or two letters are not searched: the field says so and the list stays as it was. */
    @Test
    public void schoolSearchNeedsThreeLetters() {
        ProgramRun run = search(ProgramRun.openAs("sales1", "sale1234", SchoolActivity.class), "Name", null);
        run.type("search_input", "hi");
        run.view("search_layout").findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        run.settle();
        // The error sits on the TextInputLayout, not in a toast. "hi" has two letters, one short
        // of three.
        assertEquals("Minimum 3 Char(s) Required.", String.valueOf(((com.google.android.material.textfield.TextInputLayout) run.view("search_layout")).getError()));
        // The screen starts with no rows, and since no search ran it still has none.
        assertEquals(0, list(run, "sales_search_list").getAdapter().getItemCount());
    }

    /** Job 75: a salesperson's pipeline from the school hub: follow-ups due today and this week, the schools by follow-up date, and the menus. */
    @Test
    public void salesPipelineShowsCountsSchoolsAndMenus() {
        ProgramRun run = ProgramRun.openAs("sales1", "sale1234", SchoolActivity.class).click("card_admin");
        assertEquals(com.app.iblib.activity.SchoolSalesActivity.class, run.current().getClass());
        // Each count is shown as a number, a line break, then its period.
        assertEquals("1\nToday", run.text("sales_today_text"));
        assertEquals("3\nThis Week", run.text("sales_week_text"));
        List<String> schools = column(run, "sales_list", "sale_school_name_text");
        // The three schools are in follow-up date order, and the check compares that exact order.
        assertEquals(List.of("Sunrise Public School", "Hill Top Academy", "Blue Bells School"), schools);
        assertEquals("CBSE (Ring Road, Mysuru)", text(row(run, "sales_list", 1), "sale_address_text"));
        assertTrue(run.menu().findItem(com.app.iblib.R.id.by_name).isVisible());
        // No salesperson picked: no dues item.
        assertEquals(null, run.menu().findItem(com.app.iblib.R.id.amount_balance));
        run.screenshot();

        // The Warm menu item opens the status search screen for Warm.
        run.menu("menu_warm");
        assertEquals(com.app.iblib.activity.SchoolSalesSearchActivity.class, run.current().getClass());
        assertTrue(title(run), title(run).endsWith("(Warm)"));
        assertEquals(1, list(run, "sales_search_list").getAdapter().getItemCount());
        assertEquals("Hill Top Academy", text(row(run, "sales_search_list", 0), "sale_school_name_text"));
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the string exactly. It
     * stops at the first hit, and a leaf that is neither a TextView nor a ViewGroup counts as no
     * match.
     */
    private static boolean shows(View view, String shown) {
        if (view instanceof android.widget.TextView && shown.equals(((android.widget.TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), shown)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The salesperson filter: another salesperson's schools, with their name under the title and the dues item in the menu. */
    @Test
    public void salesPipelineFiltersBySalesperson() {
        ProgramRun run = ProgramRun.openAs("sales1", "sale1234", com.app.iblib.activity.SchoolSalesActivity.class);
        run.view("sales_list");
        run.menu("menu_filter");
        // The filter's popup is held in the static AppUtils.popupWindow, so it is read from there
        // and must be showing.
        assertTrue(app.ui.AppUtils.popupWindow != null && app.ui.AppUtils.popupWindow.isShowing());
        View popup = app.ui.AppUtils.popupWindow.getContentView();
        RecyclerView people = popup.findViewById(com.app.iblib.R.id.popup_list);
        // The popup's list is measured 600 pixels wide and at most 800 high, then laid out, so its
        // rows exist as child views before they are searched.
        people.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        people.layout(0, 0, 600, 800);
        assertEquals(3, people.getAdapter().getItemCount());
        View sara = null;
        // The loop keeps the last child that shows the name. The popup row and the subtitle
        // checked after the pick differ in letter case, so each check uses its own exact string.
        for (int i = 0; i < people.getChildCount(); i++) {
            if (shows(people.getChildAt(i), "Sara salesperson")) {
                sara = people.getChildAt(i);
            }
        }
        // If no row matched, the message reports how many children were laid out.
        assertTrue("children " + people.getChildCount(), sara != null);
        sara.performClick();
        run.settle();
        assertEquals("Sara Salesperson", String.valueOf(((com.app.iblib.activity.SchoolSalesActivity) run.current()).getSupportActionBar().getSubtitle()));
        List<String> schools = column(run, "sales_list", "sale_school_name_text");
        assertEquals(List.of("City Model School", "Riverdale High", "Oak Grove School"), schools);
        // Once a salesperson is picked, the dues item appears in the menu.
        assertTrue(run.menu().findItem(com.app.iblib.R.id.amount_balance) != null);
    }

    /**
     * Depth-first search that returns the first ListView in the tree, without descending into it,
     * or null if there is none.
     */
    private static android.widget.ListView listView(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = listView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Job 72's year filter: students of one year group, picked from the filter's list of groups. */
    @Test
    public void studentsAreFilteredByYearGroup() {
        ProgramRun run = ProgramRun.openAs("admin", "admin123", SchoolActivity.class)
                .open(new Intent(RuntimeEnvironment.getApplication(), com.app.iblib.activity.SchoolUsersListActivity.class)
                        .putExtra("schoolUserType", "STUDENT").putExtra("schoolUserTitle", "Student"));
        com.app.iblib.activity.SchoolUsersListActivity screen = (com.app.iblib.activity.SchoolUsersListActivity) run.current();
        // The filter item's id is a field of the screen, so it is taken from the activity instead
        // of from R.
        run.menu(screen.filterMenuId);
        // The year groups' popup menu, as it shows on screen: tap the row of one group.
        android.widget.ListView groups = listView(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        int grade7 = -1;
        // Scans every item of the popup menu for the title "Grade 7-A". If none matches, grade7
        // stays -1.
        for (int i = 0; i < groups.getAdapter().getCount(); i++) {
            if ("Grade 7-A".equals(String.valueOf(((android.view.MenuItem) groups.getAdapter().getItem(i)).getTitle()))) {
                grade7 = i;
            }
        }
        // A tap on the found position, with a null view and id 0, picks that year group.
        groups.performItemClick(null, grade7, 0);
        run.settle();
        assertEquals("Grade 7-a", String.valueOf(screen.getSupportActionBar().getSubtitle())); // as the app formats year-group names
        List<String> logins = column(run, "users_list", "user_login_text");
        // The filtered list must include student3 and leave out student1. The logins are printed
        // if the check fails.
        assertTrue(logins.toString(), logins.contains("(student3)") && !logins.contains("(student1)"));
    }
}
