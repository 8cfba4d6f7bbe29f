/*
 * Shows one school user's details. onCreate inflates a layout, requires five child views (app bar,
 * image, toolbar, collapsing toolbar and scroll view), binds them, and installs the toolbar as the
 * action bar with an up arrow. It then reads userName and userStatus from the launching intent and
 * asks the school API for that user's details. The request's ResponseCallback and a ResultObserver
 * share one fresh MutableLiveData, so whatever the callback places there reaches the observer.
 * Pressing up closes the screen.
 */
package com.app.iblib.activity;

import app.binding.ToolbarLayoutBinding;

import app.listeners.ResultObserver;
import app.listeners.StudentDetailsFragment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.app.iblib.model.ModelSchoolUserDetails;
import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.view_model.DataFetchViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;

public class SchoolUserDetailsActivity extends AppCompatActivity {

    /**
     * Alias of this, handed to the callback as the activity and to observe as the lifecycle owner.
     */
    public final SchoolUserDetailsActivity activity = this;

    public ToolbarLayoutBinding binding;

    public ModelSchoolUserDetails userDetails;
    public String userName;
    /**
     * Static, so the value is shared by every instance of this activity and outlives any one of
     * them; it is overwritten only when the intent carries extras.
     */
    public static String userStatus;
    public DataFetchViewModel viewModel;
    public StudentDetailsFragment listener;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attachToRoot false, so the root comes back unattached
        // and only becomes the content view once every required view is present.
        View root = getLayoutInflater().inflate(2131558487, null, false);
        // Look up the required views, remembering the first one that is missing
        int missingId = 2131361906;
        // missingId is set before each check, so when a result is null the exception at the end
        // reports exactly that view; the app bar and collapsing toolbar are only tested for null,
        // not kept.
        if ((AppBarLayout) c_2.d(2131361906, root) != null) {
            missingId = 2131362457;
            ImageView imageView = (ImageView) c_2.d(2131362457, root);
            if (imageView != null) {
                missingId = 2131363505;
                MaterialToolbar toolbar = (MaterialToolbar) c_2.d(2131363505, root);
                if (toolbar != null) {
                    missingId = 2131363508;
                    if ((CollapsingToolbarLayout) c_2.d(2131363508, root) != null) {
                        missingId = 2131363533;
                        NestedScrollView scrollView = (NestedScrollView) c_2.d(2131363533, root);
                        if (scrollView != null) {
                            // The root itself is cast, so the layout's top element must be a
                            // CoordinatorLayout or this throws ClassCastException.
                            CoordinatorLayout layout = (CoordinatorLayout) root;
                            binding = new ToolbarLayoutBinding(layout, imageView, toolbar, scrollView);
                            setContentView(layout);
                            viewModel = new ViewModelProvider(this).get(DataFetchViewModel.class);
                            // The toolbar has to be installed as the support action bar before
                            // getSupportActionBar is read, so the up-button settings below apply
                            // to this toolbar.
                            setSupportActionBar(binding.toolbar);
                            ActionBar actionBar = getSupportActionBar();
                            if (actionBar != null) {
                                actionBar.setDisplayHomeAsUpEnabled(true);
                                actionBar.setDisplayShowHomeEnabled(true);
                            }

                            // Retrieve data from the intent
                            Bundle extras = getIntent().getExtras();
                            // Without extras both fields keep their earlier values: null for
                            // userName on a new instance, or whatever an earlier instance stored
                            // in the static userStatus.
                            if (extras != null) {
                                userName = extras.getString("userName");
                                userStatus = extras.getString("userStatus");
                            }
                            MutableLiveData detailsData = new MutableLiveData();
                            ApiClient.getSchoolApi().getSchoolUserDetails(userName)
                                    .enqueue(new ResponseCallback(detailsData, activity, 23));
                            // Observing after enqueue still receives the reply, because LiveData
                            // keeps its latest value and delivers it once this activity is
                            // started; the observer is removed when the activity is destroyed.
                            detailsData.observe(activity, new ResultObserver(24, this));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is missing; getResourceName turns the
        // remembered ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home; finishing returns to the
        // previous screen, and returning true marks the event handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
