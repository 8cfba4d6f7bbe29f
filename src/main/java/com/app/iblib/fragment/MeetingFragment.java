/*
 * Shows a strip of days and the meetings of a selected date, backed by two view models taken once
 * from the activity's store in onCreate. onViewCreated wires the two lists to adapters over the
 * dayItems and meetingItems fields and registers three observers on the view models' LiveData with
 * the activity as lifecycle owner, plus click handlers for the add, month, previous and next
 * controls. loadMeetings requests the meetings for selectedDate unless a load is already flagged,
 * and onResume either reposts the selected date or reloads directly. Because the observers are
 * tied to the activity, onDestroyView removes them by hand.
 */
package com.app.iblib.fragment;

import app.ui.list.ActionDispatcher;
import app.ui.list.MultiViewAdapter;
import click.MonthClickListener;
import kotlin.reflect.KClass;
import versioning.TypedHolder;
import app.group.ui.MeetingNavClickListener;
import app.group.ui.MeetingObserver2;
import app.api.ApiClient;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;
import app.ui.AppUtils;
import app.ui.EdgeSpacingDecoration;
import app.binding.FragmentMeetingBinding;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.UserPreferencesActivity;
import com.app.iblib.view_model.ListResultCallback;
import com.app.iblib.utils.MyFirebaseMessagingService;
import com.app.iblib.view_model.CalendarViewModel;
import com.app.iblib.view_model.MeetingViewModel2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;

public class MeetingFragment extends Fragment {
    /**
     * Log tag: the IBLIB_LOG_ prefix followed by this class's simple name.
     */
    public static final String logTag = new StringBuilder("IBLIB_LOG_").append(MeetingFragment.class.getSimpleName()).toString();

    public RecyclerView meetingList;
    public TextView monthLabel;
    public MeetingViewModel2 meetingViewModel;
    public CalendarViewModel calendarViewModel;
    public app.listeners.MultiViewAdapter calendarAdapter;
    public MultiViewAdapter meetingAdapter;
    public Context context;
    /**
     * The chosen day; onResume compares weekStart with the Sunday on or before this date.
     */
    public LocalDate selectedDate;
    public LocalDate weekStart;
    /**
     * Backing lists for the day strip and meeting adapters; as fields they outlive the view.
     */
    public ArrayList dayItems = new ArrayList<>();
    public ArrayList meetingItems = new ArrayList<>();
    public FragmentMeetingBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(2131558581, container, false);
        // Bind each required view; the id of the first missing one is reported
        int missingId = 2131362063;
        // Only checked for presence, not put in the binding. missingId is set before each lookup,
        // so a null result falls through to the throw with that view's id.
        if ((ConstraintLayout) com.bumptech.glide.c_2.d(2131362063, view) != null) {
            missingId = 2131362289;
            FloatingActionButton addButton = (FloatingActionButton) com.bumptech.glide.c_2.d(2131362289, view);
            if (addButton != null) {
                missingId = 2131362491;
                ImageView firstIcon = (ImageView) com.bumptech.glide.c_2.d(2131362491, view);
                if (firstIcon != null) {
                    missingId = 2131362492;
                    ImageView secondIcon = (ImageView) com.bumptech.glide.c_2.d(2131362492, view);
                    if (secondIcon != null) {
                        missingId = 2131362891;
                        RecyclerView firstList = (RecyclerView) com.bumptech.glide.c_2.d(2131362891, view);
                        if (firstList != null) {
                            missingId = 2131362988;
                            RecyclerView secondList = (RecyclerView) com.bumptech.glide.c_2.d(2131362988, view);
                            if (secondList != null) {
                                missingId = 2131363274;
                                TextView labelText = (TextView) com.bumptech.glide.c_2.d(2131363274, view);
                                if (labelText != null) {
                                    // The root must be a FrameLayout; the six views that follow go
                                    // into the binding in this order.
                                    binding = new FragmentMeetingBinding((FrameLayout) view, addButton, firstIcon, secondIcon, firstList, secondList, labelText);
                                    // Needed for onCreateOptionsMenu and onOptionsItemSelected to
                                    // be called.
                                    setHasOptionsMenu(true);
                                    Log.d(logTag, "onCreateView: ");
                                    return (FrameLayout) binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(logTag, "onCreate: ");

        // Activity-scoped view models
        FragmentActivity activity = requireActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        // Using the activity's store shares MeetingViewModel2 with HomeFragment, which takes it
        // the same way.
        ViewModelProvider meetingProvider = new ViewModelProvider(viewModelStore,
                defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass meetingClass = Reflection.getOrCreateKotlinClass(MeetingViewModel2.class);
        String meetingName = meetingClass.getQualifiedName();
        // Local and anonymous classes have no qualified name and so no stable key.
        if (meetingName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches the one ViewModelProvider builds for get(Class).
        meetingViewModel = (MeetingViewModel2) meetingProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(meetingName), JvmClassMappingKt.getJavaClass(meetingClass));

        FragmentActivity calendarActivity = requireActivity();
        ViewModelStore calendarViewModelStore = calendarActivity.getViewModelStore();
        ViewModelProvider.Factory calendarProviderFactory = calendarActivity.getDefaultViewModelProviderFactory();
        CreationExtras calendarCreationExtras = calendarActivity.getDefaultViewModelCreationExtras();
        ViewModelProvider calendarProvider = new ViewModelProvider(calendarViewModelStore,
                calendarProviderFactory, calendarCreationExtras);
        KClass calendarClass = Reflection.getOrCreateKotlinClass(CalendarViewModel.class);
        String calendarName = calendarClass.getQualifiedName();
        if (calendarName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        calendarViewModel = (CalendarViewModel) calendarProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(calendarName), JvmClassMappingKt.getJavaClass(calendarClass));
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        context = requireContext();

        monthLabel = (TextView) binding.monthText;
        meetingList = (RecyclerView) binding.meetingList;
        // Tells RecyclerView its size does not depend on adapter contents, so item changes skip a
        // full relayout.
        meetingList.setHasFixedSize(true);
        // 4 dp converted to pixels for the current screen density.
        meetingList.addItemDecoration(new EdgeSpacingDecoration(AppUtils.dpToPx(4), false));

        // Only a date chosen before, as when the view is recreated, can label the month at this
        // point.
        if (selectedDate != null) {
            monthLabel.setText(AppUtils.formatMonthYear(selectedDate));
        }
        calendarAdapter = new app.listeners.MultiViewAdapter(context,
 dayItems, new ActionDispatcher(8, this));
        ((RecyclerView) binding.dayList).setAdapter(calendarAdapter);

        meetingAdapter = new MultiViewAdapter(context, meetingItems, new TypedHolder(24, this), 4);
        meetingList.setAdapter(meetingAdapter);

        Log.d(logTag, "viewModelObservers: 1.0");

        // All three observers use the activity as owner, so they outlive this view; onDestroyView
        // removes them explicitly so a recreated view does not add a second set.
        calendarViewModel.selectedDate.observe(requireActivity(), new MeetingObserver2(this, 0));
        calendarViewModel.events.observe(requireActivity(), new MeetingObserver2(this, 1));
        meetingViewModel.meetings.observe(requireActivity(), new MeetingObserver2(this, 2));

        ((FloatingActionButton) binding.addButton).setOnClickListener(new MeetingNavClickListener(this, 0));
        ((TextView) binding.monthText).setOnClickListener(new MonthClickListener(2));
        ((ImageView) binding.previousButton).setOnClickListener(new MeetingNavClickListener(this, 1));
        ((ImageView) binding.nextButton).setOnClickListener(new MeetingNavClickListener(this, 2));
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        AppUtils.inflateMenu(menu, inflater, 2131689493);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only one menu item is handled; anything else returns false for other handlers.
        if (item.getItemId() != 2131362731) return false;
        startActivity(new Intent(context, UserPreferencesActivity.class));
        return true;
    }

    /**
     * Requests the meetings for selectedDate, which must be non-null, sent in LocalDate's ISO
     * year-month-day text. A null loading flag counts as idle; the flag is set true before
     * enqueueing, and the ListResultCallback gets the view model and context. LiveData.setValue
     * must run on the main thread.
     */
    public final void loadMeetings() {
        MeetingViewModel2 viewModel = meetingViewModel;
        Context context = this.context;
        String date = selectedDate.toString();
        MutableLiveData loading = viewModel.loading;
        // Skip while a request is already in flight
        if (loading.getValue() == null || !(Boolean) loading.getValue()) {
            Log.d(MeetingViewModel2.logTag, "loadMeetingInfo: ");
            loading.setValue(Boolean.TRUE);
            ApiClient.getSessionApi().getMeetingsByDate(date).enqueue(new ListResultCallback(viewModel, false, context, 7));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d(logTag, "onResume: ");

        // Sunday on or before selectedDate: a Wednesday maps back three days, a Sunday maps to
        // itself.
        LocalDate week = selectedDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        // Comparing epoch days compares the two dates. A different week reposts the date for the
        // selectedDate observer; the same week reloads meetings directly.
        if (weekStart.toEpochDay() != week.toEpochDay()) {
            calendarViewModel.selectedDate.setValue(selectedDate);
        } else {
            if (selectedDate != null) loadMeetings();
            // The notification cancel call runs only on API level 26 or later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) requireActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                MyFirebaseMessagingService.cancelNotifications(notificationManager, "iCalendarMeet");
            }
        }
    }

    @Override
    public final void onDestroyView() {
        binding = null;
        // removeObservers drops every observer of this LiveData registered with the activity as
        // owner, not only those this fragment added.
        calendarViewModel.selectedDate.removeObservers(requireActivity());
        calendarViewModel.events.removeObservers(requireActivity());
        meetingViewModel.meetings.removeObservers(requireActivity());
        super.onDestroyView();
    }
}
