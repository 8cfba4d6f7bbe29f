/*
 * Form for creating or editing a holiday. onCreate checks the required views, fills the visibility
 * and duration dropdowns with display labels, and wires the save button and the date field to
 * listeners. With extras present, it reads the holiday from "model_holiday", titles the screen
 * Edit Holiday, and reloads that holiday by ID through MutableLiveData into HolidayEditObserver.
 * Without extras it starts from an empty ModelHoliday for a new entry.
 */
package com.app.iblib.activity;

import app.player.CallbackAdapter;

import app.gif.popup.ActionClickListener;
import app.gif.popup.OnClickDelegate;

import app.listeners.HolidayEditObserver;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.app.iblib.model.ModelHoliday;
import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.view_model.ResultViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.binding.HolidayEditBinding;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.api.ApiClient;

public class HolidayDetailsEditActivity extends AppCompatActivity {
    public final HolidayDetailsEditActivity activity=this;
    public HolidayEditBinding binding;
    public static final int NONE=0;
    public ResultViewModel viewModel;
    public ModelHoliday holiday;

    public AutoCompleteTextView visibilityDropdown;
    /**
     * Visibility codes and their labels are parallel lists: each label sits at the same index as
     * its code, so PRIVATE pairs with Private. Only the labels go into the dropdown adapter.
     */
    public final List<String> visibilityValues = Arrays.asList("PUBLIC", "PRIVATE");
    public final List<String> visibilityLabels = Arrays.asList("Public", "Private");

    public AutoCompleteTextView durationDropdown;
    /**
     * Three duration codes, index-matched to durationLabels, so FIRST_HALF pairs with First Half
     * and SECOND_HALF with Second Half; only the labels are shown.
     */
    public final List<String> durationValues = Arrays.asList("FULL_DAY", "FIRST_HALF", "SECOND_HALF");
    public final List<String> durationLabels = Arrays.asList("Full Day", "First Half", "Second Half");


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558453, null, false);
        // As in every required-view check here, missingId is updated before each lookup, so the
        // exception at the end names the first view that was not found.
        int missingId = 2131361960;
        Button saveButton = (Button) c_2.d(2131361960, view);
        if (saveButton != null) {
            missingId = 2131362198;
            TextInputEditText firstInput = (TextInputEditText) c_2.d(2131362198, view);
            if (firstInput != null) {
                missingId = 2131362199;
                AutoCompleteTextView firstDropdown = (AutoCompleteTextView) c_2.d(2131362199, view);
                if (firstDropdown != null) {
                    missingId = 2131362200;
                    TextInputEditText secondInput = (TextInputEditText) c_2.d(2131362200, view);
                    if (secondInput != null) {
                        missingId = 2131362201;
                        AutoCompleteTextView secondDropdown = (AutoCompleteTextView) c_2.d(2131362201, view);
                        if (secondDropdown != null) {
                            missingId = 2131363139;
                            // Four input layouts are checked for presence, but only the third one
                            // checked is passed to the binding.
                            if ((TextInputLayout) c_2.d(2131363139, view) != null) {
                                missingId = 2131363140;
                                if ((TextInputLayout) c_2.d(2131363140, view) != null) {
                                    missingId = 2131363141;
                                    TextInputLayout inputLayout = (TextInputLayout) c_2.d(2131363141, view);
                                    if (inputLayout != null) {
                                        missingId = 2131363142;
                                        if ((TextInputLayout) c_2.d(2131363142, view) != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            binding = new HolidayEditBinding(root, saveButton, firstInput, firstDropdown, secondInput,
                                                    secondDropdown, inputLayout);
                                            // The content view is set only after every required
                                            // view was found.
                                            super.setContentView(root);


                                            ActionBar actionBar = getSupportActionBar(); // get access to support version of actionBar
                                            if(actionBar!=null){
                                                actionBar.setDisplayHomeAsUpEnabled(true);
                                                actionBar.setDisplayShowHomeEnabled(true);
                                            }

                                            // ResultViewModel is scoped to this activity and lives
                                            // on across configuration changes.
                                            viewModel=new ViewModelProvider(activity).get(ResultViewModel.class);

                                            ((Button) binding.saveButton).setOnClickListener(new ActionClickListener(13,this));

                                            // Each dropdown is taken from the binding and given a
                                            // plain one-line list adapter over its labels.
                                            visibilityDropdown = (AutoCompleteTextView) binding.visibilityDropdown;
                                            ArrayAdapter<String> visibilityAdapter = new ArrayAdapter<>(this,
                                                    android.R.layout.simple_list_item_1,
                                                    visibilityLabels);
                                            // With a threshold of 1, a single typed character is
                                            // enough to show the matching labels.
                                            visibilityDropdown.setThreshold(1);
                                            visibilityDropdown.setAdapter(visibilityAdapter);



                                            durationDropdown = (AutoCompleteTextView) binding.durationDropdown;
                                            ArrayAdapter<String> durationAdapter = new ArrayAdapter<>(this,
                                                    android.R.layout.simple_list_item_1,
                                                    durationLabels);
                                            durationDropdown.setThreshold(1);
                                            durationDropdown.setAdapter(durationAdapter);

                                            // Clicks on the date field go through OnClickDelegate
                                            // with code 5 to a CallbackAdapter built with code 18
                                            // around this activity.
                                            CallbackAdapter callback = new CallbackAdapter(18, this);
                                            ((TextInputEditText) binding.dateInput).setOnClickListener(new OnClickDelegate(this,5,callback));

                                            Bundle extras=getIntent().getExtras();
                                            // Extras mean edit mode and no extras mean create
                                            // mode; the same save listener serves both.
                                            if(extras!=null && !extras.isEmpty()){
                                                this.holiday=extras.getParcelable("model_holiday");
                                                // Edit mode needs an action bar: requireNonNull
                                                // throws if there is none, before the title is set.
                                                Objects.requireNonNull(actionBar);
                                                actionBar.setTitle("Edit Holiday");
                                                MutableLiveData holidayData=new MutableLiveData();
                                                // The passed holiday supplies the ID for the
                                                // request. The fetched copy reaches
                                                // HolidayEditObserver through holidayData, which is
                                                // observed for this activity's lifecycle.
                                                ApiClient.getAttendanceApi().getHoliday(this.holiday.getId()).enqueue(new ResponseCallback(holidayData,activity,7));
                                                holidayData.observe(activity,new HolidayEditObserver(this,0));
                                            }else {
                                                // Create mode starts from an empty model instead of
                                                // null.
                                                this.holiday = new ModelHoliday();
                                            }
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
        // a view the layout must contain was not found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Act on tool bar buttons
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just finishes the activity; this method saves nothing from the form.
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
