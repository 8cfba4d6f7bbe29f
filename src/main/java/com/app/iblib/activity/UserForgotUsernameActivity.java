/*
 * Runs a forgot-username screen. onCreate checks that six required views exist, sets a fixed
 * "Forgot Username" title and gets a DeviceRegistrationViewModel from the activity's store. It
 * then wires the submit button and one text watcher shared by the mobile and OTP fields.
 * validateInputs always checks the mobile number against AppUtils.phonePattern, and checks the OTP
 * only while its layout is visible. showProgress swaps the submit button for the progress bar. The
 * fields are assigned only in onCreate, so the other methods depend on it having run.
 */
package com.app.iblib.activity;

import app.listeners.ChatSearchTextWatcher;
import app.listeners.ClickDispatcher;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.app.iblib.R;
import com.app.iblib.view_model.DeviceRegistrationViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.binding.UserForgotUsernameBinding;

import java.util.Objects;

public class UserForgotUsernameActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;

    /**
     * Assigned from the binding in onCreate; null before that.
     */
    public TextInputEditText mobileInput;
    public TextInputEditText otpInput;

    public String pendingPhone;
    public Button submitButton;

    public UserForgotUsernameBinding binding;
    public DeviceRegistrationViewModel viewModel;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        AppUtils.applyNormalFontScale(context, this);
    }

    /**
     * After each call exactly one of the button and the progress bar is visible; GONE removes the
     * hidden view from layout.
     */
    public final void showProgress(boolean progress) {
        if (progress) {
            submitButton.setVisibility(View.GONE);
            ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        } else {
            submitButton.setVisibility(View.VISIBLE);
            ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
        }
    }

    /**
     * Both checks always run, so both errors can show at once, and a passing field has its error
     * cleared. For example, a number that does not fit the pattern, with the OTP layout hidden,
     * gives one error and returns false.
     */
    public final boolean validateInputs() {
        boolean valid = true;
        // matches needs the whole text to fit phonePattern, so extra characters around an
        // otherwise valid number fail the check.
        if (Objects.requireNonNull(mobileInput.getText()).toString().matches(AppUtils.phonePattern)) {
            ((TextInputLayout) binding.contactInputLayout).setErrorEnabled(false);
        } else {
            ((TextInputLayout) binding.contactInputLayout).setErrorEnabled(true);
            ((TextInputLayout) binding.contactInputLayout).setError("Please Input Valid Mobile Number");
            valid = false;
        }
        // While the OTP layout is hidden, its field is ignored whatever it contains.
        if (((TextInputLayout) binding.otpLayout).getVisibility() == View.VISIBLE) {
            if (Objects.requireNonNull(otpInput.getText()).toString().matches(AppUtils.digitsPattern)) {
                ((TextInputLayout) binding.otpLayout).setErrorEnabled(false);
            } else {
                ((TextInputLayout) binding.otpLayout).setErrorEnabled(true);
                ((TextInputLayout) binding.otpLayout).setError("Please Input Valid OTP");
                valid = false;
            }
        }
        return valid;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar up arrow closes this screen; every other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558510, null, false);
        int missingId = 2131361958;
        Button button = (Button) c_2.d(2131361958, view);
        if (button != null) {
            missingId = 2131362333;
            TextInputEditText mobileText = (TextInputEditText) c_2.d(2131362333, view);
            if (mobileText != null) {
                missingId = 2131362334;
                TextInputLayout mobileLayout = (TextInputLayout) c_2.d(2131362334, view);
                if (mobileLayout != null) {
                    missingId = 2131362335;
                    TextInputEditText otpText = (TextInputEditText) c_2.d(2131362335, view);
                    if (otpText != null) {
                        missingId = 2131362336;
                        TextInputLayout otpLayout = (TextInputLayout) c_2.d(2131362336, view);
                        if (otpLayout != null) {
                            missingId = 2131362652;
                            ProgressBar progressBar = (ProgressBar) c_2.d(2131362652, view);
                            if (progressBar != null) {
                                // This is reached only after all six lookups succeed; the root
                                // becomes the content view.
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new UserForgotUsernameBinding(root, button, mobileText, mobileLayout, otpText, otpLayout,
                                        progressBar);
                                setContentView(root);
                                // The title is fixed here, and no intent extras are read by this
                                // screen.
                                ActionBar actionBar = getSupportActionBar();
                                if (actionBar != null) {
                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                    actionBar.setDisplayShowHomeEnabled(true);
                                    actionBar.setTitle("Forgot Username");
                                }
                                // Obtain the view model from the activity's default provider
                                ViewModelStore viewModelStore = getViewModelStore();
                                ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                                CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                                Intrinsics.checkNotNull(viewModelStore, "store");
                                Intrinsics.checkNotNull(factory, "factory");
                                // Fetching through this activity's ViewModelStore with a key built
                                // from the class's qualified name returns the same instance after
                                // recreation, for example on rotation.
                                ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, creationExtras);
                                KClass modelClass = Reflection.getOrCreateKotlinClass(DeviceRegistrationViewModel.class);
                                String qualifiedName = modelClass.getQualifiedName();
                                // A class with no qualified name cannot form the key, so it is
                                // rejected first.
                                if (qualifiedName == null) {
                                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                }
                                viewModel = (DeviceRegistrationViewModel) provider.get(
                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));
                                mobileInput = (TextInputEditText) binding.contactInput;
                                otpInput = (TextInputEditText) binding.otpInput;
                                submitButton = (Button) binding.submitButton;
                                submitButton.setText(R.string.forgot_password_request_button_text);
                                submitButton.setOnClickListener(new ClickDispatcher(1, this));
                                // One watcher instance serves both input fields.
                                TextWatcher textWatcher = new ChatSearchTextWatcher(this, 7);
                                mobileInput.addTextChangedListener(textWatcher);
                                otpInput.addTextChangedListener(textWatcher);
                                return;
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
