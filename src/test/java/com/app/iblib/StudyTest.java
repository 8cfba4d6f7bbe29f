package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.CoursePurchasedActivity;
import com.app.iblib.activity.StudySubjectDetailsActivity;
import com.app.iblib.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Study jobs (52 to 61) against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudyTest {

    /** The Study tab of a signed-in user, opened from the main screen's bottom navigation. */
    private static ProgramRun studyTab(String username, String password) {
        return ProgramRun.openAs(username, password, com.app.iblib.activity.MainActivity.class).click("nav_study");
    }

    @Test
    public void myTestPapers() {
        ProgramRun run = studyTab("teacher1", "teach123");
        run.menu("menu_study_test_paper");
        run.screenshot();
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Fractions practice", "Unit test 1")));
        run.pick("menu_toggle");
        run.screenshot();
        assertTrue(run.texts().contains("Fractions practice"));
        assertTrue(!run.texts().contains("Unit test 1"));
    }

    @Test
    public void worksheetSummaryForAStudent() {
        ProgramRun run = studyTab("student1", "stud1234");
        run.menu("menu_study_test_paper");
        run.clickRow("Fractions practice");
        run.screenshot();
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Worksheet Summary", "Fractions practice (10 questions)", "30", "Minutes")));
        run.click("OK");
        assertEquals(WebViewActivity.class, run.current().getClass());
    }

    @Test
    public void performance() {
        ProgramRun run = ProgramRun.openAs("student1", "stud1234", com.app.iblib.activity.StudyPerformanceListActivity.class);
        run.screenshot();
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Fractions practice", "Score 8 / 10", "80 %")));
    }

    @Test
    public void subjectsOfTheUsersCurriculum() {
        ProgramRun run = studyTab("student1", "stud1234");
        run.screenshot();
        assertTrue(run.texts().contains("Mathematics"));
        assertTrue(run.texts().contains("Science"));
        run.clickRow("Mathematics");
        assertEquals(StudySubjectDetailsActivity.class, run.current().getClass());
        run.screenshot();
        run.clickRow("Mathematics chapter 1");
        run.screenshot();
        run.clickRow("Mathematics topic 1.1");
        run.screenshot();
        run.click("worksheet_expand");
        run.screenshot();
        run.click("Practice Test");
        run.screenshot();
    }

    /** Job 59: the performance report tabs, one web report a subject; a teacher picks a year. */
    @Test
    public void performanceReportTabs() {
        ProgramRun run = studyTab("teacher1", "teach123");
        // The fragment opens the report and leaves the item unconsumed, so no ProgramRun.menu here.
        org.robolectric.Shadows.shadowOf(run.current()).clickMenuItem(com.app.iblib.R.id.menu_study_logs);
        run.settle();
        assertEquals(com.app.iblib.activity.PerformanceTabbedActivity.class, run.current().getClass());
        run.screenshot();
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Overall", "Mathematics", "Science", "English")));
        android.webkit.WebView page = (android.webkit.WebView) run.view("page_web_view");
        assertEquals("https://www.portal.example/user/performance.html", org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
    }

    /** The report page the tab on show loads. */
    private static String reportPage(ProgramRun run) {
        return org.robolectric.Shadows.shadowOf((android.webkit.WebView) run.view("page_web_view")).getLastLoadedUrl();
    }

    /** A popup entry with this title, as the popup hands it to its listener. */
    private static android.view.MenuItem entry(String title) {
        org.robolectric.fakes.RoboMenuItem item = new org.robolectric.fakes.RoboMenuItem();
        item.setTitle(title);
        return item;
    }

    /** Job 59: a teacher narrows the report to a year group, then to one student of it. */
    @Test
    public void performanceReportOfAYearAndAStudent() {
        ProgramRun run = studyTab("teacher1", "teach123");
        org.robolectric.Shadows.shadowOf(run.current()).clickMenuItem(com.app.iblib.R.id.menu_study_logs);
        com.app.iblib.activity.PerformanceTabbedActivity tabs = (com.app.iblib.activity.PerformanceTabbedActivity) run.settle().current();
        run.pick("user_menu");
        tabs.secondListener.onMenuItemClick(entry("Grade 6"));
        run.settle();
        assertEquals("https://www.portal.example/user/performance.html?CurriculumYear=Grade%206", reportPage(run));
        run.pick("curriculum_menu");
        tabs.firstListener.onMenuItemClick(entry("Sia Scholar"));
        run.settle();
        run.screenshot();
        assertEquals("https://www.portal.example/user/performance.html?LoginName=student2", reportPage(run));
    }

    /** Job 60: activities of the user's curriculum: subjects, a subject's activities, one opened. */
    @Test
    public void activitiesOfASubject() {
        ProgramRun run = ProgramRun.openAs("student1", "stud1234", com.app.iblib.activity.MainActivity.class);
        run.clickRow("Activities");
        assertEquals(com.app.iblib.activity.ActivitiesPyqSubjectActivity.class, run.current().getClass());
        run.screenshot();
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Mathematics", "Science")));
        run.clickRow("Science");
        assertEquals(com.app.iblib.activity.ActivitiesChapterActivity.class, run.current().getClass());
        run.screenshot();
        assertTrue(run.texts().toString(), run.texts().contains("Science activity 2"));
        run.clickRow("Science activity 2");
        assertEquals(WebViewActivity.class, run.current().getClass());
    }

    /** Job 60: past papers of a subject, grouped by year. */
    @Test
    public void pastPapersOfASubject() {
        ProgramRun run = ProgramRun.openAs("student1", "stud1234", com.app.iblib.activity.MainActivity.class);
        run.clickRow("PYQs");
        assertEquals(com.app.iblib.activity.ActivitiesPyqSubjectActivity.class, run.current().getClass());
        run.clickRow("Mathematics");
        assertEquals(com.app.iblib.activity.PyqChapterActivity.class, run.current().getClass());
        run.screenshot();
        int lastYear = java.time.LocalDate.now().getYear() - 1;
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of(String.valueOf(lastYear), String.valueOf(lastYear - 1),
                "Mathematics pyq" + lastYear + " 1", "Mathematics pyq" + (lastYear - 1) + " 3")));
        run.clickRow("Mathematics pyq" + lastYear + " 2");
        assertEquals(WebViewActivity.class, run.current().getClass());
    }

    /** The answer-sheet page of a test, as its deep link opens it. */
    private static android.content.Intent omrLink(String test) {
        return new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("https://www.school-portal.example/user/omr.html?idTest=" + test))
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), com.app.iblib.activity.OmrActivity.class);
    }

    /** Job 61: the page asks for the scanner, the cropped sheet is renamed and uploaded. */
    @Test
    public void omrSheetIsScannedAndUploaded() throws Exception {
        ProgramRun run = ProgramRun.openAs("student1", "stud1234", CoursePurchasedActivity.class).open(omrLink("W1"));
        android.app.Activity omr = run.current();
        assertEquals(com.app.iblib.activity.OmrActivity.class, omr.getClass());
        android.webkit.WebView page = (android.webkit.WebView) run.view("serviceWebView");
        assertEquals("https://www.school-portal.example/user/omr.html?idTest=W1", org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
        run.screenshot();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ((app.ui.WebBridge) org.robolectric.Shadows.shadowOf(page).getJavascriptInterface("GPBridge")).showOMRScanner("W1");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.content.Intent scanner = org.robolectric.Shadows.shadowOf(omr).peekNextStartedActivityForResult().intent;
        assertEquals(com.canhub.cropper.CropImageActivity.class.getName(), scanner.getComponent().getClassName());
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        java.io.File folder = new java.io.File(omr.getFilesDir(), "gallery");
        folder.mkdirs();
        java.io.File sheet = new java.io.File(folder, "sheet.jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(sheet)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        android.net.Uri cropped = androidx.core.content.FileProvider.getUriForFile(omr, "com.app.iblib.provider", sheet);
        android.content.Intent result = new android.content.Intent().putExtra(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT,
                new com.canhub.cropper.CropImage.ActivityResult(null, cropped, null, new float[8],
                        new android.graphics.Rect(0, 0, 40, 60), 0, new android.graphics.Rect(0, 0, 40, 60), 1));
        org.robolectric.Shadows.shadowOf(omr).receiveResult(scanner, android.app.Activity.RESULT_OK, result);
        run.settle();
        assertEquals("File Uploaded Successfully", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(ProgramRun.backend().store.hasFile("W1_student1.jpg"));
    }

    /** Job 61: without a session the link sends the user to log in. */
    @Test
    public void omrLinkNeedsALogin() {
        ProgramRun.resetSession(false);
        ProgramRun run = ProgramRun.start();
        run.open(omrLink("W1"));
        assertEquals("Please login, then try again.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(com.app.iblib.activity.LoginActivity.class, run.current().getClass());
    }
}
