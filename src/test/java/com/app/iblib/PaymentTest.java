package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.app.iblib.activity.CourseDetailsActivity;
import com.app.iblib.activity.MainActivity;
import com.app.iblib.activity.PaymentActivity;
import com.app.iblib.activity.PaymentStatusActivity;
import com.app.iblib.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Store;
import stub.backend.StubServer;

/**
 * Job 79: paying a course from its Buy button. No UPI app is installed and the stub's gateway
 * answers unpaid, so only wallet points settle a payment here. Each test has an account and a
 * course of its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaymentTest {
    private static int accounts;
    private String user;

    private static Store store() {
        ProgramRun.backend();
        return StubServer.current().store;
    }

    /** Logs a new student with these wallet points in, opens a new course (299) and taps Buy. */
    private ProgramRun buy(int points) {
        user = "payer" + (++accounts) + "x" + System.nanoTime() % 100000;
        store().addStudent(user, "pass1234", "95" + String.format("%08d", System.nanoTime() % 100000000), "ACTIVE");
        store().setPoints(user, points);
        String course = store().addCourse("Paid Course " + user, "teacher2");
        ProgramRun run = ProgramRun.openAs(user, "pass1234", MainActivity.class);
        run.open(new Intent(run.current(), CourseDetailsActivity.class).putExtra("series_id", course).putExtra("hide_web_view", false));
        run.click("Buy Now @ \u20b9 299");
        assertEquals(PaymentActivity.class, run.current().getClass());
        return run;
    }

    /** Installs a UPI app: something that handles upi://pay links, as a phone with a UPI app has. */
    private static void installUpiApp() {
        android.content.ComponentName upi = new android.content.ComponentName("in.upi.example", "in.upi.example.PayActivity");
        org.robolectric.shadows.ShadowPackageManager pm = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(upi);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("upi");
        pm.addIntentFilterForActivity(upi, filter);
    }

    /** Pays by UPI; the UPI app answers with this status and the app reports it to the server. */
    private static void payByUpi(ProgramRun run, String status) {
        check(run, "checkBox2");
        ((RadioButton) run.view("r1")).setChecked(true);
        run.view("payButton").performClick();
        Intent chooser = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent pay = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("upi", pay.getData().getScheme());
        assertEquals("299.00", pay.getData().getQueryParameter("am"));
        Intent answer = new Intent().putExtra("Status", status).putExtra("txnId", "UPI" + System.nanoTime() % 100000)
                .putExtra("txnRef", pay.getData().getQueryParameter("tr"));
        org.robolectric.Shadows.shadowOf(run.current()).receiveResult(chooser, android.app.Activity.RESULT_OK, answer);
        run.settle();
    }

    private static void check(ProgramRun run, String id) {
        ((CheckBox) run.view(id)).setChecked(true);
    }

    /** Job 79: the wallet pays the whole course; the status screen shows it paid and the points are spent. */
    @Test
    public void walletPointsPayACourse() {
        ProgramRun run = buy(350);
        run.screenshot();
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("\u20b9 299.0", "Pay \u20b9 299.0", "350 Points", "Equivalent to \u20b9 299.0")));
        // The terms first: without them nothing is paid.
        run.click("payButton");
        assertEquals("Please Accept Terms & Conditions", ShadowToast.getTextOfLatestToast());
        assertEquals(PaymentActivity.class, run.current().getClass());

        check(run, "checkBox1");
        check(run, "checkBox2");
        run.click("payButton");
        assertEquals(PaymentStatusActivity.class, run.current().getClass());
        run.screenshot();
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Paid Successfully to", "\u20b9 299.0", "Green Valley School")));
        assertEquals(51, store().points(user));
    }

    /** UPI with no UPI app on the device: the app's own message, and the screen may be left again. */
    @Test
    public void upiWithoutAnAppTellsSo() {
        ProgramRun run = buy(0);
        assertFalse(run.view("checkBox1").isEnabled());
        check(run, "checkBox2");
        ((RadioButton) run.view("r1")).setChecked(true);
        run.click("payButton");
        assertEquals("No activity found to handle UPI Payment", ShadowToast.getTextOfLatestToast());
        PaymentActivity payment = (PaymentActivity) run.current();
        assertFalse(payment.isProcessing);
        // Back asks before quitting the payment.
        payment.onBackPressed();
        run.settle();
        assertEquals("Are you sure you want to quit this payment?", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.title)).getText().toString());
    }

    /** The gateway opens its order page in the web view; the stub's gateway leaves the order unpaid. */
    @Test
    public void gatewayOpensThePaymentPage() {
        ProgramRun run = buy(0);
        PaymentActivity payment = (PaymentActivity) run.current();
        check(run, "checkBox2");
        ((RadioButton) run.view("r2")).setChecked(true);
        run.click("payButton");
        assertEquals(WebViewActivity.class, run.current().getClass());
        run.screenshot();
        assertTrue(String.valueOf(run.current().getIntent().getExtras()).contains("payorder.html?id="));
        // While the gateway runs, Back on the payment screen keeps the user there.
        payment.onBackPressed();
        assertEquals("Please Stay on this screen, Payment is still in process", ShadowToast.getTextOfLatestToast());
        assertFalse(payment.isFinishing());
    }

    /** The UPI app says paid, but the school has not received the money: the payment stays unpaid. */
    @Test
    public void upiSuccessIsNotPaidUntilTheMoneyArrives() {
        installUpiApp();
        ProgramRun run = buy(0);
        payByUpi(run, "SUCCESS");
        assertEquals("Payment Not Received Yet, Please Check Again Later", ShadowToast.getTextOfLatestToast());
        assertEquals(PaymentActivity.class, run.current().getClass());
    }

    /** Once the gateway reports the money received, the UPI payment is settled and shown paid. */
    @Test
    public void upiPaymentTheSchoolReceivedIsPaid() {
        installUpiApp();
        ProgramRun run = buy(0);
        PaymentActivity payment = (PaymentActivity) run.current();
        assertTrue(store().gatewayReceived(payment.paymentId));
        payByUpi(run, "SUCCESS");
        assertEquals(PaymentStatusActivity.class, run.current().getClass());
        assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Paid Successfully to", "\u20b9 299.00")));
    }
}
