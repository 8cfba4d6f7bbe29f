package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.DemoActivity;
import com.app.iblib.activity.MainActivity;
import com.app.iblib.activity.WalletActivity;
import com.app.iblib.activity.WalletPartnerActivity;
import com.app.iblib.activity.WalletPartnerReferralsActivity;
import com.app.iblib.activity.WalletPartnerRegistrationActivity;

import com.google.android.material.slider.Slider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Store;
import stub.backend.StubServer;

/**
 * The wallet (jobs 81 to 83) against the stub backend: points and voucher history, redeeming,
 * sharing the referral link, becoming or updating a partner and the partner's referrals. Each test
 * that changes the wallet works on an account of its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest {
    private static int accounts;

    private static Store store() {
        ProgramRun.backend();
        return StubServer.current().store;
    }

    /** A new student account with this many wallet points. */
    private static String account(int points) {
        String name = "wallet" + (++accounts) + "x" + System.nanoTime() % 100000;
        store().addStudent(name, "pass1234", "96" + String.format("%08d", System.nanoTime() % 100000000), "ACTIVE");
        store().setPoints(name, points);
        return name;
    }

    /** Logs in (a stored session) and opens the wallet from the drawer's menu, as a user does. */
    private static ProgramRun wallet(String user, String password) {
        ProgramRun run = ProgramRun.openAs(user, password, MainActivity.class);
        // Opened at once: the drawer's slide animation does not always finish under the test clock.
        ((MainActivity) run.current()).drawerLayout.openDrawer(GravityCompat.START, false);
        run.settle().tapRow("Wallet");
        assertEquals(WalletActivity.class, run.current().getClass());
        return run;
    }

    /** Makes the user a partner through the app: the registration screen, then the partner form. */
    private static ProgramRun becomePartner(String user, String referrer) {
        ProgramRun run = ProgramRun.openAs(user, "pass1234", MainActivity.class);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.partner-portal.example/user/becomepartner.html"
                + (referrer == null ? "" : "?referrer=" + referrer))).addCategory(Intent.CATEGORY_BROWSABLE);
        run.open(link);
        assertEquals(WalletPartnerRegistrationActivity.class, run.current().getClass());
        run.click("partner_button");
        if (referrer == null) {
            // Without a referrer nothing is sent yet: the user saves the form with its client bonus.
            run.click("partner_button").dialogClick("ok");
        }
        return run;
    }

    private static RecyclerView list(ProgramRun run, String id) {
        RecyclerView recycler = ((com.app.iblib.utils.LCEERecyclerView) run.view(id)).getRecyclerView();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 720, 1280);
        return recycler;
    }

    /** Job 81: the points and the voucher history; a redeemable voucher is redeemed after a confirmation. */
    @Test
    public void walletShowsPointsAndVouchersAndRedeemsAVoucher() {
        String user = account(120);
        String welcome = store().addVoucher(user, "REFERRAL", "Welcome bonus", 40);
        store().addVoucher(user, "PURCHASE", "Course purchase bonus", 25);
        ProgramRun run = wallet(user, "pass1234");
        run.screenshot();
        assertEquals("120", run.text("wallet_points_text"));
        assertEquals("120 points (1 point = Rs. 1)", run.text("wallet_details_text"));
        assertEquals(2, list(run, "voucher_list").getAdapter().getItemCount());
        assertTrue(run.texts().contains("40 Points") && run.texts().contains("Welcome bonus") && run.texts().contains("Course purchase bonus"));

        run.tapRow("Welcome bonus");
        assertEquals("Are you sure, you want to redeem this voucher?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        run.dialogClick("positiveButton");
        assertEquals("40 Points Added To Your Wallet", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(160, store().points(user));
        assertEquals("160", run.text("wallet_points_text"));
        run.screenshot();
    }

    /** A voucher already redeemed is not redeemed again: its details show instead. */
    @Test
    public void redeemedVoucherShowsItsDetails() {
        String user = account(10);
        String id = store().addVoucher(user, "REFERRAL", "Referral bonus from a friend", 30);
        ProgramRun run = wallet(user, "pass1234");
        run.tapRow("Referral bonus from a friend");
        run.dialogClick("positiveButton");
        Dialog first = ShadowDialog.getLatestDialog();
        // The history now marks it redeemed; a second tap only tells what it was.
        run.tapRow("Referral bonus from a friend");
        assertEquals(first, ShadowDialog.getLatestDialog());
        assertEquals("Referral bonus from a friend", ShadowToast.getTextOfLatestToast());
        assertEquals(40, store().points(user));
        assertNotNull(id);
    }

    /** A cancelled confirmation redeems nothing. */
    @Test
    public void cancelledRedeemKeepsTheVoucher() {
        String user = account(10);
        store().addVoucher(user, "REFERRAL", "Birthday bonus", 30);
        ProgramRun run = wallet(user, "pass1234");
        run.tapRow("Birthday bonus");
        run.dialogClick("negativeButton");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(10, store().points(user));
    }

    /** A user with no vouchers sees the empty history, and no partner-only redeem button or menu. */
    @Test
    public void emptyWalletOfANonPartner() {
        String user = account(0);
        ProgramRun run = wallet(user, "pass1234");
        assertTrue(run.texts().contains("No Vouchers Available"));
        assertEquals(View.GONE, run.view("redeem_button").getVisibility());
        assertEquals(0, run.menu().size());
    }

    /**
     * A partner under the 100 points redemption needs gets the server's reason; the menu offers the
     * partner's entries, and sharing sends the partner's link.
     */
    @Test
    public void partnerRedeemRuleAndShareLink() {
        String user = account(60);
        becomePartner(user, null);
        ProgramRun run = wallet(user, "pass1234");
        assertEquals(View.VISIBLE, run.view("redeem_button").getVisibility());
        assertEquals(0.5f, run.view("redeem_button").getAlpha(), 0.01f);
        run.click("redeem_button");
        assertEquals("Minimum 100 Points Required To Redeem",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_message)).getText().toString());
        run.dialogClick("ok_button");

        assertEquals(3, run.menu().size());
        assertEquals("Share Referral Link", run.menu().getItem(2).getTitle().toString());
        // Tapped without settling: the share sheet leaves the app, the test reads the intent it got.
        assertTrue(shadowOf(run.current()).clickMenuItem(((WalletActivity) run.current()).shareId));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.partner-portal.example/user/becomepartner.html?referrer=" + user, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Job 82: from the partner link a user becomes a partner (with the referrer), then changes the client bonus. */
    @Test
    public void becomeAPartnerAndUpdateTheClientBonus() {
        String referrer = account(0);
        becomePartner(referrer, null);
        String user = account(0);
        ProgramRun run = becomePartner(user, referrer);
        assertEquals(WalletPartnerActivity.class, run.current().getClass());
        run.screenshot();
        assertEquals("Your Partner details has been updated Successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(run.text("referral_code_text").startsWith("Your Referral Code\nTEST"));
        assertEquals("5%", run.text("client_bonus_text"));
        assertEquals(View.VISIBLE, run.view("referrer_layout").getVisibility());
        assertTrue(run.text("referrer_bonus_info_text").startsWith("You were referred by " + referrer));

        run.click("edit_bonus_image");
        Dialog dialog = ShadowDialog.getLatestDialog();
        Slider slider = dialog.findViewById(R.id.bonus);
        slider.setValue(8);
        assertEquals("8% of your course sale bonus will be passed to your clients.", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        run.dialogClick("ok");
        assertEquals("8%", run.text("client_bonus_text"));
        assertEquals("2%", run.text("referrer_bonus_text"));
        run.screenshot();

        // A registered partner who opens the registration again goes straight to the partner screen.
        run.open(new Intent(run.current(), WalletPartnerRegistrationActivity.class));
        assertEquals(WalletPartnerActivity.class, run.current().getClass());
        assertEquals("8%", run.text("client_bonus_text"));
    }

    /** A user may not name themselves as referrer: the server refuses and the partner stays unregistered. */
    @Test
    public void selfReferralIsRefused() {
        String user = account(0);
        ProgramRun run = becomePartner(user, user);
        assertEquals("Request Failed : Invalid Referrer", ShadowToast.getTextOfLatestToast());
        assertEquals("Your Referral Code\n......", run.text("referral_code_text"));
    }

    /** Without a session the partner link asks for a login first. */
    @Test
    public void partnerLinkNeedsALogin() {
        ProgramRun.backend();
        ProgramRun.resetSession(false);
        ProgramRun run = ProgramRun.start();
        run.open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.partner-portal.example/user/becomepartner.html?referrer=student2"))
                .addCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("Please login to become a partner", ShadowToast.getTextOfLatestToast());
        assertEquals(DemoActivity.class, run.current().getClass());
    }

    /** Job 83: a partner's referrals, from the wallet's menu. */
    @Test
    public void partnerSeesTheReferrals() {
        String partner = account(0);
        becomePartner(partner, null);
        String first = account(0);
        becomePartner(first, partner);
        String second = account(0);
        becomePartner(second, partner);
        ProgramRun run = wallet(partner, "pass1234");
        run.menu(((WalletActivity) run.current()).referralsId);
        assertEquals(WalletPartnerReferralsActivity.class, run.current().getClass());
        assertEquals(2, list(run, "referrals_list").getAdapter().getItemCount());
        assertTrue(run.texts().toString(), run.texts().contains("Test " + first) && run.texts().contains("Test " + second));
        run.screenshot();

        String lonely = account(0);
        becomePartner(lonely, null);
        run = wallet(lonely, "pass1234");
        run.menu(((WalletActivity) run.current()).referralsId);
        assertTrue(run.texts().contains("No Active Referrals"));
    }
}
