package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.TextView;

import com.app.iblib.activity.MainActivity;
import com.app.iblib.activity.PaymentActivity;
import com.app.iblib.activity.PaymentStatusActivity;
import com.app.iblib.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.listeners.ToolbarStyle;
import app.ui.AppUtils;
import app.ui.SessionManager;
import app.ui.WebBridge;
import stub.backend.Store;
import stub.backend.StubServer;

/** The generic viewers: a server page in the app's web view with its JavaScript bridge (job 85), a PDF file (job 86). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class ViewerTest {
    private static int accounts;

    private static Store store() {
        ProgramRun.backend();
        return StubServer.current().store;
    }

    private static String account(int points) {
        String user = "viewer" + (++accounts) + "x" + System.nanoTime() % 100000;
        store().addStudent(user, "pass1234", "93" + String.format("%08d", System.nanoTime() % 100000000), "ACTIVE");
        store().setPoints(user, points);
        return user;
    }

    /** Opens a page in the web view as the app's screens do (AppUtils.createWebViewIntent). */
    private static ProgramRun page(String user, String url, String title, String warning) {
        ProgramRun run = ProgramRun.openAs(user, "pass1234", MainActivity.class);
        run.open(AppUtils.createWebViewIntent(run.current(), url, ToolbarStyle.TOOLBAR_BACK_WITH_TITLE, title, warning, true));
        assertEquals(WebViewActivity.class, run.current().getClass());
        return run;
    }

    /**
     * Job 85: an invoice page loads with the user's session header; its Pay button (the bridge's
     * payNow) opens the payment of that invoice, which wallet points settle (job 79's second item).
     */
    @Test
    public void invoicePageLoadsWithTheSessionAndItsBridgePays() {
        String user = account(1000);
        String invoice = store().addInvoice(user, "FEE", "Term fee", 800);
        String url = "https://www.portal.example/user/invoicepreview.html?id=" + invoice;
        ProgramRun run = page(user, url, "Invoice Details", null);
        WebViewActivity web = (WebViewActivity) run.current();
        ShadowWebView shadow = shadowOf(web.webView);
        assertEquals(url, shadow.getLastLoadedUrl());
        assertEquals(SessionManager.createPreferences(web).getToken(), shadow.getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals("Invoice Details", web.getSupportActionBar().getTitle().toString());
        run.screenshot();

        ((WebBridge) shadow.getJavascriptInterface("GPBridge")).payNow(invoice, "INVOICE");
        run.settle();
        assertEquals(PaymentActivity.class, run.current().getClass());
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("\u20b9 800.0", "Payment for Term fee")));
        ((CheckBox) run.view("checkBox1")).setChecked(true);
        ((CheckBox) run.view("checkBox2")).setChecked(true);
        run.click("payButton");
        assertEquals(PaymentStatusActivity.class, run.current().getClass());
        assertEquals("PAID", store().invoiceStatus(invoice));
        assertEquals(200, store().points(user));
    }

    /** A page opened with a warning asks before leaving; the bridge's own warning asks the same way. */
    @Test
    public void leavingAPageWithAWarningAsksFirst() {
        ProgramRun run = page(account(0), "https://www.portal.example/user/test.html?id=T1", "Test", "Are you sure you want to leave the test?");
        WebViewActivity web = (WebViewActivity) run.current();
        web.onBackPressed();
        run.settle();
        assertEquals("Are you sure you want to leave the test?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        run.dialogClick("negativeButton");
        assertFalse(web.isFinishing());

        ((WebBridge) shadowOf(web.webView).getJavascriptInterface("GPBridge")).goBackWithWarning(true, "Your answers are not submitted yet.");
        run.settle();
        run.screenshot();
        assertEquals("Your answers are not submitted yet.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        run.dialogClick("positiveButton");
        assertTrue(web.isFinishing());
    }

    /** Job 85: a page's "view file" (the bridge's viewFile) downloads the file, then opens it. */
    @Test
    public void pageViewFileDownloadsThenOpensIt() {
        ProgramRun run = page(account(0), "https://www.portal.example/user/result.html?id=T1", "Result", null);
        WebBridge bridge = (WebBridge) shadowOf(((WebViewActivity) run.current()).webView).getJavascriptInterface("GPBridge");
        bridge.viewFile(StubServer.current().baseUrl() + "/files/Term1-Circular.pdf", "1");
        android.content.Intent chooser = ProgramRun.awaitStarted(() -> false);
        assertTrue(new java.io.File(app.ui.MediaFiles.getMediaDir() + app.ui.MediaFiles.othersFolder, "Term1-Circular.pdf").isFile());
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
    }

    /** A plain PDF file of pages of this size (points), as a server sends a document. */
    private static byte[] pdf(int pages) {
        StringBuilder kids = new StringBuilder(), objects = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(3 + i).append(" 0 R ");
            objects.append(3 + i).append(" 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 400]>>endobj\n");
        }
        return ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[" + kids + "]/Count " + pages + ">>endobj\n"
                + objects + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /**
     * Job 86: a downloaded PDF opened as the app opens files (MediaFiles.openFile) goes to the app's
     * own PDF viewer, which shows its pages and, while scrolling, which page is on screen.
     */
    @Test
    public void pdfFileOpensInThePdfViewer() throws java.io.IOException {
        ProgramRun run = ProgramRun.openAs("student1", "stud1234", MainActivity.class);
        java.io.File folder = new java.io.File(app.ui.MediaFiles.getMediaDir() + app.ui.MediaFiles.othersFolder);
        folder.mkdirs();
        java.nio.file.Files.write(new java.io.File(folder, "Fee receipt.pdf").toPath(), pdf(3));
        app.ui.MediaFiles.openFile(run.current(), app.ui.MediaFiles.othersFolder, "Fee receipt.pdf");
        android.content.Intent chooser = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        android.content.Intent view = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        view.setDataAndType(view.getData(), "application/pdf");
        // The user picks the app's own viewer among the PDF viewers the device offers.
        android.content.pm.ResolveInfo viewer = run.current().getPackageManager().resolveActivity(view, 0);
        assertEquals(com.app.iblib.activity.PdfViewerActivity.class.getName(), viewer.activityInfo.name);
        run.open(view.setClassName(viewer.activityInfo.packageName, viewer.activityInfo.name));
        com.app.iblib.activity.PdfViewerActivity pdf = (com.app.iblib.activity.PdfViewerActivity) run.current();
        assertEquals(3, pdf.recyclerView.getAdapter().getItemCount());
        // A swipe down the pages: the indicator names the page on top, and hides once scrolling has stopped.
        pdf.recyclerView.smoothScrollBy(0, 1000);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertEquals("2 of 3", pdf.titleView.getText().toString());
        assertEquals(android.view.View.VISIBLE, pdf.titleView.getVisibility());
        run.screenshot();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals(android.view.View.GONE, pdf.titleView.getVisibility());
        // Two fingers spread apart on the pages zoom them, at most threefold.
        pinch(pdf.recyclerView, 350, 710);
        assertTrue(String.valueOf(pdf.recyclerView.scaleFactor), pdf.recyclerView.scaleFactor > 1.5f && pdf.recyclerView.scaleFactor <= 3f);
    }

    /** Two fingers on the view's middle row, moved from the given distance apart to the other. */
    private static void pinch(android.view.View view, int from, int to) {
        int cx = view.getWidth() / 2, cy = view.getHeight() / 2;
        long t = android.os.SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int half = (from + (to - from) * step / 10) / 2;
            android.view.MotionEvent.PointerProperties[] ids = new android.view.MotionEvent.PointerProperties[2];
            android.view.MotionEvent.PointerCoords[] at = new android.view.MotionEvent.PointerCoords[2];
            for (int i = 0; i < 2; i++) {
                ids[i] = new android.view.MotionEvent.PointerProperties();
                ids[i].id = i;
                at[i] = new android.view.MotionEvent.PointerCoords();
                at[i].x = cx + (i == 0 ? -half : half);
                at[i].y = cy;
            }
            if (step == 0) {
                view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
            }
            int action = step == 0 ? android.view.MotionEvent.ACTION_POINTER_DOWN | (1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT) : android.view.MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + step * 16L, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }
}
