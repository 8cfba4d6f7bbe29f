/*
 * Builds a screen for setting day types: onCreate checks every required view, binds them, obtains
 * a ResultViewModel from the activity's store and fills seven AutoCompleteTextView dropdowns from
 * one adapter over dayTypeLabels. Start and end date inputs each open a picker through
 * DayClickListener with their own AttendanceDateListener. The weekend data for the current
 * calendar year is requested from the attendance API and delivered to a WeekdaysDataObserver
 * through a LiveData. findDropdown maps a title string from the string resources to its dropdown,
 * and the save button is handled by an ActionClickListener built on this activity.
 */
package com.app.iblib.activity;

import app.api.ApiClient;
import app.binding.AttendanceWeekdaysBinding;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import app.gif.popup.ActionClickListener;
import app.gif.popup.DayClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.AttendanceDateListener;
import app.listeners.WeekdaysDataObserver;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.app.iblib.R;
import com.app.iblib.model.ModelWeekday;
import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.view_model.ResultViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

public class AttendanceWeekdaysActivity extends AppCompatActivity {
    public static final int UNSET = 0;

    /**
     * Lets constructors and observe calls receive this activity as their context and lifecycle
     * owner.
     */
    public final AttendanceWeekdaysActivity activity = this;

    public ResultViewModel viewModel;
    public ModelWeekday weekday;
    public AttendanceWeekdaysBinding binding;

    /**
     * Four strings in a fixed order, kept next to dayTypeLabels, which also has four entries; they
     * are not used within this file.
     */
    public final List<String> holidayTypes = Arrays.asList(
            "NO HOLIDAY", "FULL_DAY", "FIRST_HALF", "SECOND_HALF"
    );

    /**
     * These four labels are what every dropdown offers, through the single ArrayAdapter built in
     * onCreate.
     */
    public final List<String> dayTypeLabels = Arrays.asList(
            "School Day",
            "Closed",
            "Closed (First Half)",
            "Closed (Second Half)"
    );


    /**
     * Compares the title with seven string resources in a fixed order and returns the dropdown for
     * the first match; a title that matches none, including null, yields null, so callers must
     * check the result.
     */
    public final AutoCompleteTextView findDropdown(String title) {
        // getString(...).equals(title) keeps a null title from throwing, because equals on the
        // resource string just returns false.
        if (getString(R.string.field_first_half).equals(title))
            return (AutoCompleteTextView) binding.firstHalfDropdown;
        else if (getString(R.string.title_morning).equals(title))
            return (AutoCompleteTextView) binding.morningDropdown;
        else if (getString(R.string.field_second_half).equals(title))
            return (AutoCompleteTextView) binding.secondHalfDropdown;
        else if (getString(R.string.title_sunday).equals(title))
            return (AutoCompleteTextView) binding.sundayDropdown;
        else if (getString(R.string.field_optional_one).equals(title))
            return (AutoCompleteTextView) binding.optionalDropdown;
        else if (getString(R.string.title_satday).equals(title))
            return (AutoCompleteTextView) binding.saturdayDropdown;
        else if (getString(R.string.title_snv_off).equals(title))
            return (AutoCompleteTextView) binding.offDayDropdown;
        else
            return null;
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Bind the layout's views; the first missing view fails with its resource name
        View root = getLayoutInflater().inflate(2131558438, null, false);
        // Before each lookup missingId is set to the ID being sought, so the throw after the
        // labelled block reports the first view that was absent.
        int missingId;
        // Any break leaves the block and falls through to the throw; only the return at its end
        // avoids the exception.
        bindViews:
        {
            missingId = 2131361992;
            Button saveButton = (Button) c_2.d(missingId, root);
            if (saveButton == null) break bindViews;
            missingId = 2131362149;
            // The divider is kept as a plain View, so its exact widget type is never checked.
            View divider = c_2.d(missingId, root);
            if (divider == null) break bindViews;
            missingId = 2131362210;
            AutoCompleteTextView dayField1 = (AutoCompleteTextView) c_2.d(missingId, root);
            if (dayField1 == null) break bindViews;
            missingId = 2131362211;
            AutoCompleteTextView dayField2 = (AutoCompleteTextView) c_2.d(missingId, root);
            if (dayField2 == null) break bindViews;
            missingId = 2131362212;
            AutoCompleteTextView dayField3 = (AutoCompleteTextView) c_2.d(missingId, root);
            if (dayField3 == null) break bindViews;
            missingId = 2131362213;
            AutoCompleteTextView dayField4 = (AutoCompleteTextView) c_2.d(missingId, root);
            if (dayField4 == null) break bindViews;
            missingId = 2131362214;
            AutoCompleteTextView dayField5 = (AutoCompleteTextView) c_2.d(missingId, root);
            if (dayField5 == null) break bindViews;
            missingId = 2131362215;
            AutoCompleteTextView dayField6 = (AutoCompleteTextView) c_2.d(missingId, root);
            if (dayField6 == null) break bindViews;
            missingId = 2131362216;
            AutoCompleteTextView dayField7 = (AutoCompleteTextView) c_2.d(missingId, root);
            if (dayField7 == null) break bindViews;
            missingId = 2131362217;
            TextInputEditText dateText1 = (TextInputEditText) c_2.d(missingId, root);
            if (dateText1 == null) break bindViews;
            missingId = 2131362218;
            TextInputEditText dateText2 = (TextInputEditText) c_2.d(missingId, root);
            if (dateText2 == null) break bindViews;
            missingId = 2131362607;
            // This LinearLayout and the nine TextInputLayouts below are only checked for presence
            // and are not passed to the binding; removing one from the layout still stops the
            // screen.
            if ((LinearLayout) c_2.d(missingId, root) == null) break bindViews;
            missingId = 2131363175;
            if ((TextInputLayout) c_2.d(missingId, root) == null) break bindViews;
            missingId = 2131363176;
            if ((TextInputLayout) c_2.d(missingId, root) == null) break bindViews;
            missingId = 2131363177;
            if ((TextInputLayout) c_2.d(missingId, root) == null) break bindViews;
            missingId = 2131363178;
            if ((TextInputLayout) c_2.d(missingId, root) == null) break bindViews;
            missingId = 2131363179;
            if ((TextInputLayout) c_2.d(missingId, root) == null) break bindViews;
            missingId = 2131363180;
            if ((TextInputLayout) c_2.d(missingId, root) == null) break bindViews;
            missingId = 2131363181;
            if ((TextInputLayout) c_2.d(missingId, root) == null) break bindViews;
            missingId = 2131363182;
            if ((TextInputLayout) c_2.d(missingId, root) == null) break bindViews;
            missingId = 2131363183;
            if ((TextInputLayout) c_2.d(missingId, root) == null) break bindViews;

            // Casting the root to ConstraintLayout fails with a ClassCastException if the layout's
            // root is a different type.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            binding = new AttendanceWeekdaysBinding(rootLayout, saveButton, divider, dayField1, dayField2,
                    dayField3, dayField4, dayField5, dayField6, dayField7, dateText1, dateText2);
            // The content view is set only after every lookup above succeeded.
            setContentView(rootLayout);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }

            // The view model is resolved the way ViewModelProvider(owner).get(type) does
            AttendanceWeekdaysActivity owner = activity;
            Intrinsics.checkNotNull(owner, "owner");
            ViewModelStore store = owner.getViewModelStore();
            ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
            CreationExtras extras = owner.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNull(store, "store");
            Intrinsics.checkNotNull(factory, "factory");
            // Uses the activity's store, default factory and default extras, so the view model
            // outlives configuration changes and matches what
            // ViewModelProvider(owner).get(ResultViewModel.class) would return.
            ViewModelProvider provider = new ViewModelProvider(
                    store, factory, extras);
            KClass viewModelClass = Reflection.getOrCreateKotlinClass(ResultViewModel.class);
            String className = viewModelClass.getQualifiedName();
            // A null qualified name means a local or anonymous class, which has no stable key.
            if (className == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key is the DefaultKey prefix plus the class's qualified name.
            viewModel = (ResultViewModel) provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), JvmClassMappingKt.getJavaClass(viewModelClass));

            // One adapter over the four dayTypeLabels, shown with the platform's
            // simple_list_item_1 row layout.
            ArrayAdapter<String> dropdownAdapter = new ArrayAdapter<>(
                    activity,
                    android.R.layout.simple_list_item_1,
                    dayTypeLabels
            );

            // All seven dropdowns share this one adapter instance, and with it one filter state,
            // instead of each getting its own copy.
            for (AutoCompleteTextView autoCompleteTextView : Arrays.asList(
                    (AutoCompleteTextView) binding.firstHalfDropdown,
                    (AutoCompleteTextView) binding.morningDropdown,
                    (AutoCompleteTextView) binding.secondHalfDropdown,
                    (AutoCompleteTextView) binding.sundayDropdown,
                    (AutoCompleteTextView) binding.optionalDropdown,
                    (AutoCompleteTextView) binding.saturdayDropdown,
                    (AutoCompleteTextView) binding.offDayDropdown
            )) {
                // With a threshold of 1, suggestions appear after a single typed character.
                autoCompleteTextView.setThreshold(1);
                autoCompleteTextView.setAdapter(dropdownAdapter);
            }

            // The second argument (0 for start, 1 for end) is what tells the two date listeners
            // apart.
            AttendanceDateListener startListener = new AttendanceDateListener(this, 0);

            ((TextInputEditText) binding.startDateInput).setOnClickListener(
                    new DayClickListener(this, 3, startListener)
            );

            AttendanceDateListener endListener = new AttendanceDateListener(this, 1);

            ((TextInputEditText) binding.endDateInput).setOnClickListener(
                    new DayClickListener(this, 4, endListener)
            );

            // The year is the device clock's current calendar year as a decimal string, so the
            // data requested follows the date on the phone.
            String year = String.valueOf(LocalDate.now().getYear());
            MutableLiveData holidays = new MutableLiveData();
            // ResponseCallback receives the LiveData, the activity and the number 10; the request
            // runs asynchronously, and its reply reaches the observer registered on the next line.
            ApiClient.getAttendanceApi().getWeekend(year).enqueue(new ResponseCallback(holidays, activity, 10));
            holidays.observe(activity, new WeekdaysDataObserver(this, 0));

            ((Button) binding.saveButton).setOnClickListener(new ActionClickListener(9, this));
            return;
        }
        // Reached only after a break; the numeric ID is turned into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
