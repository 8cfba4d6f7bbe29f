/*
 * Shows a paged list for one test series whose id, subtitle and purchase flag come from the intent
 * extras. A MeetingAdapter, wrapped with a load-state footer, feeds the list. From onResume the
 * activity observes the result of MeetingViewModel.loadWorksheets with a ResultObserver. In
 * onDestroy it calls loadWorksheets again with the same id and flag and removes its observers from
 * what that returns, so both calls depend on the fields read in onCreate.
 */
package com.app.iblib.activity;

import app.listeners.CourseTestSeriesRefreshListener;
import app.listeners.ResultObserver;
import app.listeners.LectureResultMapper;

import app.ui.list.MeetingAdapter;
import app.ui.list.MultiViewAdapter;


import app.binding.FragmentListBinding;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.app.iblib.utils.LCEERecyclerView;
import com.app.iblib.view_model.MeetingViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;
import androidx.appcompat.app.ActionBar;

public class CourseTestSeriesActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE;
    public final CourseTestSeriesActivity activityRef = this;
    public FragmentListBinding binding;
    public MeetingAdapter adapter;
    public MeetingViewModel viewModel;
    public String testSeriesId;
    public boolean coursePurchased;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558446, null, false);
        // A null result for the list id stops onCreate with an exception naming that resource.
        LCEERecyclerView lCEERecyclerView = (LCEERecyclerView) c_2.d(2131362898, inflate);
        if (lCEERecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362898)));
        }
        this.binding = new FragmentListBinding((ConstraintLayout) inflate, lCEERecyclerView);
        setContentView((ConstraintLayout) inflate);
        // Obtain the view model from the activity's store under the default key
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNull(viewModelStore, "store");
        Intrinsics.checkNotNull(defaultViewModelProviderFactory, "factory");
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelKey = Reflection.getOrCreateKotlinClass(MeetingViewModel.class);
        String qualifiedName = modelKey.getQualifiedName();
        // Local and anonymous classes have no qualified name, which is why null is rejected here.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix joined with the class's qualified name, so a recreated
        // activity gets back the instance already kept in its ViewModelStore.
        this.viewModel = (MeetingViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelKey));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        Bundle extras = getIntent().getExtras();
        // With no extras, testSeriesId stays null and coursePurchased stays false, and those
        // values still reach loadWorksheets.
        if (extras != null) {
            this.coursePurchased = extras.getBoolean("course_purchased");
            this.testSeriesId = extras.getString("test_series_id");
            String string = extras.getString("test_series_name");
            // The subtitle is set only when an action bar exists; the name is null if that extra
            // is absent.
            if (supportActionBar != null) {
                supportActionBar.setSubtitle(string);
            }
        }
        // This adapter and the MeetingAdapter each get their own CourseTestSeriesRefreshListener
        // holding this activity.
        MultiViewAdapter headerAdapter = new MultiViewAdapter(this, new CourseTestSeriesRefreshListener(this));
        this.adapter = new MeetingAdapter(this.activityRef, new CourseTestSeriesRefreshListener(this));
        // withLoadStateFooter returns a concatenated adapter with the footer after the items, and
        // that combined adapter, not this.adapter alone, is what the list shows.
        this.binding.recyclerView.getRecyclerView().setAdapter(this.adapter.withLoadStateFooter(new app.ui.list.LoadStateFooter(headerAdapter)));
        // Load-state changes of the paged adapter are reported to a LectureResultMapper built with
        // this activity.
        this.adapter.addLoadStateListener(new LectureResultMapper(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.viewModel.loadWorksheets(this.testSeriesId, this.coursePurchased).removeObservers(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered with this activity as lifecycle owner, so the observer gets updates only
        // while the activity is at least started; this registration runs on every resume, not
        // once.
        this.viewModel.loadWorksheets(this.testSeriesId, this.coursePurchased).observe(this, new ResultObserver(8, this));
    }
}
