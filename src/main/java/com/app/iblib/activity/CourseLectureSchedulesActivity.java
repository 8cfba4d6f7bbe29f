/*
 * Lists the lecture schedules of one course. onCreate checks the single list view, gets two view
 * models, and reads course_ref_id and course_purchased from the intent. It wraps the schedule
 * adapter with a load-state footer built from a second adapter and adds a load-state listener. It
 * then observes the meetings the course view model loads for that course. onDestroy calls
 * loadMeetings again with the same arguments and removes this activity's observers from the
 * LiveData that call returns.
 */
package com.app.iblib.activity;

import binding.LectureScheduleBinding;

import app.dispatch.ActionDispatcher;

import app.listeners.LectureResultMapper;
import app.listeners.LectureSchedulesObserver;

import app.player.CallbackAdapter;

import app.ui.list.MeetingAdapter;
import app.ui.list.MultiViewAdapter;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.app.iblib.utils.LCEERecyclerView;
import com.app.iblib.view_model.MeetingViewModel;
import com.app.iblib.view_model.MeetingViewModel2;
import androidx.viewbinding.ViewBindings;

public class CourseLectureSchedulesActivity extends AppCompatActivity {

	/**
	 * Set in the constructor to this same instance and passed where an activity reference is
	 * needed.
	 */
	public final CourseLectureSchedulesActivity activity;
	public String courseRefId;
	/**
	 * Boxed; stays null if the intent has no extras, while a bundle without the key gives false.
	 */
	public Boolean coursePurchased;
	public MeetingViewModel courseViewModel;
	public MeetingViewModel2 scheduleViewModel;
	public LectureScheduleBinding binding;
	public MeetingAdapter scheduleAdapter;
	public static final int DEFAULT_VALUE = 0;

	public CourseLectureSchedulesActivity() {
		this.activity = this;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = getLayoutInflater().inflate(2131558443, null, false);
		// Only one view is required, so the absence check is direct rather than tracked through a
		// missing ID.
		LCEERecyclerView scheduleList = (LCEERecyclerView) ViewBindings.findChildViewById(view, 2131362883);
		if (scheduleList == null) {
			String resourceName = view.getResources().getResourceName(2131362883);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		ConstraintLayout root = (ConstraintLayout) view;
		// The binding's recyclerView field is this list wrapper, reached again when the adapter is
		// set.
		binding = new LectureScheduleBinding(root, scheduleList);
		setContentView(root);

		// View models are looked up in this activity's store, keyed by their qualified class name
		ViewModelStore viewModelStore = getViewModelStore();
		ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
		CreationExtras extras = getDefaultViewModelCreationExtras();
		Intrinsics.checkNotNull(viewModelStore, "store");
		Intrinsics.checkNotNull(factory, "factory");
		ViewModelProvider provider = new ViewModelProvider(viewModelStore,
				factory, extras);
		KClass courseType = Reflection.getOrCreateKotlinClass(MeetingViewModel.class);
		String courseName = courseType.getQualifiedName();
		if (courseName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		courseViewModel = (MeetingViewModel) provider.get(
				"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(courseName), JvmClassMappingKt.getJavaClass(courseType));
		ViewModelStore scheduleStore = getViewModelStore();
		ViewModelProvider.Factory scheduleFactory = getDefaultViewModelProviderFactory();
		CreationExtras scheduleExtras = getDefaultViewModelCreationExtras();
		Intrinsics.checkNotNull(scheduleStore, "store");
		Intrinsics.checkNotNull(scheduleFactory, "factory");
		ViewModelProvider scheduleProvider = new ViewModelProvider(
				scheduleStore, scheduleFactory, scheduleExtras);
		KClass scheduleType = Reflection.getOrCreateKotlinClass(MeetingViewModel2.class);
		String scheduleName = scheduleType.getQualifiedName();
		if (scheduleName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		scheduleViewModel = (MeetingViewModel2) scheduleProvider.get(
				"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(scheduleName), JvmClassMappingKt.getJavaClass(scheduleType));

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}

		// getExtras returns null when the intent has none, so both checks come before reading
		// keys.
		BaseBundle intentExtras = getIntent().getExtras();
		if (intentExtras != null && !intentExtras.isEmpty()) {
			courseRefId = intentExtras.getString("course_ref_id");
			coursePurchased = intentExtras.getBoolean("course_purchased");
		}
		// Used only inside the footer, which shows paging load state under the schedules.
		MultiViewAdapter adapter = new MultiViewAdapter(this, new CallbackAdapter(15, activity));
		scheduleAdapter = new MeetingAdapter(this, new ActionDispatcher(7, this));
		// The list gets the combined adapter from withLoadStateFooter, not scheduleAdapter alone,
		// so the footer follows the load state.
		binding.recyclerView.getRecyclerView().setAdapter(scheduleAdapter.withLoadStateFooter(new app.ui.list.LoadStateFooter(adapter)));
		// The listener receives this activity and is called on each change in the adapter's load
		// state.
		scheduleAdapter.addLoadStateListener(new LectureResultMapper(this, DEFAULT_VALUE));
		// The observer is tied to this activity, so it goes when the activity is destroyed.
		courseViewModel.loadMeetings(courseRefId, coursePurchased).observe(this, new LectureSchedulesObserver(this, DEFAULT_VALUE));
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// removeObservers acts only on the LiveData this call returns, for observers owned by this
		// activity.
		courseViewModel.loadMeetings(courseRefId, coursePurchased).removeObservers(activity);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow goes through the back dispatcher, so it behaves like the system back
		// button.
		if (item.getItemId() == android.R.id.home) {
			getOnBackPressedDispatcher().onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
