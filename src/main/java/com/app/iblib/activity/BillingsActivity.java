/*
 * Shows a three-tab billing screen: onCreate checks and binds a TabLayout and a ViewPager2, reads
 * an optional ModelDataResponse from the intent extras and shows its text as the action bar
 * subtitle. A PartyTabsAdapter over tabTitles and that response's data drives the pager, and a
 * TabLayoutMediator links the pager to the tabs.
 */
package com.app.iblib.activity;

import app.binding.BillingsBinding;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import app.listeners.PartyTabsAdapter;
import app.player.CallbackAdapter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.app.iblib.model.ModelDataResponse;
import com.bumptech.glide.c_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class BillingsActivity extends AppCompatActivity {
    public final BillingsActivity activity = this;
    public BillingsBinding binding;
    /**
     * Stays null when the intent carries no extras; the tabs adapter then gets null in place of
     * the response's data.
     */
    public ModelDataResponse response = null;

    /**
     * The three tab titles, in display order, handed to the tabs adapter.
     */
    public final List<String> tabTitles = Arrays.asList("Invoices", "Payments", "Ledger");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views; a missing view fails with its resource name
        View root = getLayoutInflater().inflate(2131558439, null, false);
        // missingId follows the lookup in progress, so the throw below names the view that was
        // absent.
        int missingId = 2131363081;
        TabLayout tabLayout = (TabLayout) c_2.d(missingId, root);
        if (tabLayout != null) {
            missingId = 2131363554;
            ViewPager2 pager = (ViewPager2) c_2.d(missingId, root);
            if (pager != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) root;
                binding = new BillingsBinding(rootLayout, tabLayout, pager);
                setContentView(rootLayout);

                ActionBar actionBar = getSupportActionBar();

                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowHomeEnabled(true);
                }

                Bundle parameters = getIntent().getExtras();
                // A Bundle that exists but is empty is treated the same as no extras.
                if (parameters != null && !parameters.isEmpty()) {
                    // The parcelable is read under the key "username" and cast to
                    // ModelDataResponse.
                    response = (ModelDataResponse) parameters.getParcelable("username");
                    // When extras are present an action bar is required: without one this throws a
                    // NullPointerException before the subtitle is set.
                    Objects.requireNonNull(actionBar);
                    actionBar.setSubtitle(response.getResponse());
                }

                PartyTabsAdapter tabsAdapter = new PartyTabsAdapter(
                        activity,
                        tabTitles,
                        response != null ? response.getData() : null);
                // The adapter must be set before mediator.attach below, because TabLayoutMediator
                // throws an IllegalStateException when the ViewPager2 has no adapter yet.
                binding.pager.setAdapter(tabsAdapter);

                TabLayoutMediator mediator = new TabLayoutMediator(
                        binding.tabLayout,
                        binding.pager,
                        new CallbackAdapter(13, activity)
                );

                mediator.attach();
                return;
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into a
        // readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home; finish returns to the
        // previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish(); return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
