package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
    private static final String[] TILES = {"card_posts", "card_attendance", "card_billing", "card_tasks", "card_accounts",
            "card_user_accounts", "card_transport", "card_admin", "card_storage", "card_fee", "card_sms"};

    private static List<String> tiles(ProgramRun run) {
        List<String> shown = new ArrayList<>();
        for (String tile : TILES) {
            if (run.view(tile).getVisibility() == View.VISIBLE) {
                shown.add(tile);
            }
        }
        return shown;
    }

    private static RecyclerView list(ProgramRun run, String id) {
        return (RecyclerView) run.view(id);
    }

    /** The row at this position of a list on the current screen (laid out as it is drawn). */
    private static View row(ProgramRun run, String list, int position) {
        RecyclerView recycler = list(run, list);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 720, 1280);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, String id) {
        return ((android.widget.TextView) row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()))).getText().toString();
    }

    private static ProgramRun click(ProgramRun run, View row, String id) {
        row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName())).performClick();
        return run.settle();
    }

    /** Job 67: a school admin sees every tile but the sales one. */
    @Test
    public void dashboardShowsTheAdminTiles() {
        ProgramRun run = ProgramRun.openAs("admin", "admin123", SchoolActivity.class);
        assertEquals(SchoolActivity.class, run.current().getClass());
        run.screenshot();
        assertEquals(List.of("card_posts", "card_attendance", "card_billing", "card_tasks", "card_accounts",
                "card_user_accounts", "card_transport", "card_storage", "card_fee", "card_sms"), tiles(run));
    }

    /** Tiles by role: a teacher without the fee, SMS, accounts roles; sales staff get the sales tile. */
    @Test
    public void dashboardTilesFollowTheRoles() {
        assertEquals(List.of("card_posts", "card_attendance", "card_billing", "card_tasks", "card_transport", "card_storage"),
                tiles(ProgramRun.openAs("teacher1", "teach123", SchoolActivity.class)));
        assertEquals(List.of("card_posts", "card_attendance", "card_billing", "card_tasks", "card_transport"),
                tiles(ProgramRun.openAs("student1", "stud1234", SchoolActivity.class)));
        assertTrue(tiles(ProgramRun.openAs("sales1", "sale1234", SchoolActivity.class)).contains("card_admin"));
    }

    /** Job 68: the SMS templates tile opens the portal's template page in the web view. */
    @Test
    public void smsTemplatesOpenTheWebPage() {
        ProgramRun run = ProgramRun.openAs("admin", "admin123", SchoolActivity.class);
        run.click("card_sms");
        assertEquals(WebViewActivity.class, run.current().getClass());
        assertTrue(String.valueOf(run.current().getIntent().getExtras()),
                String.valueOf(run.current().getIntent().getExtras()).contains("smstemplate.html"));
        run.screenshot();
    }

    /** Job 69: the posts, newest first, with their counts; the heart likes a post and a second tap takes the like back. */
    @Test
    public void postsListShowsThePostsAndLikes() {
        ProgramRun run = ProgramRun.openAs("student1", "stud1234", SchoolActivity.class).click("card_posts");
        assertEquals(SchoolPostsListActivity.class, run.current().getClass());
        assertEquals(2, list(run, "posts_list").getAdapter().getItemCount());
        View first = row(run, "posts_list", 0);
        assertEquals("Science exhibition entries open.", text(first, "post_detail_text"));
        View second = row(run, "posts_list", 1);
        assertEquals("1 Likes", text(second, "post_likes_text"));
        assertEquals("1 Comments", text(second, "post_comments_text"));
        run.screenshot();

        click(run, second, "post_like_icon");
        assertEquals("2 Likes", text(row(run, "posts_list", 1), "post_likes_text"));
        click(run, row(run, "posts_list", 1), "post_like_icon");
        assertEquals("1 Likes", text(row(run, "posts_list", 1), "post_likes_text"));
    }

    private static ProgramRun sendComment(ProgramRun run, String comment) {
        run.type("comment_input", comment);
        run.view("comment_input_layout").findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        return run.settle();
    }

    /** Job 70: a post opens from its row with every comment; it is liked and commented on there. */
    @Test
    public void postDetailsLikeAndComment() {
        ProgramRun run = ProgramRun.openAs("student1", "stud1234", SchoolPostsListActivity.class);
        row(run, "posts_list", 1).performClick();
        run.settle();
        assertEquals(SchoolPostDetailsActivity.class, run.current().getClass());
        View post = row(run, "post_details_list", 0);
        assertEquals("Annual sports day on Friday. All students in white uniform.", text(post, "post_detail_text"));
        assertEquals("1 Likes", text(post, "post_likes_text"));
        click(run, post, "post_like_icon");
        assertEquals("2 Likes", text(row(run, "post_details_list", 0), "post_likes_text"));

        sendComment(run, "See you there");
        post = row(run, "post_details_list", 0);
        assertEquals("2 Comments", text(post, "post_comments_text"));
        assertEquals(2, ((RecyclerView) post.findViewById(post.getResources().getIdentifier("post_comments_list", "id", post.getContext().getPackageName()))).getAdapter().getItemCount());
        assertEquals("", text(run.current().getWindow().getDecorView(), "comment_input"));
        run.screenshot();
    }

    /** An empty comment is ignored silently: nothing is sent and the field stays as it was. */
    @Test
    public void emptyCommentIsNotSent() {
        ProgramRun run = ProgramRun.openAs("teacher1", "teach123", SchoolPostsListActivity.class);
        row(run, "posts_list", 0).performClick();
        run.settle();
        sendComment(run, "");
        assertEquals("0 Comments", text(row(run, "post_details_list", 0), "post_comments_text"));
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A picture in the gallery, as the content Uri the picker hands back. */
    private static Uri picture(String name, int color) {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery");
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.app.iblib.provider", file);
    }

    /** The user picks these pictures in the chooser the screen opened. */
    private static ProgramRun pick(ProgramRun run, Uri... uris) {
        Activity activity = run.current();
        Intent request = Shadows.shadowOf(activity).peekNextStartedActivityForResult().intent;
        Intent data = new Intent();
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(uris[i]));
        }
        data.setClipData(clip);
        Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        return run.settle();
    }

    /** Job 71: a new post with two pictures is uploaded and saved, and heads the list. */
    @Test
    public void newPostWithPicturesIsSaved() {
        ProgramRun run = ProgramRun.openAs("teacher1", "teach123", SchoolPostsListActivity.class).click("posts_add_button");
        assertEquals(SchoolPostAddActivity.class, run.current().getClass());
        assertEquals("Add Post", String.valueOf(((SchoolPostAddActivity) run.current()).getSupportActionBar().getTitle()));
        assertEquals("Max Size 2 MB, Max File(s) 3", text(run.current().getWindow().getDecorView(), "max_size_text"));
        run.type("details_input", "Class photos from the picnic");
        run.click("add_file_layout");
        pick(run, picture("picnic1.png", 0xFF4CAF50), picture("picnic2.png", 0xFF2196F3));
        assertEquals(2, list(run, "local_files_list").getAdapter().getItemCount());
        run.screenshot();
        run.click("post_save_button");
        assertEquals(SchoolPostsListActivity.class, run.current().getClass());
        assertEquals(3, list(run, "posts_list").getAdapter().getItemCount());
        assertEquals("Class photos from the picnic", text(row(run, "posts_list", 0), "post_detail_text"));
        assertEquals(2, ((com.app.iblib.model.ModelSchoolPost) ((SchoolPostsListActivity) run.current()).items.get(0)).getDocs().size());
    }

    /** A post needs its text; the screen stays open and says so. */
    @Test
    public void postWithoutTextIsRefused() {
        ProgramRun run = ProgramRun.openAs("teacher1", "teach123", SchoolPostAddActivity.class).click("post_save_button");
        assertEquals(SchoolPostAddActivity.class, run.current().getClass());
        assertEquals("Please Input Post Content", ShadowToast.getTextOfLatestToast());
    }

    /** At most 3 pictures: extra picks are dropped, and once 3 are chosen no more can be added. */
    @Test
    public void noMoreThanThreePictures() {
        ProgramRun run = ProgramRun.openAs("teacher1", "teach123", SchoolPostAddActivity.class).click("add_file_layout");
        pick(run, picture("a.png", 0xFFFF0000), picture("b.png", 0xFF00FF00), picture("c.png", 0xFF0000FF), picture("d.png", 0xFF000000));
        assertEquals("You can select maximum of 3 file(s).", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list(run, "local_files_list").getAdapter().getItemCount());
        run.click("add_file_layout");
        assertEquals("You Cannot Add More Files, Please Remove Already Selected Files OR From Uploaded Files & Try Again", ShadowToast.getTextOfLatestToast());
    }

    /** Editing: the author's own post opens in the form from its edit icon, and the change is saved. */
    @Test
    public void ownPostIsEdited() {
        ProgramRun run = ProgramRun.openAs("teacher1", "teach123", SchoolPostsListActivity.class);
        View own = row(run, "posts_list", 0);
        assertEquals(View.VISIBLE, own.findViewById(own.getResources().getIdentifier("post_edit_icon", "id", own.getContext().getPackageName())).getVisibility());
        assertEquals(View.GONE, row(run, "posts_list", 1).findViewById(own.getResources().getIdentifier("post_edit_icon", "id", own.getContext().getPackageName())).getVisibility());
        click(run, own, "post_edit_icon");
        assertEquals("Edit Post", String.valueOf(((SchoolPostAddActivity) run.current()).getSupportActionBar().getTitle()));
        assertEquals("Science exhibition entries open.", text(run.current().getWindow().getDecorView(), "details_input"));
        run.type("details_input", "Science exhibition entries open till Friday.");
        run.click("post_save_button");
        assertEquals(SchoolPostsListActivity.class, run.current().getClass());
        assertEquals("Science exhibition entries open till Friday.", text(row(run, "posts_list", 0), "post_detail_text"));
    }
}
