/*
 * Shows the year-group options for a curriculum passed in the launching intent, with an up button
 * and a floating action button. onCreate inflates the view, checks that both required children
 * exist, builds the binding and gets the DeviceRegistrationViewModel from this activity's store.
 * It then reads the "curriculum" and "model_year_group" extras and wraps each year-group string in
 * a ModelStringSelected for a ListSectionAdapter. A YearGroupObserver watches the adapter's extra
 * LiveData for this activity's lifecycle. The activity finishes when the extras give an empty
 * curriculum or no year-group model, and when up is pressed.
 */
package com.app.iblib.activity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.listeners.ClickDispatcher;
import app.listeners.YearGroupObserver;

import app.ui.list.ContactDiffCallback;
import app.ui.list.ListSectionAdapter;

import app.ui.AppUtils;

import app.actions.ActionHandler;

import app.binding.YeargroupSelectionBinding;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.model.ModelStringArray;
import com.app.iblib.model.ModelStringSelected;
import com.app.iblib.view_model.DeviceRegistrationViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class YeargroupSelectionActivity extends AppCompatActivity {
    public static final int NO_VALUE = 0;
    /**
     * Set once in onCreate after both lookups succeed; payload holds the floating action button
     * and owner holds the RecyclerView, matching the constructor order.
     */
    public YeargroupSelectionBinding binding;

    /**
     * Stays null when the intent carries no extras, because the read below is skipped.
     */
    public String curriculum;
    /**
     * onCreate finishes and returns early while this is null, so the list is only ever built from
     * a non-null model.
     */
    public ModelStringArray yearGroup;
    public ListSectionAdapter adapter;
    /**
     * Created before the yearGroup null check, so it exists even when onCreate finishes early.
     */
    public ActionHandler callback;
    /**
     * Held in this activity's own ViewModelStore, so it outlives configuration changes of this
     * activity.
     */
    public DeviceRegistrationViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root is later cast to ConstraintLayout and becomes the
        // content view.
        View view = getLayoutInflater().inflate(2131558521, null, false);
        // missingId is updated before each lookup, so the exception at the end names the first
        // required view that was not found.
        int missingId = 2131362310;
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) c_2.d(2131362310, view);
        if (button != null) {
            missingId = 2131362897;
            RecyclerView recyclerView = (RecyclerView) c_2.d(2131362897, view);
            if (recyclerView != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                binding = new YeargroupSelectionBinding(layout, button, recyclerView);
                setContentView(layout);

                // Up navigation is enabled only when the theme supplies an action bar; the home
                // click is handled in onOptionsItemSelected.
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                    supportActionBar.setDisplayShowHomeEnabled(true);
                }

                ViewModelStore store = getViewModelStore();
                ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                CreationExtras extras = getDefaultViewModelCreationExtras();
                ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                // The key is the default-key prefix plus the qualified class name; a local or
                // anonymous class has none and is rejected before any lookup.
                KClass modelClass = Reflection.getOrCreateKotlinClass(DeviceRegistrationViewModel.class);
                String canonicalName = modelClass.getQualifiedName();
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // provider.get returns the instance already stored under this key, creating it
                // with the default factory only on the first call.
                viewModel = (DeviceRegistrationViewModel) provider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), JvmClassMappingKt.getJavaClass(modelClass));

                Bundle argument = getIntent().getExtras();
                if (argument != null && !argument.isEmpty()) {
                    curriculum = argument.getString("curriculum");
                    yearGroup = (ModelStringArray) argument.getParcelable("model_year_group");
                    // finish only schedules the close and does not return, so the rest of onCreate
                    // still runs after an empty curriculum.
                    if (!AppUtils.isNotEmpty(curriculum)) {
                        finish();
                    }
                }

                ((ExtendedFloatingActionButton) binding.payload).setOnClickListener(new ClickDispatcher(7, this));
                callback = new ActionHandler(14, this);

                // Unlike the curriculum check, this one returns, so no adapter is created or
                // attached.
                if (yearGroup == null) {
                    finish();
                    return;
                }
                // Order is kept: data of two strings gives two ModelStringSelected entries in the
                // same order.
                List<String> options = yearGroup.getData();
                ArrayList<ModelStringSelected> selectedOptions = new ArrayList<>();
                for (String option : options) {
                    selectedOptions.add(new ModelStringSelected(option));
                }
                adapter = new ListSectionAdapter(new ContactDiffCallback(21));
                // The list is submitted before the adapter is attached to the RecyclerView.
                adapter.submitList(selectedOptions);
                ((MutableLiveData) adapter.extra).observe(this, new YearGroupObserver(this, 0));
                ((RecyclerView) binding.owner).setAdapter(adapter);
                // Returning here skips the exception below, which runs only when a lookup came
                // back null.
                return;
            }
        }
        // getResourceName gives the package-qualified name for the id, so the message identifies
        // the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow enabled in onCreate; pressing it finishes this activity
        // directly.
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
