package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.app.iblib.activity.SchoolActivity;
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
}
