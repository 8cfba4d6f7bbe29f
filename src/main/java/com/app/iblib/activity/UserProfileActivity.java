/*
 * Collects first name, last name, date of birth and gender on a profile form. onCreate checks that
 * eleven views exist, builds the binding and reads phone and otp from the intent extras. It then
 * wires text watchers, a click handler on the date field, a gender suggestion list and the save
 * button. validateInputs checks that the three text fields are non-empty and that the gender field
 * holds one of the three listed options.
 */
package com.app.iblib.activity;

import app.player.CallbackAdapter;

import app.gif.popup.DelegatingClickListener;

import app.listeners.ChatSearchTextWatcher;
import app.listeners.ClickDispatcher;
import app.listeners.ItemClickListener;

import app.binding.UserProfileBinding;

import app.ui.AppUtils;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class UserProfileActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;

    public UserProfileBinding binding;
    /**
     * phone and otp are set only from intent extras in onCreate, and they stay null when no extras
     * are passed.
     */
    public String phone;
    public String otp;
    /**
     * validateInputs checks this field, not the text shown in the gender box.
     */
    public String gender;

    public final String[] genderHolder = new String[1];
    /**
     * Arrays.asList gives a fixed-size list, so options cannot be added or removed. The same list
     * backs the gender suggestions and the validity check.
     */
    public final List genderOptions = Arrays.asList("Male", "Female", "Other");

    /**
     * All four checks run, so every failing field shows its error at once. For example, first name
     * "A", an empty last name, a filled date and gender "male" give two errors and return false,
     * because "male" is not "Male".
     */
    public final boolean validateInputs() {
        boolean valid = true;
        if (Objects.requireNonNull(((TextInputEditText) binding.firstNameInput).getText()).length() > 0) {
            ((TextInputLayout) binding.firstNameLayout).setErrorEnabled(false);
        } else {
            ((TextInputLayout) binding.firstNameLayout).setErrorEnabled(true);
            ((TextInputLayout) binding.firstNameLayout).setError("Please Input First Name");
            valid = false;
        }
        if (Objects.requireNonNull(((TextInputEditText) binding.lastNameInput).getText()).length() > 0) {
            ((TextInputLayout) binding.lastNameLayout).setErrorEnabled(false);
        } else {
            ((TextInputLayout) binding.lastNameLayout).setErrorEnabled(true);
            ((TextInputLayout) binding.lastNameLayout).setError("Please Input Last Name");
            valid = false;
        }
        if (Objects.requireNonNull(((TextInputEditText) binding.dateOfBirthInput).getText()).length() > 0) {
            ((TextInputLayout) binding.dateOfBirthLayout).setErrorEnabled(false);
        } else {
            ((TextInputLayout) binding.dateOfBirthLayout).setErrorEnabled(true);
            ((TextInputLayout) binding.dateOfBirthLayout).setError("Please Input Date Of Birth");
            valid = false;
        }
        // contains compares with equals, so a null gender or a different letter case fails.
        if (genderOptions.contains(gender)) {
            ((TextInputLayout) binding.genderLayout).setErrorEnabled(false);
        } else {
            ((TextInputLayout) binding.genderLayout).setErrorEnabled(true);
            ((TextInputLayout) binding.genderLayout).setError("Please Select Valid Gender");
            valid = false;
        }
        return valid;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558512, null, false);
        // missingId is set before each lookup, so a null result leads to an exception naming that
        // view.
        int missingId = 2131361916;
        AutoCompleteTextView genderText = (AutoCompleteTextView) c_2.d(2131361916, view);
        if (genderText != null) {
            missingId = 2131361986;
            Button button = (Button) c_2.d(2131361986, view);
            if (button != null) {
                missingId = 2131362511;
                // This image view and progress bar are only checked for presence; they are not
                // passed into the binding.
                if ((ImageView) c_2.d(2131362511, view) != null) {
                    missingId = 2131362862;
                    if ((ProgressBar) c_2.d(2131362862, view) != null) {
                        missingId = 2131363121;
                        TextInputEditText dateOfBirthText = (TextInputEditText) c_2.d(2131363121, view);
                        if (dateOfBirthText != null) {
                            missingId = 2131363122;
                            TextInputEditText firstNameText = (TextInputEditText) c_2.d(2131363122, view);
                            if (firstNameText != null) {
                                missingId = 2131363123;
                                TextInputEditText lastNameText = (TextInputEditText) c_2.d(2131363123, view);
                                if (lastNameText != null) {
                                    missingId = 2131363168;
                                    TextInputLayout dateOfBirthLayout = (TextInputLayout) c_2.d(2131363168, view);
                                    if (dateOfBirthLayout != null) {
                                        missingId = 2131363169;
                                        TextInputLayout firstNameLayout = (TextInputLayout) c_2.d(2131363169, view);
                                        if (firstNameLayout != null) {
                                            missingId = 2131363170;
                                            TextInputLayout genderLayout = (TextInputLayout) c_2.d(2131363170, view);
                                            if (genderLayout != null) {
                                                missingId = 2131363171;
                                                TextInputLayout lastNameLayout = (TextInputLayout) c_2.d(2131363171, view);
                                                if (lastNameLayout != null) {
                                                    // This is reached only after all eleven lookups
                                                    // succeed; the root here is a NestedScrollView.
                                                    NestedScrollView root = (NestedScrollView) view;
                                                    binding = new UserProfileBinding(root, genderText, button,
                                                            dateOfBirthText, firstNameText, lastNameText,
                                                            dateOfBirthLayout, firstNameLayout, genderLayout,
                                                            lastNameLayout);
                                                    setContentView(root);
                                                    ActionBar actionBar = getSupportActionBar();
                                                    if (actionBar != null) {
                                                        actionBar.setDisplayHomeAsUpEnabled(true);
                                                        actionBar.setDisplayShowHomeEnabled(true);
                                                        // Zero elevation removes the action bar's shadow.
                                                        actionBar.setElevation(0.0f);
                                                    }
                                                    Bundle extras = getIntent().getExtras();
                                                    // With no extras, or an empty bundle, phone and otp
                                                    // stay null and the screen stays open.
                                                    if (extras != null && !extras.isEmpty()) {
                                                        phone = extras.getString("phone");
                                                        otp = extras.getString("otp");
                                                        // finish() only schedules the close; the rest of
                                                        // onCreate still runs and wires the views.
                                                        if (!AppUtils.isNotEmpty(phone) || !AppUtils.isNotEmpty(otp)) finish();
                                                    }
                                                    // One watcher is shared by the three text fields;
                                                    // the gender box gets none.
                                                    TextWatcher textWatcher = new ChatSearchTextWatcher(this, 8);
                                                    ((TextInputEditText) binding.firstNameInput).addTextChangedListener(textWatcher);
                                                    ((TextInputEditText) binding.lastNameInput).addTextChangedListener(textWatcher);
                                                    ((TextInputEditText) binding.dateOfBirthInput).addTextChangedListener(textWatcher);
                                                    final CallbackAdapter callbackAdapter = new CallbackAdapter(28, this);
                                                    ((TextInputEditText) binding.dateOfBirthInput)
                                                            .setOnClickListener(new DelegatingClickListener(this, 9, callbackAdapter));
                                                    ((AutoCompleteTextView) binding.genderInput).setThreshold(1);
                                                    ArrayAdapter adapter = new ArrayAdapter(this,
                                                            android.R.layout.simple_list_item_1, genderOptions);
                                                    ((AutoCompleteTextView) binding.genderInput).setAdapter(adapter);
                                                    ((AutoCompleteTextView) binding.genderInput)
                                                            .setOnItemClickListener(new ItemClickListener(this, 1));
                                                    ((Button) binding.saveButton).setOnClickListener(new ClickDispatcher(2, this));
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
        // This is reached only when a lookup returned null; the saved id is turned into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
