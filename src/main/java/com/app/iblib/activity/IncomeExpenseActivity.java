/*
 * Hosts a three-page pager (Pending, Paid, Ledger) with a linked tab strip, plus an options menu
 * that opens IncomeExpenseSummaryActivity in one of four summary modes. onCreate builds the views
 * and joins the pager to the tabs. onCreateOptionsMenu shows the menu only to users with the right
 * login type or roles. onOptionsItemSelected turns each menu item into a summary_mode string
 * passed in the launch bundle.
 */
package com.app.iblib.activity;

import app.player.CallbackAdapter;

import app.listeners.ReportTabsAdapter;

import app.binding.ActivityIncomeExpenseBinding;

import app.ui.AppUtils;
import app.ui.SessionManager;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.app.iblib.R;
import com.app.iblib.model.ModelUser;
import com.bumptech.glide.c_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;

public class IncomeExpenseActivity extends AppCompatActivity {

    public ActivityIncomeExpenseBinding binding;
    public final IncomeExpenseActivity activity = this;
    /**
     * Page titles in a fixed order, handed to the pager adapter.
     */
    public final List<String> tabTitles = Arrays.asList("Pending", "Paid", "Ledger");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558454, null, false);
        // missingId tracks the lookup in progress, so the exception can name the one that came
        // back null.
        int missingId = 2131363083;
        TabLayout tabLayout = (TabLayout) c_2.d(2131363083, view);
        if (tabLayout != null) {
            missingId = 2131363555;
            ViewPager2 viewPager = (ViewPager2) c_2.d(2131363555, view);
            if (viewPager != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new ActivityIncomeExpenseBinding(root, tabLayout, viewPager);
                setContentView(root);

                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowHomeEnabled(true);
                }

                // The pager must have its adapter before TabLayoutMediator.attach runs, because
                // attach throws otherwise.
                binding.viewPager.setAdapter(new ReportTabsAdapter(activity, tabTitles, 2));
                // attach creates one tab per adapter page and lets CallbackAdapter configure each
                // tab, keeping tab selection and page in step.
                new TabLayoutMediator(binding.tabLayout, binding.viewPager, new CallbackAdapter(19, this)).attach();
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        ModelUser user = SessionManager.createPreferences(activity).getUser();
        // The menu appears only for a CLIENT_ADMIN login or for roles that include ACCOUNTS or
        // FEE; other users get no items from this screen.
        if ("CLIENT_ADMIN".equals(user.getLoginType()) || user.getRoles().contains("ACCOUNTS") || user.getRoles().contains("FEE")) {
            AppUtils.inflateMenu(menu, getMenuInflater(), R.menu.income_expense_menu);
            // Within that menu, fee invoices also need CLIENT_ADMIN or FEE. A user with only the
            // ACCOUNTS role sees the menu without that entry.
            boolean isFeeVisible = "CLIENT_ADMIN".equals(user.getLoginType()) || user.getRoles().contains("FEE");
            menu.findItem(R.id.action_fee_invoices).setVisible(isFeeVisible);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_fee_invoices) {
            // Every summary item starts the same activity, and only the summary_mode value
            // differs; IncomeExpenseSummaryActivity reads it in onCreate.
            Bundle bundle = new Bundle();
            bundle.putString("summary_mode", "fee_invoices");
            AppUtils.openActivityWithBundle(activity, IncomeExpenseSummaryActivity.class, bundle);
            return true;
        }
        if (item.getItemId() == R.id.action_employee_salaries) {
            Bundle bundle = new Bundle();
            // The summary screen compares against this exact string to add its employee picker, so
            // the two strings must match.
            bundle.putString("summary_mode", "employee_salaries_mode");
            AppUtils.openActivityWithBundle(activity, IncomeExpenseSummaryActivity.class, bundle);
            return true;
        }
        if (item.getItemId() == R.id.action_expense_invoices) {
            Bundle bundle = new Bundle();
            // Neither expense_invoices nor ledger_mode adds any menu item in the summary screen's
            // onCreateOptionsMenu.
            bundle.putString("summary_mode", "expense_invoices");
            AppUtils.openActivityWithBundle(activity, IncomeExpenseSummaryActivity.class, bundle);
            return true;
        }
        if (item.getItemId() == R.id.action_accounts_summary) {
            Bundle bundle = new Bundle();
            bundle.putString("summary_mode", "ledger_mode");
            AppUtils.openActivityWithBundle(activity, IncomeExpenseSummaryActivity.class, bundle);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
