/*
 * Shows a spinner for picking a meeting reminder time. onCreate checks that the spinner and title
 * view exist, then attaches an ArrayAdapter backed by the reminderOptions list, plus a selection
 * listener. It then calls loadReminderOptions, which rebuilds that list from the stored
 * "meeting_remainder" value and selects the matching entry.
 */
package com.app.iblib.activity;

import app.listeners.SpinnerSelectionListener;

import app.ui.SessionManager;

import app.prefs.UserPreferences;

import android.content.SharedPreferences;

import app.compat.TaskHandler;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;

import java.util.ArrayList;

public class UserPreferencesActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;

    public TaskHandler binding;
    public final UserPreferencesActivity activity = this;
    /**
     * The adapter's backing list; ArrayAdapter keeps this same list, so it is changed in place and
     * the adapter is notified rather than replaced.
     */
    public final ArrayList reminderOptions = new ArrayList();
    public ArrayAdapter reminderAdapter;

    /**
     * Entry 0 is the title view's text in bold. Then come 1 to 9 minutes in steps of 1 and 10 to
     * 30 in steps of 5, for 15 entries in all. The stored value, default 5, is shown bold and
     * selected: 5 lands at index 5, 15 at index 11, and a value with no entry, such as 12, leaves
     * entry 0 selected.
     */
    public final void loadReminderOptions() {
        UserPreferences sessionManager = SessionManager.createPreferences(activity);
        SharedPreferences preferences = sessionManager.sharedPreferences;
        int reminderConfig = preferences.getInt("meeting_remainder", 5);
        int initialSelection = 0;
        // Clearing first keeps a repeat call from appending a second set of entries.
        reminderOptions.clear();
        String key = (((TextView) binding.owner).getText()).toString();
        Spanned marked = Html.fromHtml("<b>" + key + "</b>");
        reminderOptions.add(marked);
        int optionMinutes = 1;
        while (optionMinutes <= 30) {
            int increment;
            int value = optionMinutes;
            if (reminderConfig == value) {
                SpannedString option = new SpannedString(Html.fromHtml("<b>" + value + " Mins</b>"));
                reminderOptions.add(option);
                initialSelection = reminderOptions.size() - 1;
            } else {
                SpannedString option = new SpannedString(value + " Mins");
                reminderOptions.add(option);
            }
            // The step changes after 9: 9 goes to 10, 10 goes to 15, and 30 goes to 35, which ends
            // the loop.
            increment = optionMinutes < 10 ? 1 : 5;
            optionMinutes += increment;
        }
        // This is needed because the list was edited directly; without it the spinner can keep
        // showing stale rows.
        reminderAdapter.notifyDataSetChanged();
        ((Spinner) binding.payload).setSelection(initialSelection);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558511, null, false);
        int missingId = 2131363045;
        Spinner spinner = (Spinner) c_2.d(2131363045, view);
        if (spinner != null) {
            missingId = 2131363316;
            TextView titleView = (TextView) c_2.d(2131363316, view);
            if (titleView != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new TaskHandler(root, spinner, titleView, 16);
                setContentView(root);
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowHomeEnabled(true);
                }
                // The adapter must exist before loadReminderOptions runs, since that method
                // notifies it.
                reminderAdapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, reminderOptions);
                ((Spinner) binding.payload).setAdapter(reminderAdapter);
                ((Spinner) binding.payload).setOnItemSelectedListener(new SpinnerSelectionListener(0, this));
                loadReminderOptions();
                return;
            }
        }
        // This is reached only when a lookup returned null; the saved id is turned into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
