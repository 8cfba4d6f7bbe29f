/*
 * Shows a month calendar backed by a CalendarViewModel held in the host activity's ViewModelStore.
 * onCreateView inflates the view and checks eleven required children, builds the binding, gets the
 * view model if none was set, and copies its selectedDate. onViewCreated creates the
 * CalendarAdapter over the items list and that date, observes the view model's status, calls
 * refresh to load data and set the month title, and wires the backward, reset and forward icons to
 * CalendarClickListener. The binding is cleared in onDestroyView and rebuilt by the next
 * onCreateView.
 */
package com.app.iblib.fragment;

import dialogs.DialogHelper;

import app.listeners.UiResultObserver;

import app.ui.list.CalendarAdapter;

import bindings.ContactCardBinding;


import app.ui.AppUtils;

import app.group.ui.CalendarClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.view_model.CalendarViewModel;
import com.bumptech.glide.c_2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.time.LocalDate;
import java.util.ArrayList;

public class CalendarViewFragment extends Fragment {
    /**
     * Copied from the view model's LiveData in onCreateView; it must be non-null before
     * onViewCreated, since refresh calls toString on it and formats the title from it.
     */
    public LocalDate selectedDate;
    public Context context;
    /**
     * Starts empty and is passed to the adapter when it is created in onViewCreated.
     */
    public ArrayList items = new ArrayList<>();
    public RecyclerView recyclerView;
    public CalendarAdapter adapter;
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated reads all its views.
     */
    public ContactCardBinding binding;
    /**
     * If this is already set before onCreateView it is kept; otherwise it is fetched from the
     * activity's store, so other users of that store with the default key get the same instance.
     */
    public CalendarViewModel viewModel;
    public TextView titleView;
    public TextView subtitleView;

    @Override
    public final void onDestroyView() {
        // Clearing the binding drops references to the destroyed view hierarchy while the fragment
        // instance may live on.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // requireContext throws when the fragment is not attached, which cannot be the case while
        // its view is being created.
        this.context = this.requireContext();
        this.titleView = (TextView) this.binding.titleView;
        this.recyclerView = (RecyclerView) this.binding.recyclerView;
        this.subtitleView = (TextView) this.binding.subtitleView;
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself.
        recyclerView.setHasFixedSize(true);
        DialogHelper listener = new DialogHelper(this, 9, view);
        // The adapter gets selectedDate as it stands now, so it starts with the date copied in
        // onCreateView.
        this.adapter = new CalendarAdapter(this.context, this.items, this.selectedDate, listener);
        this.recyclerView.setAdapter(this.adapter);
        // The observer is tied to this fragment's view lifecycle, not to the activity whose store
        // holds the ViewModel.
        this.viewModel.status.observe(this.getViewLifecycleOwner(), new UiResultObserver(7, this));
        // Called once per created view, so each new view reloads the data for selectedDate.
        this.refresh();
        ((ImageView) this.binding.backwardIcon).setOnClickListener(new CalendarClickListener(this, 0));
        ((ImageView) this.binding.resetIcon).setOnClickListener(new CalendarClickListener(this, 1));
        ((ImageView) this.binding.forwardIcon).setOnClickListener(new CalendarClickListener(this, 2));
    }

    /**
     * Needs viewModel, context, selectedDate and titleView, all set by onCreateView and
     * onViewCreated. It passes the LocalDate in its toString form, yyyy-MM-dd, with the flag true
     * to loadCalendarInfo, then sets the title via AppUtils.formatMonthYear.
     */
    public final void refresh() {
        this.viewModel.loadCalendarInfo(context, this.selectedDate.toString(), true);
        this.titleView.setText(AppUtils.formatMonthYear(this.selectedDate));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(2131558573, container, false);
        // missingId moves to each id before its lookup, so the final exception names the first
        // child that was not found.
        int missingId = 2131361994;
        RecyclerView recyclerView = (RecyclerView) c_2.d(2131361994, inflate);
        if (recyclerView != null) {
            missingId = 2131362063;
            // This lookup and the two LinearLayout lookups only check presence and keep no
            // reference.
            if (((ConstraintLayout) c_2.d(2131362063, inflate)) != null) {
                missingId = 2131362165;
                View titleGrid = c_2.d(2131362165, inflate);
                if (titleGrid != null) {
                    missingId = 2131362460;
                    ImageView backwardIcon = (ImageView) c_2.d(2131362460, inflate);
                    if (backwardIcon != null) {
                        missingId = 2131362461;
                        ImageView resetIcon = (ImageView) c_2.d(2131362461, inflate);
                        if (resetIcon != null) {
                            missingId = 2131362505;
                            ImageView forwardIcon = (ImageView) c_2.d(2131362505, inflate);
                            if (forwardIcon != null) {
                                missingId = 2131362597;
                                if (((LinearLayout) c_2.d(2131362597, inflate)) != null) {
                                    missingId = 2131362603;
                                    if (((LinearLayout) c_2.d(2131362603, inflate)) != null) {
                                        missingId = 2131363213;
                                        TextView headerTitle = (TextView) c_2.d(2131363213, inflate);
                                        if (headerTitle != null) {
                                            missingId = 2131363275;
                                            TextView subtitle = (TextView) c_2.d(2131363275, inflate);
                                            if (subtitle != null) {
                                                missingId = 2131363300;
                                                TextView gridTitle = (TextView) c_2.d(2131363300, inflate);
                                                if (gridTitle != null) {
                                                    // The root is cast to NestedScrollView, so the
                                                    // inflated root must be of that type or a
                                                    // ClassCastException is thrown.
                                                    this.binding = new ContactCardBinding((NestedScrollView) inflate, recyclerView, titleGrid, backwardIcon, resetIcon, forwardIcon, headerTitle, subtitle, gridTitle);
                                                    if (this.viewModel == null) {
                                                        androidx.fragment.app.FragmentActivity requireActivity = this.requireActivity();
                                                        ViewModelStore store = requireActivity.getViewModelStore();
                                                        ViewModelProvider.Factory factory = requireActivity.getDefaultViewModelProviderFactory();
                                                        CreationExtras extras = requireActivity.getDefaultViewModelCreationExtras();
                                                        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                                                        KClass modelClass = Reflection.getOrCreateKotlinClass(CalendarViewModel.class);
                                                        String canonicalName = modelClass.getQualifiedName();
                                                        if (canonicalName == null) {
                                                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                        }
                                                        // The key is the default-key prefix plus the class
                                                        // name, so repeated calls on the same activity
                                                        // return the same stored instance.
                                                        this.viewModel = (CalendarViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, JvmClassMappingKt.getJavaClass(modelClass));
                                                    }
                                                    // getValue returns the current value without
                                                    // waiting, so selectedDate is null if the LiveData
                                                    // has no value yet.
                                                    this.selectedDate = (LocalDate) this.viewModel.selectedDate.getValue();
                                                    return (NestedScrollView) this.binding.root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
