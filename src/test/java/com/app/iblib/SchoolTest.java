package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.SchoolActivity;
import com.app.iblib.activity.SchoolPostDetailsActivity;
import com.app.iblib.activity.SchoolPostsListActivity;
import com.app.iblib.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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
}
