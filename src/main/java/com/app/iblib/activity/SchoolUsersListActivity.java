/*
 * Lists school users of one type passed in the launching intent, optionally narrowed to a year
 * group. onCreate binds the recycler view and two text views, reads schoolUserType and
 * schoolUserTitle, and titles the action bar from the latter. It then attaches a UserListAdapter
 * with a UserDiffCallback and calls loadUsers, which asks the school API for users of that type
 * and the current yearGroup and observes the reply through a shared MutableLiveData. For the type
 * "STUDENT" a filter item appears in the menu; choosing it starts viewModel.fetchData and hands
 * the reply, with the menu item's view, to a ResultObserver2. yearGroup has no initial value and
 * is read on every loadUsers call.
 */
package com.app.iblib.activity;

import app.player.CallbackAdapter;

import app.listeners.ResultObserver;
import app.listeners.ResultObserver2;

import app.ui.list.UserDiffCallback;
import app.ui.list.UserListAdapter;

import app.binding.SchoolUsersListBinding;

import app.api.ApiClient;

import app.ui.AppUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.R;
import com.app.iblib.repository.ResultCallback;
import com.app.iblib.view_model.DataFetchViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ThreadLocalRandom;

public class SchoolUsersListActivity extends AppCompatActivity {

    public String schoolUserType;
    public String schoolUserTitle;
    public UserListAdapter adapter;
    public DataFetchViewModel viewModel;
    public final SchoolUsersListActivity activity = this;
    public SchoolUsersListBinding binding;
    public static final int defaultId = 0;
    // Menu item id of the year group filter, picked at random
    public final int filterMenuId = ThreadLocalRandom.current().nextInt(99999);
    public String yearGroup;
    public CallbackAdapter observer;
    public ActionBar actionBar;

    /**
     * Same formatting as the summary screen's helper: "Year 7" and "30 users" give "Year 7\n30
     * users", with bold, 0.75-size spans from index 6 to the end.
     */
    public static SpannableString buildStyledTitle(String title, String subtitle) {
        int start = title.length();
        String fullText = title + "\n" + subtitle;
        SpannableString spannableString = new SpannableString(fullText);

        // Make the subtitle bold and smaller
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.75f), start, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Each call builds its own LiveData and observer and reads schoolUserType and yearGroup at
     * call time, either of which may be null; observers from earlier calls stay registered until
     * this activity is destroyed.
     */
    public final void loadUsers() {
        MutableLiveData usersData = new MutableLiveData();
        ApiClient.getSchoolApi().getSchoolUsers(schoolUserType, yearGroup)
                .enqueue(new ResultCallback(usersData, activity, 22));
        usersData.observe(this, new ResultObserver(26, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated unattached; the cast further down requires the layout's root to be a
        // ConstraintLayout.
        View root = getLayoutInflater().inflate(2131558489, null, false);
        // Look up the required views, remembering the first one that is missing
        int missingId = 2131362607;
        // missingId is advanced before each check, so if any required view is missing the
        // exception names that one; the linear layout is checked but not kept.
        if ((LinearLayout) c_2.d(2131362607, root) != null) {
            missingId = 2131362932;
            RecyclerView recyclerView = (RecyclerView) c_2.d(2131362932, root);
            if (recyclerView != null) {
                missingId = 2131363479;
                TextView firstText = (TextView) c_2.d(2131363479, root);
                if (firstText != null) {
                    missingId = 2131363480;
                    TextView secondText = (TextView) c_2.d(2131363480, root);
                    if (secondText != null) {
                        ConstraintLayout layout = (ConstraintLayout) root;
                        binding = new SchoolUsersListBinding(layout, recyclerView, firstText, secondText, 12);
                        setContentView(layout);
                        viewModel = new ViewModelProvider(this).get(DataFetchViewModel.class);

                        // Retrieve data from the intent
                        Bundle extras = getIntent().getExtras();
                        // Both values stay null if the intent has no extras; the title is then
                        // left unchanged and no filter item is offered.
                        if (extras != null) {
                            schoolUserType = extras.getString("schoolUserType");
                            schoolUserTitle = extras.getString("schoolUserTitle");
                        }

                        actionBar = getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.setDisplayHomeAsUpEnabled(true);
                            actionBar.setDisplayShowHomeEnabled(true);
                            // The title is lower-cased, passed through AppUtils.capitalize and
                            // wrapped as "View ...s"; toLowerCase is only reached when the
                            // isNotEmpty check passes.
                            if (AppUtils.isNotEmpty(schoolUserTitle))
                                actionBar.setTitle("View " + AppUtils.capitalize(schoolUserTitle.toLowerCase()) + "s");
                        }


                        adapter = new UserListAdapter(activity, new UserDiffCallback());
                        ((RecyclerView) binding.primary).setAdapter(adapter);
                        loadUsers();


                        observer = new CallbackAdapter(24, this);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Constant-first equals means a null schoolUserType simply adds no item; the item uses
        // filterMenuId and is always shown as an action with the filter icon.
        if ("STUDENT".equals(schoolUserType))
            menu.add(defaultId, filterMenuId, defaultId, "Filter Year Group")
                    .setIcon(R.drawable.filter)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up is checked first; finishing returns true so the event is not passed on.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        if (item.getItemId() == filterMenuId) {
            // Looks up the on-screen view carrying the menu item's id, which is null if no view
            // has that id; it goes to the observer together with this activity.
            View menuItemView = findViewById(item.getItemId());
            // A new observer is added on each selection, bound to this activity's lifecycle.
            viewModel.fetchData(activity)
                    .observe(this, new ResultObserver2(this, 11, menuItemView));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
