/*
 * Drives the study screens end to end against the stub backend, asserting on shown texts, activity
 * classes, loaded web addresses, toasts and dialog titles. Each test signs in through
 * ProgramRun.openAs, directly or via studyTab, then clicks, taps and goes back as a user would.
 * Some tests first add teachers, contacts, papers, completions or videos to the backend store, so
 * the screens opened afterwards fetch that data. The helpers dialogRow, popupPick and link reach
 * what ProgramRun's own steps do not: rows inside a dialog, entries of a popup menu, and link
 * requests to a WebViewClient.
 */
package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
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
        // Returns the run itself, so callers chain further steps; nav_study is the bottom
        // navigation item's id name.
        return ProgramRun.openAs(username, password, com.app.iblib.activity.MainActivity.class).click("nav_study");
    }

    @Test
    public void myTestPapers() {
        ProgramRun run = studyTab("teacher1", "teach123");
        run.menu("menu_study_test_paper");
        run.screenshot();
        // Passing the text list as the message prints every shown text if the check fails.
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Fractions practice", "Unit test 1")));
        // The toggle narrows the list: afterwards the worksheet "Fractions practice" stays and the
        // test "Unit test 1" is gone.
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
        // The summary's OK opens the worksheet in the web page screen.
        run.click("OK");
        assertEquals(WebViewActivity.class, run.current().getClass());
    }

    /** The address the web page on top loaded. */
    private static String webPage(ProgramRun run) {
        // Reads the address of the last loadUrl call on the activity's webView field, through
        // Robolectric's shadow; nothing is actually rendered.
        return org.robolectric.Shadows.shadowOf(((WebViewActivity) run.current()).webView).getLastLoadedUrl();
    }

    /** Job 55, teacher side: a paper's summary, its scores, its page; leaving its editor warns first. */
    @Test
    public void worksheetSummaryForItsTeacher() {
        ProgramRun run = studyTab("teacher1", "teach123");
        run.menu("menu_study_test_paper");
        run.clickRow("Unit test 1");
        // A test paper opens a summary under its own title, unlike a worksheet.
        assertEquals("Test Paper Summary", ((AppCompatActivity) run.current()).getSupportActionBar().getTitle().toString());
        run.back().clickRow("Fractions practice");
        run.screenshot();
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Worksheet Summary", "Fractions practice", "Fractions practice (10 questions)",
                "Answer all questions.", "Certificate", "Assign", "Performance")));
        // This view is shown to the paper's teacher; later in this test, clicking it opens the
        // preview page.
        assertEquals(android.view.View.VISIBLE, run.view("worksheet_detail_fragment_02c6").getVisibility());
        run.click("Performance");
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Sam Student", "80 %", "Sia Scholar", "Assigned")));
        // The menu value is the requestCode field of the attached WorksheetDetailFragment; get()
        // throws if no such fragment is attached.
        run.back().menu(((com.app.iblib.activity.StudyWorksheetSummaryActivity) run.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.group.ui.WorksheetDetailFragment).map(f -> ((app.group.ui.WorksheetDetailFragment) f).requestCode).findFirst().get());
        assertEquals("https://www.portal.example/user/qbank/test/W1", webPage(run));
        run.back().click("worksheet_detail_fragment_02c6");
        // The preview address carries the paper id and the preview action as query parameters.
        assertTrue(webPage(run), webPage(run).contains("idTest=W1&ActionType=ActionTypePreview"));
        // Going back from the preview page lands in the paper's editor, where back asks first; the
        // dialog's title view holds the warning.
        run.back();
        assertEquals("All Unsaved Changes Will be Lost, Proceed to go Back?", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(com.app.iblib.R.id.title)).getText().toString());
    }

    /** Taps the row showing this text in the dialog on show (a sheet's list), as a finger does. */
    private static void dialogRow(ProgramRun run, String text) {
        // Breadth-first walk from the dialog's decor view, so the shallowest matching text wins.
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>(java.util.List.of(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            // contentEquals compares characters, so styled (Spanned) text matches too.
            if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
                // Climbs to the nearest ancestor with a click listener, which is the row itself;
                // the text must sit inside such a view.
                while (!v.hasOnClickListeners()) {
                    v = (android.view.View) v.getParent();
                }
                v.performClick();
                run.settle();
                return;
            }
            // Only view groups add children; the check in the loop head skips plain views.
            for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        throw new IllegalArgumentException("no row " + text);
    }

    /** Job 57: a paper is assigned to one user (the picker takes one), then to a class, each after a confirmation. */
    @Test
    public void testPaperIsAssignedToAUserAndAClass() {
        // The data goes into the store before sign-in, so the screens opened after it fetch it.
        stub.backend.Store st = ProgramRun.backend().store;
        // A new teacher with two contacts and one paper of its own keeps this test apart from the
        // shared teacher1 data.
        st.addTeacher("coach57", "teach123", "9000005757");
        st.addContacts("coach57", "student1");
        st.addContacts("coach57", "student2");
        stub.backend.StudyData.addTestPaper(st, "CBSE-Grade_6-English-1-1", "Assign test 57", "coach57");
        ProgramRun run = studyTab("coach57", "teach123");
        run.menu("menu_study_test_paper");
        run.clickRow("Assign test 57");
        run.click("Assign");
        assertEquals(com.app.iblib.activity.StudyTestPaperAssignActivity.class, run.current().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("Users Not Assigned"));
        run.click("Assign To User");
        run.tapRow("Sam Student");
        run.tapRow("Sia Scholar");
        // The picker takes at most one user, so the second tap is refused with this toast and only
        // Sam Student stays selected.
        assertEquals("You can select maximum of 1 user(s).", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Clicks done on the picker, which was opened for a result, closes it and hands the
        // selection back.
        run.clickForResult("participants_done");
        // The confirmation lists exactly the one selected user.
        assertEquals("Are You Sure You Want To Continue?\nAssigning Test / Worksheet to\n\nSam Student", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog
                .getLatestDialog().findViewById(com.app.iblib.R.id.title)).getText().toString());
        run.dialogClick("positiveButton");
        // Checks the text just before and just after Sam Student in the list; if Sam Student is
        // missing, indexOf gives -1 and subList throws.
        assertEquals(java.util.List.of("Assigned", "Sam Student", "Grade 6-a"), run.texts().subList(run.texts().indexOf("Sam Student") - 1, run.texts().indexOf("Sam Student") + 2));
        run.click("Assign To Class");
        // The class sheet shows "Grade 6-b", while the confirmation title ends with "Grade 6-B".
        dialogRow(run, "Grade 6-b");
        assertTrue(((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.app.iblib.R.id.title)).getText().toString().endsWith("\n\nGrade 6-B"));
        run.dialogClick("positiveButton");
        run.screenshot();
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Sam Student", "Uma Unverified", "Neel Newdevice")));
        // Sia Scholar, refused by the picker earlier, must still be absent after the class
        // assignment.
        assertTrue(run.texts().toString(), !run.texts().contains("Sia Scholar"));
    }

    /** Job 58: a worksheet's row opens its topic's scores, a test's row its result page; no scores yet says so. */
    @Test
    public void performanceRowsOpenTheirTopicOrResult() {
        stub.backend.Store st = ProgramRun.backend().store;
        st.addStudent("scorer58", "stud1234", "9500000058", "ACTIVE");
        st.addStudent("newbie58", "stud1234", "9500000059", "ACTIVE");
        // addTestPaper returns the new paper's id, which is used for the completion and in the
        // expected result address.
        String test = stub.backend.StudyData.addTestPaper(st, "CBSE-Grade_6-Science-1-1", "Science test 58", "teacher1");
        stub.backend.StudyData.complete(st, "W1", "scorer58", 6, 3);
        stub.backend.StudyData.complete(st, test, "scorer58", 9, 1);
        ProgramRun run = ProgramRun.openAs("scorer58", "stud1234", com.app.iblib.activity.StudyPerformanceListActivity.class);
        run.screenshot();
        // Filters the shown texts down to the two titles, so the assertion also fixes their order:
        // the test above the worksheet.
        assertEquals(java.util.List.of("Science test 58", "Fractions practice"), run.texts().stream().filter(t -> t.contains(" test 58") || t.contains("practice")).toList());
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Score 9 / 10", "90 %", "Score 6 / 10", "60 %")));
        run.clickRow("Science test 58");
        assertEquals("https://www.study-portal.example/user/resultstest.html?idTest=" + test, webPage(run));
        run.back().clickRow("Fractions practice");
        // A worksheet row opens its topic screen, given W1's topic id as an extra.
        assertEquals("CBSE-Grade_6-Mathematics-1-1", run.current().getIntent().getStringExtra("model_topic_id"));
        assertEquals(1, run.rows("score_list"));
        android.app.Activity topic = run.current();
        run.clickRow("Fractions practice");
        // A row tapped on the topic screen leaves the same activity on top.
        assertEquals(topic, run.current());
        // newbie58 completed nothing, so the same screen shows the empty message.
        run = ProgramRun.openAs("newbie58", "stud1234", com.app.iblib.activity.StudyPerformanceListActivity.class);
        assertTrue(run.texts().toString(), run.texts().contains("No Performance History"));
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

    /** Job 54: a topic's video that is not on YouTube plays in the app's own player, which is released on leaving the topic. */
    @Test
    public void topicVideoOffYoutubePlaysInTheAppsPlayer() {
        // Returns the link the app's player must load; the file is not a YouTube video, so the
        // app's own player is used.
        String link = stub.backend.StudyData.setTopicVideo(ProgramRun.backend().store, "CBSE-Grade_6-Science-2-2", "volcanoes.mp4");
        ProgramRun run = studyTab("student1", "stud1234");
        run.clickRow("Science");
        run.clickRow("Science chapter 2");
        run.clickRow("Science topic 2.2");
        assertEquals(android.view.View.VISIBLE, run.view("exo_player_container").getVisibility());
        assertEquals(android.view.View.GONE, run.view("youtube_container").getVisibility());
        com.app.iblib.fragment.ExoPlayerFragment video = (com.app.iblib.fragment.ExoPlayerFragment) ((androidx.fragment.app.FragmentActivity) run.current())
                .getSupportFragmentManager().findFragmentById(com.app.iblib.R.id.exo_player_container);
        // The player's current item must point at the very link set in the store.
        assertEquals(link, video.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(video.player, video.playerView.getPlayer());
        run.screenshot();
        // Full screen turns the screen to landscape; the turned screen hides the action bar.
        video.playerView.findViewById(com.app.iblib.R.id.exo_fullscreen).performClick();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, run.current().getRequestedOrientation());
        // Robolectric does not turn the screen itself, so the test sets the landscape qualifier
        // and delivers the configuration change by hand.
        org.robolectric.RuntimeEnvironment.setQualifiers("+land");
        run.current().onConfigurationChanged(run.current().getResources().getConfiguration());
        assertTrue(!((androidx.appcompat.app.AppCompatActivity) run.current()).getSupportActionBar().isShowing());
        run.back();
        // Leaving the topic must release the player.
        assertTrue(video.player.isReleased());
    }

    /** Job 59: the performance report tabs, one web report a subject; a teacher picks a year. */
    @Test
    public void performanceReportTabs() {
        ProgramRun run = studyTab("teacher1", "teach123");
        // The fragment opens the report and leaves the item unconsumed, so no ProgramRun.menu here.
        org.robolectric.Shadows.shadowOf(run.current()).clickMenuItem(com.app.iblib.R.id.menu_study_logs);
        // Runs the work the menu click posted, so the report screen is on top before the checks.
        run.settle();
        assertEquals(com.app.iblib.activity.PerformanceTabbedActivity.class, run.current().getClass());
        run.screenshot();
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Overall", "Mathematics", "Science", "English")));
        android.webkit.WebView page = (android.webkit.WebView) run.view("page_web_view");
        // The Overall tab loads the report without query parameters.
        assertEquals("https://www.portal.example/user/performance.html", org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
        // A link on the report's host opens with the session's headers; one to another host is left to the page, without them.
        android.webkit.WebViewClient client = org.robolectric.Shadows.shadowOf(page).getWebViewClient();
        // True means the client loaded the link itself, through loadUrl with the session's
        // headers, as the next check confirms.
        assertTrue(client.shouldOverrideUrlLoading(page, link("https://www.portal.example/user/science.html")));
        assertTrue(org.robolectric.Shadows.shadowOf(page).getLastAdditionalHttpHeaders().containsKey("Authorization"));
        assertFalse(client.shouldOverrideUrlLoading(page, link("https://elsewhere.example/page.html")));
        // The last loaded address is still the same-host one, so the other host's link was never
        // passed to loadUrl.
        assertEquals("https://www.portal.example/user/science.html", org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
    }

    /** A tap on a link to this address, as the web view hands it to its client. */
    private static android.webkit.WebResourceRequest link(String url) {
        // A main-frame GET with a user gesture, no redirect and no request headers.
        return new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Map.of(); }
        };
    }

    /** The report page the tab on show loads. */
    private static String reportPage(ProgramRun run) {
        return org.robolectric.Shadows.shadowOf((android.webkit.WebView) run.view("page_web_view")).getLastLoadedUrl();
    }

    /** Taps the entry of this title in the popup menu on show (its first row is its title), as a finger does. */
    private static void popupPick(ProgramRun run, String popupTitle, String title) {
        // Popup menus live in their own window rather than the activity's, so all windows' root
        // views are read through WindowManagerGlobal by reflection. The first list found is kept.
        // If no popup is showing, list stays null and the next line throws.
        android.widget.ListView list = null;
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            for (Object root : (java.util.List<?>) global.getClass().getMethod("getWindowViews").invoke(global)) {
                list = list != null ? list : popupList((android.view.View) root);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        android.widget.ListAdapter rows = list.getAdapter();
        // Row 0 must be the popup's title; entries are searched from row 1.
        assertEquals(popupTitle, String.valueOf(((android.view.MenuItem) rows.getItem(0)).getTitle()));
        for (int i = 1; i < rows.getCount(); i++) {
            if (title.contentEquals(((android.view.MenuItem) rows.getItem(i)).getTitle())) {
                // No row view is passed; the list's item click listener gets the position and its
                // item id.
                list.performItemClick(null, i, rows.getItemId(i));
                run.settle();
                return;
            }
        }
        throw new IllegalArgumentException("no entry " + title);
    }

    private static android.widget.ListView popupList(android.view.View view) {
        // A ListView whose first adapter item is a MenuItem is taken as a popup menu's list; the
        // search is depth-first through children.
        if (view instanceof android.widget.ListView && ((android.widget.ListView) view).getAdapter() != null
                && ((android.widget.ListView) view).getAdapter().getCount() > 0 && ((android.widget.ListView) view).getAdapter().getItem(0) instanceof android.view.MenuItem) {
            return (android.widget.ListView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView found = popupList(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Job 59: a teacher narrows the report to a year group, then to one student of it. */
    @Test
    public void performanceReportOfAYearAndAStudent() {
        ProgramRun run = studyTab("teacher1", "teach123");
        org.robolectric.Shadows.shadowOf(run.current()).clickMenuItem(com.app.iblib.R.id.menu_study_logs);
        // user_menu opens the year-group popup.
        run.settle().pick("user_menu");
        popupPick(run, "Select Year Group", "Grade 6-A");
        // The space in the year group is percent-encoded as %20 in the report address.
        assertEquals("https://www.portal.example/user/performance.html?CurriculumYear=Grade%206-A", reportPage(run));
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Overall", "Mathematics", "Science", "English")));
        run.pick("curriculum_menu");
        popupPick(run, "Select Students", "Sia Scholar");
        run.screenshot();
        // Picking a student replaces the year group query with that student's login name.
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
        assertEquals("https://www.school-portal.example/activity/ACTIVITY-CBSE-Grade_6-2-2.html", webPage(run));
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
        // Past paper years are computed from today's date: the previous year and the one before
        // it, e.g. for a current year Y, years Y-1 and Y-2.
        int lastYear = java.time.LocalDate.now().getYear() - 1;
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of(String.valueOf(lastYear), String.valueOf(lastYear - 1),
                "Mathematics pyq" + lastYear + " 1", "Mathematics pyq" + (lastYear - 1) + " 3")));
        run.clickRow("Mathematics pyq" + lastYear + " 2");
        // The web address embeds the year twice and the chapter and paper number.
        assertEquals("https://learn.example/pyq" + lastYear + "/PYQ" + lastYear + "-CBSE-Grade_6-1-2.html", webPage(run));
    }

    /** The start page of a test, as its link opens it (no screen named: the manifest picks it). */
    private static android.content.Intent omrLink(String test) {
        // No component is set and BROWSABLE is added, so the manifest's intent filters pick the
        // screen, as for a tapped link.
        return new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("https://www.study-portal.example/user/starttest.html?idTest=" + test))
                .addCategory(android.content.Intent.CATEGORY_BROWSABLE);
    }

    /** Job 61: the page asks for the scanner, the cropped sheet is renamed and uploaded. */
    @Test
    public void omrSheetIsScannedAndUploaded() throws Exception {
        // The link is opened from a signed-in screen, so a session is present.
        ProgramRun run = ProgramRun.openAs("student1", "stud1234", CoursePurchasedActivity.class).open(omrLink("W1"));
        android.app.Activity omr = run.current();
        assertEquals(com.app.iblib.activity.OmrActivity.class, omr.getClass());
        android.webkit.WebView page = (android.webkit.WebView) run.view("serviceWebView");
        assertEquals("https://www.study-portal.example/user/starttest.html?idTest=W1", org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
        run.screenshot();
        // Camera permission is granted before the bridge call, so the scanner can start.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ((app.ui.WebBridge) org.robolectric.Shadows.shadowOf(page).getJavascriptInterface("GPBridge")).showOMRScanner("W1");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Peeking leaves the record in place; the intent is needed later to deliver the result.
        android.content.Intent scanner = org.robolectric.Shadows.shadowOf(omr).peekNextStartedActivityForResult().intent;
        assertEquals(com.canhub.cropper.CropImageActivity.class.getName(), scanner.getComponent().getClassName());
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The cropped sheet must exist as a file under the app's files dir, so FileProvider can
        // hand out a content uri for it.
        java.io.File folder = new java.io.File(omr.getFilesDir(), "gallery");
        folder.mkdirs();
        java.io.File sheet = new java.io.File(folder, "sheet.jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(sheet)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        android.net.Uri cropped = androidx.core.content.FileProvider.getUriForFile(omr, "com.app.iblib.provider", sheet);
        // A crop result for the whole 40 by 60 sheet, carrying the file's uri, with no rotation
        // and a sample size of 1.
        android.content.Intent result = new android.content.Intent().putExtra(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT,
                new com.canhub.cropper.CropImage.ActivityResult(null, cropped, null, new float[8],
                        new android.graphics.Rect(0, 0, 40, 60), 0, new android.graphics.Rect(0, 0, 40, 60), 1));
        // Delivers RESULT_OK for the scanner intent, as the cropper would on finishing.
        org.robolectric.Shadows.shadowOf(omr).receiveResult(scanner, android.app.Activity.RESULT_OK, result);
        run.settle();
        assertEquals("File Uploaded Successfully", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The upload is stored as the test id, an underscore and the user name: W1_student1.jpg.
        assertTrue(ProgramRun.backend().store.hasFile("W1_student1.jpg"));
    }

    /** Job 61: without a session the link sends the user to log in. */
    @Test
    public void omrLinkNeedsALogin() {
        // No session and not a first run, so the start rests on the login screen when the link
        // comes in.
        ProgramRun.resetSession(false);
        ProgramRun run = ProgramRun.start();
        run.open(omrLink("W1"));
        // Without a session, the link ends on the login screen with this toast.
        assertEquals("Please login, then try again.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(com.app.iblib.activity.LoginActivity.class, run.current().getClass());
    }
}
