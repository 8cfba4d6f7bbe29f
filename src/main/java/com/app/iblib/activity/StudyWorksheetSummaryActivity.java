/*
 * Shows a summary screen for one worksheet. onCreate checks that each required child view of the
 * inflated layout is present, builds the binding from them, and enables the action bar's up
 * button. If the launching intent carries a worksheet id, it then fetches that test paper through
 * the study API. The asynchronous result is written into a MutableLiveData created for that single
 * request, which a ResultObserver watches with this activity as lifecycle owner. A missing extras
 * bundle and the up button both close the screen.
 */
package com.app.iblib.activity;

import app.listeners.ResultObserver;

import app.api.ApiClient;

import com.app.iblib.repository.ApiCallback;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.app.iblib.model.ModelWorksheet;
import com.app.iblib.view_model.ItemViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.binding.StudyWorksheetSummaryBinding;

public class StudyWorksheetSummaryActivity extends AppCompatActivity {

    /**
     * Assigned once in onCreate, after every required view has been found; its root is the
     * MotionLayout passed to setContentView.
     */
    public StudyWorksheetSummaryBinding binding;
    public ItemViewModel viewModel;
    public ActionBar actionBar;

    /**
     * Read from the "model_worksheet_id" extra; it stays null when the extra is absent, and then
     * no request is made.
     */
    public String worksheetId;
    public static final int DEFAULT_VALUE = 0;
    public ModelWorksheet worksheet;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Look up the layout's views; a missing one is reported by its resource name
        View view = getLayoutInflater().inflate(2131558497, null, false);
        // missingId is set to the id about to be looked up before each lookup, so when any result
        // is null the code falls through to the throw at the end with the id of the first view
        // that was not found. For example, if the container is found but the image lookup returns
        // null, missingId still holds 2131362431 when the message is built.
        int missingId = 2131362341;
        // The container and, further on, the linear layout are only tested for presence; neither
        // is passed into the binding.
        if ((FragmentContainerView) c_2.d(2131362341, view) != null) {
            missingId = 2131362431;
            ImageView imageView = (ImageView) c_2.d(2131362431, view);
            if (imageView != null) {
                missingId = 2131362599;
                if ((LinearLayout) c_2.d(2131362599, view) != null) {
                    missingId = 2131363415;
                    TextView firstTextView = (TextView) c_2.d(2131363415, view);
                    if (firstTextView != null) {
                        missingId = 2131363417;
                        TextView secondTextView = (TextView) c_2.d(2131363417, view);
                        if (secondTextView != null) {
                            missingId = 2131363418;
                            TextView thirdTextView = (TextView) c_2.d(2131363418, view);
                            if (thirdTextView != null) {
                                // The inflated view itself is cast to MotionLayout, so the
                                // layout's root must be of that type or this cast throws
                                // ClassCastException.
                                binding = new StudyWorksheetSummaryBinding((MotionLayout) view, imageView, firstTextView,
                                        secondTextView, thirdTextView);
                                // Obtained from a ViewModelProvider scoped to this activity, so
                                // the same ItemViewModel instance is returned across configuration
                                // changes.
                                viewModel = new ViewModelProvider(this).get(ItemViewModel.class);

                                setContentView((MotionLayout) binding.root);
                                actionBar = getSupportActionBar();
                                if (actionBar != null) {
                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                    actionBar.setDisplayShowHomeEnabled(true);
                                }

                                Bundle bundle = getIntent().getExtras();
                                // With no extras, or an empty bundle, there is nothing to load, so
                                // the screen closes and the return skips the request.
                                if (bundle == null || bundle.isEmpty()) {
                                    finish();
                                    return;
                                }

                                // The explicit null default makes a missing key leave worksheetId
                                // null, which skips the request below.
                                worksheetId = bundle.getString("model_worksheet_id", null);
                                if (worksheetId != null) {
                                    // A fresh LiveData per request carries the callback's result
                                    // to the observer; because the observer is bound to this
                                    // activity's lifecycle, LiveData drops it when the activity is
                                    // destroyed.
                                    MutableLiveData liveData = new MutableLiveData();
                                    ApiClient.getStudyApi().getTestPaper(worksheetId)
                                            .enqueue(new ApiCallback(liveData, this, 29));
                                    // LiveData delivers its latest value to an observer once it is
                                    // active, so registering after enqueue does not lose a result.
                                    liveData.observe(this, new ResultObserver(28, this));
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; it closes this activity and
        // reports the item as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
