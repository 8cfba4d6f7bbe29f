/*
 * Edit form for an absence request received as the model_absence extra. onCreate looks up each
 * required view by id, throws if any is missing, builds AbsenceEditBinding and then calls
 * setUpViews. setUpViews gets ResultViewModel, wires the save button, fills the type and duration
 * dropdowns from the label lists, attaches pickers to both date inputs and requests the absence
 * from the attendance API. AbsenceDetailsObserver receives the loaded absence through LiveData.
 * The value lists hold upper-case codes that line up by position with the label lists.
 */
package com.app.iblib.activity;

import app.gif.popup.ActionClickListener;
import app.gif.popup.DetailsClickListener;

import app.binding.AbsenceEditBinding;

import app.api.ApiClient;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.listeners.AbsenceDetailsListener;
import app.listeners.AbsenceDetailsObserver;

import com.app.iblib.model.ModelAbsence;
import com.app.iblib.repository.ResultCallback;
import com.app.iblib.view_model.ResultViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;

public class AbsenceDetailsEditActivity extends AppCompatActivity {

    /**
     * Alias of this, passed as context, view-model owner and lifecycle owner.
     */
    public final AbsenceDetailsEditActivity activity = this;

    /**
     * Codes aligned by index with typeLabels, for example index 3 holds WORK FROM HOME and Work
     * From Home; both lists must keep the same order and length.
     */
    public final List typeValues = Arrays.asList("PERSONAL", "SICK", "BUSINESS", "WORK FROM HOME");
    public final List<String> typeLabels = Arrays.asList("Personal", "Sick", "Business", "Work From Home");
    /**
     * Codes aligned by index with durationLabels, for example FIRST_HALF and First Half both sit
     * at index 1.
     */
    public final List durationValues = Arrays.asList("FULL_DAY", "FIRST_HALF", "SECOND_HALF");
    public final List<String> durationLabels = Arrays.asList("Full Day", "First Half", "Second Half");
    public AbsenceEditBinding binding;
    public ResultViewModel viewModel;
    /**
     * These three are set in setUpViews and are null until it runs.
     */
    public AutoCompleteTextView typeDropdown;
    public AutoCompleteTextView startDurationDropdown;
    public AutoCompleteTextView endDurationDropdown;
    public ModelAbsence absence;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can be set as the content view.
        View view = getLayoutInflater().inflate(2131558429, null, false);
        // id of the view looked up last, reported if that view is missing
        int missingId = 2131361951;
        // missingId is updated to each id before it is looked up, so whichever lookup first
        // returns null leaves its own id for the exception message after the nesting.
        Button saveButton = (Button) c_2.d(2131361951, view);
        if (saveButton != null) {
            missingId = 2131362191;
            TextInputEditText detailInput = (TextInputEditText) c_2.d(2131362191, view);
            if (detailInput != null) {
                missingId = 2131362192;
                AutoCompleteTextView endDurationView = (AutoCompleteTextView) c_2.d(2131362192, view);
                if (endDurationView != null) {
                    missingId = 2131362193;
                    AutoCompleteTextView startDurationView = (AutoCompleteTextView) c_2.d(2131362193, view);
                    if (startDurationView != null) {
                        missingId = 2131362194;
                        TextInputEditText endDateInput = (TextInputEditText) c_2.d(2131362194, view);
                        if (endDateInput != null) {
                            missingId = 2131362195;
                            TextInputEditText startDateInput = (TextInputEditText) c_2.d(2131362195, view);
                            if (startDateInput != null) {
                                missingId = 2131362196;
                                AutoCompleteTextView typeView = (AutoCompleteTextView) c_2.d(2131362196, view);
                                if (typeView != null) {
                                    missingId = 2131362481;
                                    ImageView approverPhoto = (ImageView) c_2.d(2131362481, view);
                                    if (approverPhoto != null) {
                                        missingId = 2131362623;
                                        LinearLayout approverLayout = (LinearLayout) c_2.d(2131362623, view);
                                        if (approverLayout != null) {
                                            missingId = 2131363133;
                                            // Five ids in this chain are checked only for presence
                                            // and are not passed to the binding.
                                            if (c_2.d(2131363133, view) != null) {
                                                missingId = 2131363134;
                                                if (c_2.d(2131363134, view) != null) {
                                                    missingId = 2131363135;
                                                    if (c_2.d(2131363135, view) != null) {
                                                        missingId = 2131363136;
                                                        TextInputLayout endDateLayout = (TextInputLayout) c_2.d(2131363136, view);
                                                        if (endDateLayout != null) {
                                                            missingId = 2131363137;
                                                            if (c_2.d(2131363137, view) != null) {
                                                                missingId = 2131363138;
                                                                if (c_2.d(2131363138, view) != null) {
                                                                    missingId = 2131363242;
                                                                    TextView approverName = (TextView) c_2.d(2131363242, view);
                                                                    if (approverName != null) {
                                                                        // The root must be a NestedScrollView, or the cast
                                                                        // throws ClassCastException.
                                                                        NestedScrollView root = (NestedScrollView) view;
                                                                        this.binding = new AbsenceEditBinding(root,
                                                                                saveButton, detailInput, endDurationView,
                                                                                startDurationView, endDateInput,
                                                                                startDateInput, typeView, approverPhoto,
                                                                                approverLayout, endDateLayout,
                                                                                approverName);
                                                                        setContentView(root);
                                                                        // Called only after binding is assigned and the
                                                                        // content is set, since setUpViews reads the bound
                                                                        // views.
                                                                        setUpViews();
                                                                        return;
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
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name identifies the failing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Sets up the screen once per onCreate in this order: toolbar up arrow, view model, listeners
     * and adapters, then the absence request. The request goes last so views and listeners exist
     * before data arrives.
     */
    private void setUpViews() {
        ActionBar myBar = getSupportActionBar();
        if (myBar != null) {
            myBar.setDisplayHomeAsUpEnabled(true);
            myBar.setDisplayShowHomeEnabled(true);
        }

        // obtain the view model from this activity's store
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = activity.getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(
                viewModelStore, factory, creationExtras);
        // Same key scheme as ViewModelProvider.get(Class): the default-key prefix plus the
        // qualified name, which Kotlin leaves null for local and anonymous classes.
        KClass modelClass = Reflection.getOrCreateKotlinClass(ResultViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Repeated requests with this store and key return the same instance.
        this.viewModel = (ResultViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));
        ((Button) binding.saveButton).setOnClickListener(new ActionClickListener(5, this));

        // The dropdown lists typeLabels, so the text it offers is a label, not a code from
        // typeValues.
        typeDropdown = (AutoCompleteTextView) binding.typeDropdown;
        ArrayAdapter typeAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, typeLabels);
        // A threshold of 1 starts suggestions after one typed character.
        typeDropdown.setThreshold(1);
        typeDropdown.setAdapter(typeAdapter);

        // Each duration dropdown has its own adapter instance.
        ArrayAdapter durationAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, durationLabels);
        startDurationDropdown = (AutoCompleteTextView) binding.startDurationDropdown;
        startDurationDropdown.setThreshold(1);
        startDurationDropdown.setAdapter(durationAdapter);

        // A separate adapter keeps each dropdown's filtering state apart, since an ArrayAdapter
        // filters its own list.
        endDurationDropdown = (AutoCompleteTextView) binding.endDurationDropdown;
        endDurationDropdown.setThreshold(1);
        endDurationDropdown.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, durationLabels));

        ((TextInputEditText) binding.startDateInput).setOnClickListener(new DetailsClickListener(this, 1,
                new AbsenceDetailsListener(this, 0)));
        ((TextInputEditText) binding.endDateInput).setOnClickListener(new DetailsClickListener(this, 2,
                new AbsenceDetailsListener(this, 1)));

        /** load absence details */
        Bundle bundle = getIntent().getExtras();
        // Without extras, absence stays null.
        if (bundle != null && !bundle.isEmpty()) {
            absence = bundle.getParcelable("model_absence");
        }

        // With no absence the id is an empty string, and the request is still sent.
        String eventId = null == absence ? "" : absence.getId();
        MutableLiveData liveData = new MutableLiveData();
        // ResultCallback fills liveData when the call completes; the observer, tied to this
        // activity's lifecycle, then gets the result.
        ApiClient.getAttendanceApi().getAbsence(eventId).enqueue(new ResultCallback(liveData, activity, 12));
        liveData.observe(activity, new AbsenceDetailsObserver(this, 0));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the form without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
