/*
 * Shows a paged list of past class meetings. onCreate wraps the inflated layout around an
 * LCEERecyclerView and takes MeetingViewModel2 from the activity's store. It then attaches a
 * MeetingAdapter, wrapped with a LoadStateFooter whose rows are drawn by a MultiViewAdapter. The
 * adapter's load-state changes go to a LectureResultMapper. The LiveData returned by
 * fetchMeetings(true) is observed by a PastClassesObserver that holds this activity. In onDestroy,
 * the activity calls fetchMeetings(true) again and removes its own observers from the result.
 */
package com.app.iblib.activity;

import app.player.CallbackAdapter;

import app.listeners.LectureResultMapper;
import app.listeners.PastClassesObserver;

import app.ui.list.LoadStateFooter;
import app.ui.list.MeetingAdapter;
import app.ui.list.MultiViewAdapter;

import binding.ActivityPastClassesBinding;

import app.dispatch.ActionDispatcher;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.JvmClassMappingKt;


import kotlin.reflect.KClass;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.app.iblib.R;
import com.app.iblib.utils.LCEERecyclerView;
import com.app.iblib.view_model.MeetingViewModel2;
import com.bumptech.glide.c_2;

public class PastLiveClassesActivity extends AppCompatActivity {

    // =========================================================================
    // Static Constants
    public static final int NO_FLAG = 0;

    // =========================================================================
    // Instance Fields
    public final PastLiveClassesActivity activity = this;

    public ActivityPastClassesBinding binding;

    /**
     * Taken from the activity's ViewModelStore, so it outlives configuration changes while the
     * meeting data it loads is kept.
     */
    public MeetingViewModel2 viewModel;

    /**
     * Kept as a field so the handlers built with this activity can reach the same paging adapter
     * that is attached to the list.
     */
    public MeetingAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View view = getLayoutInflater().inflate(R.layout.activity_past_classes, null, false);

        final int id = R.id.recycler;
        LCEERecyclerView lceeRecyclerView = (LCEERecyclerView) c_2.d(id, view);
        // The lookup must find the recycler or onCreate stops, and the exception carries the
        // resource name of the missing view.
        if (lceeRecyclerView == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        final ConstraintLayout rootView = (ConstraintLayout) view;
        binding = new ActivityPastClassesBinding(rootView, lceeRecyclerView);
        setContentView(rootView);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The title is set on the activity, and only when an action bar exists.
            setTitle("Past Videos");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }

        // Obtain the view model from this activity's store under the default key
        final ViewModelStore store = getViewModelStore();
        final ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        final CreationExtras defaultCreationExtras = getDefaultViewModelCreationExtras();
        final ViewModelProvider provider = new ViewModelProvider(store, factory, defaultCreationExtras);
        final KClass<MeetingViewModel2> type = Reflection.getOrCreateKotlinClass(MeetingViewModel2.class);
        final String qualifiedName = type.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the same one ViewModelProvider.get(Class) uses, so the stored instance is
        // reused instead of a new one being created.
        viewModel = (MeetingViewModel2) provider.get( "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(type));

        final ActionDispatcher callback = new ActionDispatcher(10, this);
        final CallbackAdapter callback1 = new CallbackAdapter(21, this);
        final MultiViewAdapter multiAdapter = new MultiViewAdapter(activity, callback1);

        adapter = new MeetingAdapter(activity, callback);
        // The RecyclerView shows the wrapped adapter that withLoadStateFooter returns, so the
        // footer's loading or error row appears after the meeting rows. Data and listeners still
        // go to adapter itself.
        binding.recycler.getRecyclerView().setAdapter(adapter.withLoadStateFooter(new LoadStateFooter(multiAdapter)));
        // The LectureResultMapper receives every combined load state the paging adapter reports,
        // for refresh, prepend and append.
        adapter.addLoadStateListener(new LectureResultMapper(this, 2));

        // With this activity as lifecycle owner, updates arrive only while it is at least started,
        // and LiveData drops the observer by itself once the activity is destroyed.
        viewModel.fetchMeetings(true).observe(this, new PastClassesObserver(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy. removeObservers(this) detaches any observer tied to
        // this owner on the LiveData that the call returns.
        viewModel.fetchMeetings(true).removeObservers(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuHost) {
        // The toolbar Up arrow behaves like the system back action by going through the back
        // dispatcher.
        if (menuHost.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menuHost);
        }
    }
}
