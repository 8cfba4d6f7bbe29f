/*
 * Runs a two-step password recovery screen. onCreate inflates the layout, checks that every
 * required view exists, gets a DeviceRegistrationViewModel and wires the fields, the submit button
 * and one shared text watcher. requestReset builds a JSON body from the fields and enqueues a
 * forgotPassword call, with a MutableLiveData that this activity observes. validateInputs always
 * checks the username, and checks the new-password, confirm and OTP fields only while their
 * layouts are visible. showProgress swaps the submit button for the progress bar. The input fields
 * and viewModel are assigned in onCreate, so the other methods must only run after it.
 */
package com.app.iblib.activity;

import app.api.ApiClient;
import app.binding.UserForgotPasswordBinding;
import app.listeners.ChatSearchTextWatcher;
import app.listeners.ClickDispatcher;
import app.listeners.UiResultObserver;
import app.ui.AppUtils;


import kotlin.jvm.internal.Intrinsics;


import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.app.iblib.R;
import com.google.gson.JsonObject;
import com.app.iblib.repository.ResultCallback;
import com.app.iblib.view_model.DeviceRegistrationViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public class UserForgotPasswordActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;

    /**
     * Copies of the binding's input views, taken in onCreate; they stay null until then.
     */
    public TextInputEditText usernameInput;
    public TextInputEditText otpInput;
    public TextInputEditText newPasswordInput;
    public TextInputEditText confirmPasswordInput;

    public Button submitButton;
    /**
     * Holds every view found in onCreate; validateInputs and showProgress read layouts and the
     * progress bar straight from it.
     */
    public UserForgotPasswordBinding binding;

    /**
     * Only its appContext is read here, as the context passed to the request callback.
     */
    public DeviceRegistrationViewModel viewModel;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        AppUtils.applyNormalFontScale(context, this);
    }

    /**
     * With reset false the body holds only "user" and the call gets 0; with reset true it also
     * carries "otp", "newpassword" and "newpassword2" and the call gets 1. For example, user "u1"
     * with reset false sends {"user":"u1"}.
     */
    public final void requestReset(boolean reset) {
        JsonObject payload = new JsonObject();
        payload.addProperty("user", (usernameInput.getText()).toString());
        if (reset) {
            payload.addProperty("otp", (otpInput.getText()).toString());
            payload.addProperty("newpassword", (newPasswordInput.getText()).toString());
            payload.addProperty("newpassword2", (confirmPasswordInput.getText()).toString());
        }
        if (reset && (!payload.has("otp") || !payload.has("newpassword")
                || !payload.has("newpassword2"))) {
            Toast.makeText(this, "Please Input All Fields & Try Again.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The raw MutableLiveData is handed to the callback and then observed here; LiveData
        // replays its latest value to an observer once it is active, so a value set before observe
        // runs is still delivered.
        MutableLiveData mld = new MutableLiveData();
        ApiClient.getUserApi().forgotPassword(payload, reset ? 1 : 0)
                .enqueue(new ResultCallback(mld, viewModel.appContext, 5));
        // With this activity as lifecycle owner, the observer only gets values while the activity
        // is started, and it is removed when the activity is destroyed.
        mld.observe(this, new UiResultObserver(2, this));
    }

    /**
     * After each call exactly one of the submit button and the progress bar is visible; GONE takes
     * the hidden view out of layout, not just out of sight.
     */
    public final void showProgress(boolean progress) {
        if (progress) {
            submitButton.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            submitButton.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Every check runs without stopping at the first failure, so all bad fields show their errors
     * at once, and each passing field has its error cleared. For example, an empty username plus a
     * 3-character new password, with the password layout visible, sets two errors and returns
     * false.
     */
    public final boolean validateInputs() {
        boolean valid = true;
        // requireNonNull turns a null Editable into a NullPointerException instead of letting it
        // pass or fail silently.
        int usernameLengthIndex = Objects.requireNonNull(usernameInput.getText()).length();
        if (usernameLengthIndex > 0) {
            binding.usernameLayout.setErrorEnabled(false);
        } else {
            binding.usernameLayout.setErrorEnabled(true);
            binding.usernameLayout.setError("Please Input Username");
            valid = false;
        }
        // The length and match checks apply only while the new-password layout is shown; while it
        // is hidden, those fields are ignored whatever they hold.
        if (binding.newPasswordLayout.getVisibility() == View.VISIBLE) {
            int passwordLengthIndex = Objects.requireNonNull(newPasswordInput.getText()).length();
            // The minimum is 4 characters: "abcd" passes and "abc" fails.
            if (passwordLengthIndex >= 4) {
                binding.newPasswordLayout.setErrorEnabled(false);
            } else {
                binding.newPasswordLayout.setErrorEnabled(true);
                binding.newPasswordLayout.setError("Please Input Password Min. 4 Char(s)");
                valid = false;
            }
        }
        if (binding.newPasswordLayout.getVisibility() == View.VISIBLE) {
            String passA = Objects.requireNonNull(newPasswordInput.getText()).toString();
            String passB = Objects.requireNonNull(confirmPasswordInput.getText()).toString();
            // The comparison is exact and case-sensitive, so "Pass" and "pass" fail, and the error
            // goes on the confirm layout.
            if (passA.equals(passB)) {
                binding.confirmPasswordLayout.setErrorEnabled(false);
            } else {
                binding.confirmPasswordLayout.setErrorEnabled(true);
                binding.confirmPasswordLayout.setError("Confirm Password Not Matching");
                valid = false;
            }
        }
        // String.matches needs the whole OTP text to fit AppUtils.digitsPattern, not just part of
        // it.
        if (binding.otpLayout.getVisibility() == View.VISIBLE) {
            if (Objects.requireNonNull(otpInput.getText()).toString().matches(AppUtils.digitsPattern)) {
                binding.otpLayout.setErrorEnabled(false);
            } else {
                binding.otpLayout.setErrorEnabled(true);
                binding.otpLayout.setError("Please Input Valid OTP");
                valid = false;
            }
        }
        return valid;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558509, null, false);
        int missingId = 2131361957;
        Button button = (Button) c_2.d(2131361957, view);
        if (button != null) {
            missingId = 2131362652;
            ProgressBar progressBar = (ProgressBar) c_2.d(2131362652, view);
            if (progressBar != null) {
                missingId = 2131362832;
                TextInputEditText confirmPasswordText = (TextInputEditText) c_2.d(2131362832, view);
                if (confirmPasswordText != null) {
                    missingId = 2131362833;
                    TextInputLayout confirmPasswordLayout = (TextInputLayout) c_2.d(2131362833, view);
                    if (confirmPasswordLayout != null) {
                        missingId = 2131362834;
                        TextInputEditText newPasswordText = (TextInputEditText) c_2.d(2131362834, view);
                        if (newPasswordText != null) {
                            missingId = 2131362835;
                            TextInputLayout newPasswordLayout = (TextInputLayout) c_2.d(2131362835, view);
                            if (newPasswordLayout != null) {
                                missingId = 2131362836;
                                TextInputEditText otpText = (TextInputEditText) c_2.d(2131362836, view);
                                if (otpText != null) {
                                    missingId = 2131362837;
                                    TextInputLayout otpLayout = (TextInputLayout) c_2.d(2131362837, view);
                                    if (otpLayout != null) {
                                        missingId = 2131362838;
                                        TextInputEditText usernameText = (TextInputEditText) c_2.d(2131362838, view);
                                        if (usernameText != null) {
                                            missingId = 2131362839;
                                            TextInputLayout usernameLayout = (TextInputLayout) c_2.d(2131362839, view);
                                            if (usernameLayout != null) {
                                                // This is reached only when all ten lookups
                                                // succeeded; the inflated root is cast to
                                                // ConstraintLayout and becomes the content view.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                binding = new UserForgotPasswordBinding(root, button, progressBar,
                                                        confirmPasswordText, confirmPasswordLayout, newPasswordText,
                                                        newPasswordLayout, otpText, otpLayout, usernameText,
                                                        usernameLayout);
                                                setContentView(root);
                                                // The action bar may be absent, so the up-arrow
                                                // setup is skipped in that case.
                                                ActionBar actionBar = getSupportActionBar();
                                                if (actionBar != null) {
                                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                                    actionBar.setDisplayShowHomeEnabled(true);
                                                }
                                                // Obtain the view model from the activity's default provider
                                                ViewModelStore viewModelStore = getViewModelStore();
                                                ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                                                CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                                                Intrinsics.checkNotNull(viewModelStore, "store");
                                                Intrinsics.checkNotNull(factory, "factory");
                                                // Fetching through this activity's ViewModelStore
                                                // with a key built from the class's qualified name
                                                // returns the same instance after the activity is
                                                // recreated, for example on rotation.
                                                ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, creationExtras);
                                                KClass modelClass = Reflection
                                                        .getOrCreateKotlinClass(DeviceRegistrationViewModel.class);
                                                String qualifiedName = modelClass.getQualifiedName();
                                                // A class with no qualified name cannot form the
                                                // key, so it is rejected before the store is used.
                                                if (qualifiedName == null) {
                                                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                }
                                                viewModel = (DeviceRegistrationViewModel) provider.get(
                                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                .concat(qualifiedName),
                                                        JvmClassMappingKt.getJavaClass(modelClass));
                                                usernameInput = binding.usernameInput;
                                                otpInput = binding.otpInput;
                                                newPasswordInput = binding.newPasswordInput;
                                                confirmPasswordInput = binding.confirmPasswordInput;
                                                submitButton = binding.submitButton;
                                                submitButton.setText(R.string.forgot_password_request_button_text);
                                                // Intent extras are optional; with none, the action
                                                // bar title is left as it is and the username field
                                                // stays empty.
                                                Bundle extras = getIntent().getExtras();
                                                if (null != extras) {
                                                    // Each extra has its own fallback: a missing
                                                    // toolbar_title gives "Forgot Password" and a
                                                    // missing username gives an empty string.
                                                    String title = extras.getString("toolbar_title", "Forgot Password");
                                                    // Unlike the earlier null check, this throws
                                                    // NullPointerException if extras are present but the
                                                    // activity has no action bar.
                                                    Objects.requireNonNull(actionBar);
                                                    actionBar.setTitle(title);
                                                    String username = extras.getString("username", "");
                                                    usernameInput.setText(username);
                                                }
                                                submitButton.setOnClickListener(new ClickDispatcher(0, this));
                                                // One watcher instance is shared by all four fields,
                                                // so it runs for an edit in any of them.
                                                TextWatcher textWatcher = new ChatSearchTextWatcher(this, 6);
                                                usernameInput.addTextChangedListener(textWatcher);
                                                otpInput.addTextChangedListener(textWatcher);
                                                newPasswordInput.addTextChangedListener(textWatcher);
                                                confirmPasswordInput.addTextChangedListener(textWatcher);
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
        // This is reached only when a lookup returned null; getResourceName turns the saved id
        // into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
