/*
 * Shows a summary list of school users. onCreate inflates a layout and requires a linear layout, a
 * recycler view and two text views, then binds them. It enables the up arrow on the theme's action
 * bar and attaches a SummaryAdapter to the list. It then requests the users summary from the
 * school API; the response callback and a ResultObserver share one MutableLiveData, so whatever
 * the callback places there reaches the observer while this activity is active. buildStyledTitle
 * is a static helper that formats a two-line title.
 */
package com.app.iblib.activity;

import app.listeners.ResultObserver;

import app.ui.list.SummaryAdapter;

import app.binding.RecyclerBinding;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.view_model.DataFetchViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;

public class SchoolUserSummaryActivity extends AppCompatActivity {

    /**
     * Reference to this activity passed to the adapter and the callback, and used by observe as
     * the lifecycle owner.
     */
    public final  SchoolUserSummaryActivity activity = this;
    public SummaryAdapter adapter;
    public RecyclerBinding binding;
    public DataFetchViewModel viewModel;
    public static final int defaultId = 0;



    /**
     * Joins title and subtitle into one two-line string with the subtitle bold at three-quarter
     * size; title must not be null, since its length is read first. Example: "Staff" and "42" give
     * "Staff\n42" of length 8, and both spans cover indices 5 to 8, so the newline is styled too.
     */
    public static SpannableString buildStyledTitle(String title, String subtitle) {
        int start = title.length();
        String fullText = title + "\n" + subtitle;
        SpannableString spannableString = new SpannableString(fullText);

        // Make the subtitle bold and smaller
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start,spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // With SPAN_EXCLUSIVE_INCLUSIVE, text later inserted at the end is styled, while text
        // inserted at index start is not.
        spannableString.setSpan(new RelativeSizeSpan(0.75f), start, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null-parent inflate leaves the root unattached; it becomes the content view only
        // after every required view is found.
        View root = getLayoutInflater().inflate(2131558488, null, false);
        // Look up the required views, remembering the first one that is missing
        int missingId = 2131362605;
        // missingId holds the ID about to be checked, so the final exception names the first
        // absent view; the linear layout is only checked, not stored.
        if ((LinearLayout) c_2.d(2131362605, root) != null) {
            missingId = 2131362935;
            RecyclerView recyclerView = (RecyclerView) c_2.d(2131362935, root);
            if (recyclerView != null) {
                missingId = 2131363478;
                TextView firstText = (TextView) c_2.d(2131363478, root);
                if (firstText != null) {
                    missingId = 2131363481;
                    TextView secondText = (TextView) c_2.d(2131363481, root);
                    if (secondText != null) {
                        ConstraintLayout layout = (ConstraintLayout) root;
                        binding = new RecyclerBinding(layout, recyclerView, firstText, secondText);
                        setContentView(layout);

                        // No toolbar is installed here, so this is the action bar supplied by the
                        // theme, if any; the null check covers themes without one.
                        ActionBar actionBar = getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.setDisplayHomeAsUpEnabled(true);
                            actionBar.setDisplayShowHomeEnabled(true);
                        }
                        viewModel = new ViewModelProvider(this).get(DataFetchViewModel.class);
                        adapter = new SummaryAdapter(activity);
                        binding.recyclerView.setAdapter(adapter);
                        MutableLiveData summaryData = new MutableLiveData();
                        ApiClient.getSchoolApi().getSchoolUsersSummary()
                                .enqueue(new ResponseCallback(summaryData, activity, 22));
                        // LiveData keeps its last value, so a response that arrives before the
                        // activity is started is still delivered once it is, and the observer goes
                        // away when the activity is destroyed.
                        summaryData.observe(activity, new ResultObserver(25, this));
                        return;
                    }
                }
            }
        }
        // Thrown only if one of the required views is missing; missingId then holds that view's
        // ID.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up navigation simply finishes this activity; every other item falls through to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
