/*
 * Opens course screens as different students through ProgramRun against the stub backend and
 * checks which activity opens, the texts shown, toasts and dialogs. bannerCourse opens
 * CourseDetailsActivity for a series id on top of the current run, so a test reaches a course
 * either by tapping a purchased course row or directly by id. Some tests first seed their own
 * teacher, course and lectures into the store and open that course by the id addCourse returns.
 * student2 owns course C1 and student1 does not, which separates the purchased cases from the
 * unpaid ones.
 */
package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.iblib.activity.CourseDetailsActivity;
import com.app.iblib.activity.CoursePurchasedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Course jobs (62 to 66) against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CoursesTest {

    /** The course a home banner (COURSE ad) opens, as ClickDispatcher opens it. */
    private static ProgramRun bannerCourse(ProgramRun run, String course) {
        // The Intent is built from the current activity, so the details screen stacks on the run's
        // screen and back returns there.
        return run.open(new Intent(run.current(), CourseDetailsActivity.class)
                .putExtra("series_id", course).putExtra("hide_web_view", false));
    }

    /**
     * student2's purchased list shows the course, and its row opens the details screen.
     */
    @Test
    public void purchasedCourses() {
        ProgramRun run = ProgramRun.openAs("student2", "stud1234", CoursePurchasedActivity.class);
        run.screenshot();
        assertTrue(run.texts().contains("Maths Olympiad Course"));
        run.clickRow("Maths Olympiad Course");
        assertEquals(CourseDetailsActivity.class, run.current().getClass());
        run.screenshot();
    }

    @Test
    public void courseDetails() {
        // The details screen is reached by id alone, with no purchased row tapped.
        ProgramRun run = bannerCourse(ProgramRun.openAs("student1", "stud1234", CoursePurchasedActivity.class), "C1");
        run.screenshot();
        android.webkit.WebView page = (android.webkit.WebView) ((CourseDetailsActivity) run.current()).binding.webView;
        // Robolectric's WebView shadow records the last URL loaded without any network, and that
        // URL ends in the series id C1.
        assertEquals("https://www.courses.example/courses/C1", org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
    }

    /** Job 64: a course's test series; unpaid, only a public paper opens, the other asks to buy. */
    @Test
    public void testSeriesOfACourseNotPurchased() {
        ProgramRun run = bannerCourse(ProgramRun.openAs("student1", "stud1234", CoursePurchasedActivity.class), "C1");
        // The row's title includes the series' paper count.
        run.clickRow("Maths Olympiad Course Test Series (2 papers)");
        assertEquals(com.app.iblib.activity.CourseTestSeriesActivity.class, run.current().getClass());
        run.screenshot();
        // The message argument prints the visible texts if either paper is missing.
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Olympiad mock 1", "Olympiad mock 2")));
        run.clickRow("Olympiad mock 2");
        // For student1, the locked paper only toasts and the series screen stays current.
        assertEquals("Please purchase course to avail access for Test Series.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(com.app.iblib.activity.CourseTestSeriesActivity.class, run.current().getClass());
        // The other paper opens its summary even though the course is not bought.
        run.clickRow("Olympiad mock 1");
        assertEquals(com.app.iblib.activity.StudyWorksheetSummaryActivity.class, run.current().getClass());
    }

    /** Job 64: a purchased course's test series opens every paper. */
    @Test
    public void testSeriesOfAPurchasedCourse() {
        // Reached through student2's purchased course row rather than bannerCourse, so the paper
        // refused to student1 above opens here.
        ProgramRun run = ProgramRun.openAs("student2", "stud1234", CoursePurchasedActivity.class);
        run.clickRow("Maths Olympiad Course");
        run.clickRow("Maths Olympiad Course Test Series (2 papers)");
        run.clickRow("Olympiad mock 2");
        assertEquals(com.app.iblib.activity.StudyWorksheetSummaryActivity.class, run.current().getClass());
    }

    /** Job 65: a course's lecture schedule from its class schedule. */
    @Test
    public void lectureSchedule() {
        ProgramRun run = ProgramRun.openAs("student2", "stud1234", CoursePurchasedActivity.class);
        run.clickRow("Maths Olympiad Course");
        // The schedule row is found by its days-and-hours text.
        run.clickRow("Mon, Wed 17:00 - 18:00");
        assertEquals(com.app.iblib.activity.CourseLectureSchedulesActivity.class, run.current().getClass());
        run.screenshot();
        assertTrue(run.texts().toString(), run.texts().contains("Olympiad demo class"));
    }

    /** Job 65: a lecture of the schedule is joined (its recording played); a locked one refuses the user. */
    @Test
    public void joinALectureOfTheSchedule() {
        // The store is seeded before anyone logs in, so the new course and lectures exist when the
        // screens load.
        stub.backend.Store store = ProgramRun.backend().store;
        store.addTeacher("lecturer65", "teach123", "9000006565");
        // addCourse returns the new course's id, used below both for lectures and for
        // bannerCourse.
        String course = store.addCourse("Lecture Course 65", "lecturer65");
        // A guest lecture is on everyone's calendar: this one was held long ago (its recording plays).
        store.addLecture(course, "YOUTUBE", "Open lecture", "lecturer65", java.time.LocalDateTime.now().minusDays(400), 60, true);
        // The locked lecture began one minute ago with a 60 minute length, so it is under way when
        // tapped, and student1 is refused.
        store.addLecture(course, "YOUTUBE", "Locked lecture", "lecturer65", java.time.LocalDateTime.now().minusMinutes(1), 60, false);
        ProgramRun run = bannerCourse(ProgramRun.openAs("student1", "stud1234", CoursePurchasedActivity.class), course);
        // The seeded course's schedule row reads Daily 18:00 - 19:00, unlike C1's.
        run.clickRow("Daily 18:00 - 19:00");
        assertEquals(com.app.iblib.activity.CourseLectureSchedulesActivity.class, run.current().getClass());
        run.screenshot();
        run.clickRow("Locked lecture");
        assertEquals("you are not authorized to join.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Play Now sits on the open lecture's row. Its recording brings up a dialog whose
        // R.id.title view reads Open with.
        run.click("Play Now");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Open with", ((android.widget.TextView) dialog.findViewById(com.app.iblib.R.id.title)).getText().toString());
    }

    /** Job 66: a course's teacher card opens the teacher's profile and demo classes; a broken recording says so. */
    @Test
    public void teacherProfileAndDemoClasses() {
        stub.backend.Store store = ProgramRun.backend().store;
        store.addTeacher("tutor66", "teach123", "9000006666");
        String course = store.addCourse("Demo Course 66", "tutor66");
        // Two demo lectures for the seeded teacher. The second one's video link is overwritten
        // below.
        store.addLecture(course, "YOUTUBE", "Fractions demo", "tutor66", java.time.LocalDateTime.now().minusDays(30), 60, true);
        String broken = store.addLecture(course, "YOUTUBE", "Decimals demo", "tutor66", java.time.LocalDateTime.now().minusDays(20), 60, true);
        // Replaces the stored link of the lecture id addLecture returned with text that is not a
        // URL.
        stub.backend.StudyData.setVideoLink(store, broken, "not a link");
        ProgramRun run = bannerCourse(ProgramRun.openAs("student1", "stud1234", CoursePurchasedActivity.class), "C1");
        // First C1's teacher card: its profile lists qualifications and a demo class.
        run.clickRow("Tom Tutor");
        assertEquals(com.app.iblib.activity.CourseTeacherProfileActivity.class, run.current().getClass());
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Tom Tutor", "M.Sc., B.Ed.", "Olympiad demo class")));
        run.back();
        // Then the seeded course, whose teacher is shown as "Staff" plus the username.
        run = bannerCourse(run, course);
        run.clickRow("Staff tutor66");
        run.screenshot();
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Staff tutor66", "Fractions demo", "Decimals demo")));
        // Holders are fetched by adapter position, so row order matters: position 1 is the lecture
        // with the broken link and position 0 the working one.
        androidx.recyclerview.widget.RecyclerView demos = (androidx.recyclerview.widget.RecyclerView) run.view("demo_list");
        ((app.ui.list.MeetingRowHolder) demos.findViewHolderForAdapterPosition(1)).actionButton.performClick();
        // The broken link is rejected with a toast.
        assertEquals("Invalid Video Url", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((app.ui.list.MeetingRowHolder) demos.findViewHolderForAdapterPosition(0)).actionButton.performClick();
        // The working demo shows the same Open with dialog as a lecture recording.
        assertEquals("Open with", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.app.iblib.R.id.title)).getText().toString());
    }

    /** Job 62: a bought course says so, and its button does not sell it again. */
    @Test
    public void boughtCourseIsNotSoldAgain() {
        // student2 owns C1, so the buy button reads already purchased. Tapping it only toasts that
        // text and stays on the details screen.
        ProgramRun run = bannerCourse(ProgramRun.openAs("student2", "stud1234", CoursePurchasedActivity.class), "C1");
        assertTrue(run.texts().toString(), run.texts().contains("COURSE Already Purchased"));
        run.click("COURSE Already Purchased");
        assertEquals("COURSE Already Purchased", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(CourseDetailsActivity.class, run.current().getClass());
    }

    /** Job 62: an empty referral code is refused. */
    @Test
    public void emptyReferralCodeIsRefused() {
        // student1 has not bought C2, so its buy button shows the price.
        ProgramRun run = bannerCourse(ProgramRun.openAs("student1", "stud1234", CoursePurchasedActivity.class), "C2");
        assertTrue(run.texts().toString(), run.texts().contains("Buy Now @ \u20b9 499"));
        // Opens the referral dialog. Pressing its positive button with the field left blank gives
        // the refusal toast.
        run.click("Apply Referral Code");
        run.dialogClick("positiveButton");
        assertEquals("Referral Code cannot be empty", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
