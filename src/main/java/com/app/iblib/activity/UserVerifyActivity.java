/*
 * Collects a username, password, mobile number and an optional OTP through a form and validates
 * them before submission. onCreate inflates the layout, verifies each required view in a fixed
 * order, builds the binding and gets a DeviceRegistrationViewModel from the activity's
 * ViewModelStore. It prefills the username and password from the intent extras and uses the
 * "only_verify" extra to pick the submit button label; in that mode the OTP field is also shown.
 * validateInputs marks or clears the error on each field's layout. setLoading swaps the submit
 * button with the progress bar. The click listener and one shared text watcher are attached last,
 * after the inputs and submitButton are assigned.
 */
package com.app.iblib.activity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.listeners.ChatSearchTextWatcher;

import app.listeners.ClickDispatcher;

import app.binding.UserVerifyBinding;

import app.ui.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.app.iblib.R;
import com.app.iblib.view_model.DeviceRegistrationViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import androidx.lifecycle.viewmodel.CreationExtras;

public class UserVerifyActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned in onCreate through the ViewModelProvider, so it is null until onCreate has run.
     */
    public DeviceRegistrationViewModel viewModel;
    public final UserVerifyActivity activity = this;
    public UserVerifyBinding binding;
    public Button submitButton;
    /**
     * Stays false unless the extras carry "only_verify" as true. It picks the submit button label
     * and decides whether the OTP layout is visible, which in turn decides whether validateInputs
     * checks the OTP.
     */
    public boolean onlyVerify;
    /**
     * Assigned from the binding in onCreate. validateInputs dereferences these, and setLoading
     * uses submitButton, so neither may be called before onCreate completes.
     */
    public TextInputEditText mobileInput, passwordInput, usernameInput, otpInput;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        AppUtils.applyNormalFontScale(newBase, this);
    }

    /**
     * Shows exactly one of submitButton and the progress bar. true hides the button with GONE, so
     * it takes no layout space, and shows the progress bar; false reverses both.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            submitButton.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);

        } else {
            submitButton.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131558514, null, false);
        // Look up each required view; a missing one is reported by its resource name
        int missingId = 2131361989;
        Button button = (Button) c_2.d(2131361989, view);
        if (button != null) {
            missingId = 2131362511;
            // The ImageView is only checked for presence; it is not passed into the binding.
            if ((ImageView) c_2.d(2131362511, view) != null) {
                missingId = 2131362652;
                ProgressBar progressBar = (ProgressBar) c_2.d(2131362652, view);
                if (progressBar != null) {
                    missingId = 2131363536;
                    TextInputEditText mobileText = (TextInputEditText) c_2.d(2131363536, view);
                    if (mobileText != null) {
                        missingId = 2131363537;
                        TextInputLayout mobileLayout = (TextInputLayout) c_2.d(2131363537, view);
                        if (mobileLayout != null) {
                            missingId = 2131363538;
                            TextInputEditText otpText = (TextInputEditText) c_2.d(2131363538, view);
                            if (otpText != null) {
                                missingId = 2131363539;
                                TextInputLayout otpLayout = (TextInputLayout) c_2.d(2131363539, view);
                                if (otpLayout != null) {
                                    missingId = 2131363540;
                                    TextInputEditText passwordText = (TextInputEditText) c_2.d(2131363540, view);
                                    if (passwordText != null) {
                                        missingId = 2131363541;
                                        TextInputLayout passwordLayout = (TextInputLayout) c_2.d(2131363541, view);
                                        if (passwordLayout != null) {
                                            missingId = 2131363542;
                                            TextInputEditText usernameText = (TextInputEditText) c_2.d(2131363542, view);
                                            if (usernameText != null) {
                                                missingId = 2131363543;
                                                TextInputLayout usernameLayout = (TextInputLayout) c_2.d(2131363543, view);
                                                if (usernameLayout != null) {
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    // The binding takes the checked views in this
                                                    // argument order. A view added to the layout must be
                                                    // looked up above and passed here.
                                                    binding = new UserVerifyBinding(root, button, progressBar, mobileText,
                                                            mobileLayout, otpText, otpLayout, passwordText,
                                                            passwordLayout, usernameText, usernameLayout);
                                                    setContentView(root);

                                                    ActionBar supportActionBar = getSupportActionBar();

                                                    if (supportActionBar != null) {
                                                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                        supportActionBar.setDisplayShowHomeEnabled(true);

                                                    }
                                                    // Obtain the view model from this activity's store
                                                    ViewModelStore viewModelStore = getViewModelStore();
                                                    ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                                                    CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
                                                    Intrinsics.checkNotNull(viewModelStore, "store");
                                                    Intrinsics.checkNotNull(defaultViewModelProviderFactory, "factory");
                                                    ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                                                    KClass modelClass = Reflection.getOrCreateKotlinClass(DeviceRegistrationViewModel.class);
                                                    String qualifiedName = modelClass.getQualifiedName();
                                                    // Without a qualified name the storage key below
                                                    // cannot be built, so such a class is rejected
                                                    // before the lookup.
                                                    if (qualifiedName == null) {
                                                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                    }
                                                    // The key is the default-key prefix plus the class's
                                                    // qualified name. Any other caller using the default
                                                    // key for this class gets the same instance from
                                                    // this store.
                                                    this.viewModel = (DeviceRegistrationViewModel) provider.get(
                                                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));

                                                    usernameInput = binding.inputUsername;
                                                    passwordInput = binding.inputPassword;
                                                    mobileInput = binding.inputMobile;
                                                    otpInput = binding.inputOtp;
                                                    submitButton = binding.buttonSubmit;
                                                    Bundle extras = getIntent().getExtras();
                                                    // Missing "username" or "password" extras become
                                                    // empty strings. With no extras at all the fields
                                                    // keep their inflated text and onlyVerify stays
                                                    // false.
                                                    if (extras != null) {
                                                        String username = extras.getString("username", "");
                                                        String password = extras.getString("password", "");
                                                        onlyVerify = extras.getBoolean("only_verify", false);
                                                        usernameInput.setText(username);
                                                        passwordInput.setText(password);
                                                    }
                                                    // Only the verify mode makes the OTP layout visible.
                                                    // In the register mode it keeps its inflated
                                                    // visibility and validateInputs checks the OTP only
                                                    // if that is visible.
                                                    if (onlyVerify) {
                                                        submitButton.setText(R.string.verify_account);
                                                        this.binding.layoutOtp.setVisibility(View.VISIBLE);
                                                    } else {
                                                        submitButton.setText(R.string.register_device);
                                                    }
                                                    submitButton.setOnClickListener(new ClickDispatcher(3, this));
                                                    // A single watcher instance is shared by all four
                                                    // inputs.
                                                    ChatSearchTextWatcher chatSearchTextWatcher = new ChatSearchTextWatcher(this, 9);
                                                    passwordInput.addTextChangedListener(chatSearchTextWatcher);
                                                    usernameInput.addTextChangedListener(chatSearchTextWatcher);
                                                    mobileInput.addTextChangedListener(chatSearchTextWatcher);
                                                    otpInput.addTextChangedListener(chatSearchTextWatcher);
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
        // Reached only when a required view is missing; the message names it through its resource
        // name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Checks every field in turn and marks each bad one on its layout, so all errors show
     * together. valid starts true only if the username is non-empty, and any later failure turns
     * it false. The OTP check instead returns false at once, after the earlier fields have already
     * been marked. For example, username "bob", password "abc" and a matching mobile number give
     * false, with only the password error shown.
     */
    public final boolean validateInputs() {
        boolean valid;
        // getText is wrapped in requireNonNull, so a null Editable throws NullPointerException
        // instead of counting as empty.
        if (Objects.requireNonNull(this.usernameInput.getText()).length() > 0) {
            this.binding.layoutUsername.setErrorEnabled(false);
            valid = true;
        } else {
            this.binding.layoutUsername.setErrorEnabled(true);
            this.binding.layoutUsername.setError("Please Input Username");
            valid = false;
        }
        // Four characters is the minimum: "abcd" passes, "abc" fails.
        if (Objects.requireNonNull(this.passwordInput.getText()).length() >= 4) {
            this.binding.layoutPassword.setErrorEnabled(false);
        } else {
            this.binding.layoutPassword.setErrorEnabled(true);
            this.binding.layoutPassword.setError("Please Input Password Min. 4 Char(s)");
            valid = false;
        }
        // String.matches tests the whole string against AppUtils.phonePattern, so a valid number
        // followed by extra characters fails.
        if (Objects.requireNonNull(this.mobileInput.getText()).toString().matches(AppUtils.phonePattern)) {
            this.binding.layoutMobile.setErrorEnabled(false);
        } else {
            this.binding.layoutMobile.setErrorEnabled(true);
            this.binding.layoutMobile.setError("Please Input Valid Mobile Number");
            valid = false;
        }
        // The OTP is checked only while its layout is visible, which onCreate arranges in the
        // only-verify mode.
        if (this.binding.layoutOtp.getVisibility() == View.VISIBLE) {
            // The whole OTP text must match AppUtils.digitsPattern, again because matches covers
            // the entire string.
            if (Objects.requireNonNull(this.otpInput.getText()).toString().matches(AppUtils.digitsPattern)) {
                this.binding.layoutOtp.setErrorEnabled(false);
            } else {
                this.binding.layoutOtp.setErrorEnabled(true);
                this.binding.layoutOtp.setError("Please Input Valid OTP");
                return false;
            }
        }
        return valid;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // For this one id the activity finishes and the event is consumed; other items go to the
        // superclass.
        if (menuItem.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
