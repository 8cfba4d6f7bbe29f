/*
 * Drives the sales-lead detail screen through ProgramRun: opening a lead from the pipeline list,
 * posting comments that carry the shadowed device location, changing status and setting a
 * follow-up date. Comments are read back from the list adapter, and button colours are read from
 * their background tint. ProgramRun.locate sets the position that the shadow location client
 * reports. A comment is posted only after the permission prompt is answered, the text is non-empty
 * and a location is available.
 */
package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.SchoolSaleDetailsActivity;
import com.app.iblib.activity.SchoolSalesActivity;
import com.app.iblib.model.ModelSchoolSaleComment;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A sales lead's detail (job 77): comments tagged with the device's location, status and follow-up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowFusedLocationProviderClient.class)
public class SalesLeadTest {
    @Before
    public void startBackend() {
        // Called before each test only for its effect; the returned backend is not used here.
        ProgramRun.backend();
    }

    private static ModelSchoolSaleComment comment(ProgramRun run, int position) {
        // Position 0 is the newest comment: after posting, the list has 2 rows and row 0 holds the
        // new message.
        return (ModelSchoolSaleComment) ((app.ui.list.ReferralListAdapter) ((RecyclerView) run.view("sale_comment_list")).getAdapter()).peek(position);
    }

    private static int tint(ProgramRun run, String button) {
        // The default colour of the tint list is the button's resting tint.
        return run.view(button).getBackgroundTintList().getDefaultColor();
    }

    private static int colour(int id) {
        // Resolves a colour resource so it can be compared with a tint value.
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    /** Job 77: a salesperson opens two leads from the pipeline: comments on one with the location, and status and follow-up on the other. */
    @Test
    public void leadTakesLocatedCommentStatusAndFollowUp() {
        // Set before opening so the comment below can be tagged with these coordinates.
        ProgramRun.locate(12.9716, 77.5946);
        ProgramRun run = ProgramRun.openAs("sales1", "sale1234", SchoolSalesActivity.class).clickRow("Sunrise Public School");
        assertEquals(SchoolSaleDetailsActivity.class, run.current().getClass());
        assertEquals("CBSE | School ID : S1", run.text("sale_details_id_text"));
        assertEquals("HOT", run.text("sale_status_button"));
        // The follow-up tint differs per lead: red here, orange on the second lead.
        assertEquals(colour(R.color.cRed), tint(run, "sale_followup_button"));
        assertEquals(1, run.rows("sale_comment_list"));

        // permissions(true) answers the location prompt that sending the comment raises.
        run.type("sale_comment_input", "Principal agreed to a demo.").click("text_input_end_icon").permissions(true);
        assertEquals(2, run.rows("sale_comment_list"));
        assertEquals("Principal agreed to a demo.", comment(run, 0).getMessage());
        // The latitude is stored as text, matching the 12.9716 given to locate above.
        assertEquals("12.9716", comment(run, 0).getLocationLatitude());
        assertEquals(1, comment(run, 0).getLocationStatus());
        // The input clears only after a successful post.
        assertEquals("", run.text("sale_comment_input"));
        run.screenshot();

        run.back().clickRow("Hill Top Academy");
        assertEquals("WARM", run.text("sale_status_button"));
        assertEquals(colour(R.color.cOrange), tint(run, "sale_followup_button"));
        run.click("sale_status_button");
        ListView statuses = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Position 3, id 3 picks the fourth entry of the status popup, expected to be COLD.
        statuses.performItemClick(null, 3, 3);
        run.settle();
        assertEquals("COLD", run.text("sale_status_button"));
        assertEquals(colour(R.color.meeting_answer_waiting), tint(run, "sale_status_button"));

        LocalDate later = LocalDate.now().plusDays(5);
        // Taking the listener from the button lets the test hand a date straight to its date
        // callback without driving a picker.
        View.OnClickListener followUp = shadowOf(run.view("sale_followup_button")).getOnClickListener();
        ((popup.ButtonClickListener) followUp).listener.onDateSelected(later);
        run.settle();
        // The follow-up text uses the dd MMM yyyy pattern, for a date five days from today.
        assertEquals(later.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy")), run.text("sale_details_followup_text"));
        assertEquals(colour(R.color.meeting_answer_waiting), tint(run, "sale_followup_button"));
    }

    /** A comment goes out only once the location permission is given, with text, and when the device has a location. */
    @Test
    public void commentNeedsPermissionTextAndLocation() {
        ProgramRun run = ProgramRun.openAs("sales1", "sale1234", SchoolSalesActivity.class).clickRow("Blue Bells School");
        // Denying the permission posts nothing and shows this toast.
        run.type("sale_comment_input", "Called the office.").click("text_input_end_icon").permissions(false);
        assertEquals("Please Allow Required Permissions.", ShadowToast.getTextOfLatestToast());

        // With permission granted but no location set yet in this test, nothing is posted and the
        // text stays in the input.
        run.click("text_input_end_icon").permissions(true);
        assertEquals(0, run.rows("sale_comment_list"));
        assertEquals("Called the office.", run.text("sale_comment_input"));

        ProgramRun.locate(18.52, 73.85);
        // Even with a location, empty text posts no comment.
        run.type("sale_comment_input", "").click("text_input_end_icon");
        assertEquals(0, run.rows("sale_comment_list"));
        // No permission answer is given here, since it was granted above.
        run.type("sale_comment_input", "Called the office.").click("text_input_end_icon");
        assertEquals(1, run.rows("sale_comment_list"));
    }
}
