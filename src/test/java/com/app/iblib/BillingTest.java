/*
 * Drives the billing screens and the school's accounts screens through ProgramRun against the stub
 * backend's Store. Each test seeds invoices and payments first, then asserts on visible texts,
 * list item counts and which activity is current. A fresh student from student() gives each test
 * an account that no other test bills. The helpers lay out a page's recycler so its adapter and
 * holders exist, select TabLayout tabs by their text, and pick entries from the last popup menu.
 * Helpers that change the screen end with ProgramRun.settle, so assertions read the screen after
 * the app has reacted.
 */
package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.BillingsActivity;
import com.app.iblib.activity.IncomeExpenseActivity;
import com.app.iblib.activity.IncomeExpenseSummaryActivity;
import com.app.iblib.activity.MainActivity;
import com.app.iblib.activity.SchoolActivity;
import com.app.iblib.activity.WebViewActivity;
import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.utils.LCEERecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;

import java.time.LocalDate;

import stub.backend.Store;
import stub.backend.StubServer;

/**
 * Billing (job 80) and the school's income and expense with its summaries (job 84) against the
 * stub backend. Each test bills a student account of its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BillingTest {
    /**
     * ProgramRun.backend is called on every access before StubServer.current is read, so seeding
     * goes to whichever server that call leaves current.
     */
    private static Store store() {
        ProgramRun.backend();
        return StubServer.current().store;
    }

    /** A new student of Grade 6-A. */
    private static String student() {
        // The name is "bill" plus the clock's nanoseconds modulo ten million, not zero-padded, so
        // up to seven digits; for example, 1234567890123 gives bill7890123.
        String name = "bill" + System.nanoTime() % 10000000;
        // The third argument is "95" followed by the clock modulo 10^8 padded to eight digits, so
        // it is always ten characters; for example, a remainder of 42 gives 9500000042. The
        // account is ACTIVE, and "pass1234" is the password the tests later log in with.
        store().addStudent(name, "pass1234", "95" + String.format("%08d", System.nanoTime() % 100000000), "ACTIVE");
        return name;
    }

    /** The list (an LCEERecyclerView, by id name) of the page on screen, laid out. */
    private static RecyclerView list(ProgramRun run, String id) {
        // Unwraps the RecyclerView held inside the LCEERecyclerView found by id name.
        RecyclerView list = ((LCEERecyclerView) run.view(id)).getRecyclerView();
        // Measures and lays out at exactly 720 by 1280 pixels, the configured 360dp by 640dp
        // screen at xhdpi's factor of two, so the list has bounds before its adapter or rows are
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /**
     * Selects each tab whose text equals name; contentEquals compares against the CharSequence
     * from getText. If no tab matches, the page stays as it was. It then settles and returns the
     * run so calls can chain.
     */
    private static ProgramRun tab(ProgramRun run, String tabs, String name) {
        TabLayout layout = (TabLayout) run.view(tabs);
        for (int i = 0; i < layout.getTabCount(); i++) {
            if (name.contentEquals(layout.getTabAt(i).getText())) {
                layout.getTabAt(i).select();
            }
        }
        return run.settle();
    }

    /** Job 80: from the drawer, the student's balance and invoices, an invoice's preview, payments and the ledger. */
    @Test
    public void billingShowsInvoicesPaymentsAndLedger() {
        // A fresh student, so the balance and counts below depend only on the invoices seeded
        // here.
        String user = student();
        // addPayment takes the value addInvoice returns, so paying term settles the 12000 tuition
        // invoice and leaves only the 1500 bus fee unpaid.
        String term = store().addInvoice(user, "FEE", "Tuition fee, term 1", 12000);
        store().addInvoice(user, "FEE", "Bus fee", 1500);
        store().addPayment(term, "CASH");
        ProgramRun run = ProgramRun.openAs(user, "pass1234", MainActivity.class);
        ((MainActivity) run.current()).drawerLayout.openDrawer(GravityCompat.START, false);
        // Settling first lets the drawer open before the Billing row is tapped.
        run.settle().tapRow("Billing");
        assertEquals(BillingsActivity.class, run.current().getClass());
        // The balance is the unpaid amount: 12000 + 1500 billed minus 12000 paid gives 1500, which
        // response_text spells out in words.
        assertEquals("1500", run.text("data_text"));
        assertEquals("One Thousand Five Hundred Rupees Only", run.text("response_text"));
        // Paid and unpaid invoices are both listed: two rows, one marked PAID and the bus fee
        // marked Unpaid.
        assertEquals(2, list(run, "recycler_view_0458").getAdapter().getItemCount());
        assertTrue(run.texts().contains("Bus fee") && run.texts().contains("Unpaid") && run.texts().contains("PAID"));
        run.screenshot();

        // Tapping an invoice row opens its preview page in a WebViewActivity. The extras are
        // checked in their string form, so no key name is needed.
        run.tapRow("Bus fee");
        assertEquals(WebViewActivity.class, run.current().getClass());
        assertTrue(String.valueOf(run.current().getIntent().getExtras()).contains("invoicepreview.html?id="));
        // Back returns to the billing screen for the tab checks.
        run.back();

        tab(run, "billings_activity_0509", "Payments");
        // One payment was recorded, so the payments list has one row.
        assertEquals(1, list(run, "recycler_view_0469").getAdapter().getItemCount());
        assertTrue(run.texts().contains("Cash Payment"));
        run.screenshot();
        tab(run, "billings_activity_0509", "Ledger");
        // Three ledger entries, matching the two invoices and one payment seeded. The assertion
        // message below prints the visible texts if the check fails.
        assertEquals(3, list(run, "lce_recyclerView").getAdapter().getItemCount());
        assertTrue(String.valueOf(run.texts()), run.texts().contains("Credit") && run.texts().contains("1500"));
        run.screenshot();
    }

    /** A student with nothing billed yet sees the empty lists' messages; another's fees open under their name. */
    @Test
    public void billingOfNothingAndOfAnotherUser() {
        String user = student();
        // Opens BillingsActivity directly, without the drawer step.
        ProgramRun run = ProgramRun.openAs(user, "pass1234", BillingsActivity.class);
        // With nothing billed, the balance is 0 and both empty lists show their messages.
        assertEquals("0", run.text("data_text"));
        assertTrue(run.texts().contains("No Invoices Available"));
        tab(run, "billings_activity_0509", "Ledger");
        assertTrue(run.texts().contains("No Ledgers Available"));

        // Added after the first run loaded, so only the admin's run below sees it.
        store().addInvoice(user, "FEE", "Exam fee", 800);
        // BillingsActivity reads whose fees to show from a ModelDataResponse under the "username"
        // extra. data carries the account name, and response is the label shown as the subtitle.
        ModelDataResponse fees = new ModelDataResponse();
        fees.setData(user);
        fees.setResponse("Test " + user);
        // The admin logs in on SchoolActivity and then opens the student's billing, so the 800
        // shown is the student's balance, not the admin's.
        run = ProgramRun.openAs("admin", "admin123", SchoolActivity.class)
                .open(new Intent(RuntimeEnvironment.getApplication(), BillingsActivity.class).putExtra("username", fees));
        assertEquals("Test " + user, String.valueOf(((BillingsActivity) run.current()).getSupportActionBar().getSubtitle()));
        assertEquals("800", run.text("data_text"));
        assertTrue(run.texts().contains("Exam fee"));
    }

    /** Job 84: the admin's Accounts tile (pending, paid, the month's ledger), then the Fee Invoices tile by class and student. */
    @Test
    public void schoolIncomeExpenseAndFeeSummary() {
        String user = student();
        // Lab fee stays unpaid while Sports fee is paid by UPI, so the pending tab and the Paid
        // tab each show exactly one of them.
        String term = store().addInvoice(user, "FEE", "Lab fee", 2100);
        store().addPayment(store().addInvoice(user, "FEE", "Sports fee", 900), "UPI");
        ProgramRun run = ProgramRun.openAs("admin", "admin123", SchoolActivity.class).click("card_accounts");
        assertEquals(IncomeExpenseActivity.class, run.current().getClass());
        // The admin gets four menu items; accountsAreForAccountsStaff checks that a teacher gets
        // none.
        assertEquals(4, run.menu().size());
        // The first tab lists pending invoices only.
        assertTrue(run.texts().contains("Lab fee") && !run.texts().contains("Sports fee"));
        run.screenshot();
        tab(run, "tab_layout_050b", "Paid");
        assertTrue(run.texts().contains("Sports fee") && !run.texts().contains("Lab fee"));
        tab(run, "tab_layout_050b", "Ledger");
        // At least one row is required rather than an exact count, since this is the school's
        // ledger for the month, not this student's.
        assertTrue(list(run, "lce_recyclerView").getAdapter().getItemCount() >= 1);
        assertTrue(String.valueOf(run.texts()), run.texts().contains("Credit"));
        run.screenshot();

        // Selects the options item by id name; it opens the summary screen titled Expenses.
        run.pick("action_expense_invoices");
        assertEquals(IncomeExpenseSummaryActivity.class, run.current().getClass());
        assertEquals("Expenses", String.valueOf(((IncomeExpenseSummaryActivity) run.current()).getSupportActionBar().getTitle()));
        // Two backs leave the summary and IncomeExpenseActivity, returning to SchoolActivity,
        // where card_fee is.
        run.back().back();

        run.click("card_fee");
        assertEquals(IncomeExpenseSummaryActivity.class, run.current().getClass());
        // The title starts with the current month. Its first three letters, upper-cased, are
        // compared with the enum name's; for example, MARCH gives MAR against "Mar".
        assertEquals(LocalDate.now().getMonth().toString().substring(0, 3), run.text("title_view_0654").substring(0, 3).toUpperCase());
        assertTrue(run.texts().contains("Lab fee") && run.texts().contains("Sports fee"));
        run.screenshot();
        // By class, then a student of it: the student's billing.
        run.menu(110);
        // Menu item 110 shows a popup of classes. Choosing Grade 6-A, the class student() enrolls
        // into, keeps this student's Lab fee in the list.
        popupPick(run, "Grade 6-A");
        assertTrue(run.texts().contains("Lab fee"));
        // Item 111 lists the chosen class's students by their "Test " plus account name label.
        // Picking one opens that student's BillingsActivity.
        run.menu(111);
        popupPick(run, "Test " + user);
        assertEquals(BillingsActivity.class, run.current().getClass());
        assertEquals("Test " + user, String.valueOf(((BillingsActivity) run.current()).getSupportActionBar().getSubtitle()));
        assertTrue(run.texts().contains("Lab fee"));
        // Back returns to the fee summary for the month change.
        run.back();

        // Next month has nothing billed yet.
        run.click("next_button");
        // next_button moves to the following month, where nothing is billed, so only the empty
        // message shows.
        assertTrue(run.texts().contains("No Records Available"));
        assertFalse(run.texts().contains("Lab fee"));
    }

    /** The summaries menu is only for admins and accounts or fee staff; the server keeps others' lists to itself. */
    @Test
    public void accountsAreForAccountsStaff() {
        // teacher1 is neither admin nor accounts or fee staff, so the options menu is empty and
        // the list shows the no-invoices message.
        ProgramRun run = ProgramRun.openAs("teacher1", "teach123", IncomeExpenseActivity.class);
        assertEquals(0, run.menu().size());
        assertTrue(run.texts().contains("No Invoices Available"));
    }

    /** Picks an entry of the popup menu shown last, as a tap on it does. */
    private static void popupPick(ProgramRun run, String title) {
        // Robolectric's application shadow keeps the latest PopupWindow. Its content is either the
        // ListView itself or a container whose first child is the list.
        View content = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView list = content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The adapter's items are the popup's MenuItems, compared by title text.
            if (title.equals(String.valueOf(((MenuItem) list.getAdapter().getItem(i)).getTitle()))) {
                // performItemClick, with the row's view, its position and the position as id, runs
                // the list's item listener as a tap would. Settling then lets the chosen action
                // take effect.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                run.settle();
                return;
            }
        }
        // If no entry has the title, the test stops here instead of asserting on the wrong screen.
        throw new IllegalArgumentException("no " + title + " in the popup");
    }
}
