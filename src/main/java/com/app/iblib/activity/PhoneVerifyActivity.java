/*
 * Lets the user request an OTP for a phone number and then enter it. onCreate requires nine views
 * and throws with the resource name of the first one missing. It binds all of them except one
 * image view into an ItemHolidayBinding, gets a DeviceRegistrationViewModel, and wires two
 * PhoneVerifyTextWatchers, a clickable "Sign In" span and two PhoneVerifyClickListeners.
 * requestOtp shows the progress bar and posts the phone number and the device's Android ID to
 * sendFreeOtp; ResultObserver handles the reply. validatePhone and validateOtp check only length
 * and set or clear the field error.
 */
package com.app.iblib.activity;

import kotlin.jvm.JvmClassMappingKt;

import app.listeners.SpanClickAction;
import app.listeners.PhoneVerifyClickListener;
import app.listeners.PhoneVerifyTextWatcher;
import app.listeners.ResultObserver;

import app.binding.ItemHolidayBinding;

import app.api.ApiClient;

import app.ui.AppUtils;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.app.iblib.repository.ResultCallback;
import com.app.iblib.view_model.DeviceRegistrationViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.time.ZoneId;

public class PhoneVerifyActivity extends AppCompatActivity {
    public static final int CLASS_INIT;

    public ItemHolidayBinding binding;

    public DeviceRegistrationViewModel viewModel;

    public boolean otpRequested;

    static {
        CLASS_INIT = 0;
    }

    public final void requestOtp() {
        // The phone text is taken as typed; this method itself does not call validatePhone.
        String phone = String.valueOf(((TextInputEditText) binding.phoneInput).getText());

        // The button is swapped for the progress bar before the request, and nothing in this
        // method swaps it back.
        setLoading(true);

        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        // Reads AppUtils so that its static state is initialised
        ZoneId zoneId = AppUtils.indiaZone;
        // The context kept in the view model serves both the content resolver and the
        // ResultCallback.
        Context context = viewModel.appContext;
        // The "android_id" key is Settings.Secure.ANDROID_ID. Its value is sent as deviceId
        // alongside the phone number.
        body.addProperty("deviceId", Settings.Secure.getString(context.getContentResolver(), "android_id"));
        // The reply arrives on a fresh LiveData. Observing with this activity as owner stops
        // delivery once the activity is destroyed.
        MutableLiveData liveData = new MutableLiveData();
        ApiClient.getUserApi().sendFreeOtp(body).enqueue(new ResultCallback(liveData, context, 0));
        liveData.observe(this, new ResultObserver(16, this));
    }

    /**
     * INVISIBLE rather than GONE keeps each view's space in the layout, so swapping the two does
     * not move the views around them.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            ((Button) binding.submitButton).setVisibility(View.INVISIBLE);
            ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        } else {
            ((Button) binding.submitButton).setVisibility(View.VISIBLE);
            ((ProgressBar) binding.progressBar).setVisibility(View.INVISIBLE);
        }
    }

    public final boolean validateOtp() {
        // Only length is checked: exactly 6 characters passes, while 5 or 7 fail and show the
        // error. A passing entry clears any earlier error.
        if (String.valueOf(((TextInputEditText) binding.otpInput).getText()).length() != 6) {
            ((TextInputLayout) binding.otpLayout).setErrorEnabled(true);
            ((TextInputLayout) binding.otpLayout).setError("Please Input OTP of 6 Digits");
            return false;
        }
        ((TextInputLayout) binding.otpLayout).setErrorEnabled(false);
        return true;
    }

    public final boolean validatePhone() {
        // The same rule with exactly 10 characters. A 10-digit number passes, and an 11-character
        // entry such as one with a leading 0 fails.
        if (String.valueOf(((TextInputEditText) binding.phoneInput).getText()).length() != 10) {
            ((TextInputLayout) binding.phoneLayout).setErrorEnabled(true);
            ((TextInputLayout) binding.phoneLayout).setError("Please Input Valid Phone Number");
            return false;
        }
        ((TextInputLayout) binding.phoneLayout).setErrorEnabled(false);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131558474, null, false);
        int missingId = 2131361968;
        Button submitButton = (Button) c_2.d(2131361968, view);
        if (submitButton != null) {
            missingId = 2131362511;
            // This image view must exist but is not kept in the binding.
            if ((ImageView) c_2.d(2131362511, view) != null) {
                missingId = 2131362857;
                ProgressBar progressBar = (ProgressBar) c_2.d(2131362857, view);
                if (progressBar != null) {
                    missingId = 2131363104;
                    TextInputEditText otpInput = (TextInputEditText) c_2.d(2131363104, view);
                    if (otpInput != null) {
                        missingId = 2131363105;
                        TextInputEditText phoneInput = (TextInputEditText) c_2.d(2131363105, view);
                        if (phoneInput != null) {
                            missingId = 2131363144;
                            TextInputLayout otpLayout = (TextInputLayout) c_2.d(2131363144, view);
                            if (otpLayout != null) {
                                missingId = 2131363145;
                                TextInputLayout phoneLayout = (TextInputLayout) c_2.d(2131363145, view);
                                if (phoneLayout != null) {
                                    missingId = 2131363373;
                                    TextView linkText = (TextView) c_2.d(2131363373, view);
                                    if (linkText != null) {
                                        missingId = 2131363406;
                                        TextView infoText = (TextView) c_2.d(2131363406, view);
                                        if (infoText != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            binding = new ItemHolidayBinding(root, submitButton, progressBar,
                                                    otpInput, phoneInput, otpLayout, phoneLayout, linkText,
                                                    infoText);
                                            setContentView(root);

                                            ActionBar actionBar = getSupportActionBar();
                                            if (actionBar != null) {
                                                actionBar.setDisplayHomeAsUpEnabled(true);
                                                actionBar.setDisplayShowHomeEnabled(true);
                                                // Zero elevation removes the action bar's shadow.
                                                actionBar.setElevation(0f);
                                            }

                                            // These are the steps ViewModelProvider.get(Class)
                                            // performs, keyed by the default prefix plus the
                                            // qualified class name. Other code using that class
                                            // key on this store gets the same instance.
                                            var viewModelStore = getViewModelStore();
                                            var factory = getDefaultViewModelProviderFactory();
                                            var creationExtras = getDefaultViewModelCreationExtras();
                                            var provider = new ViewModelProvider(viewModelStore, factory,
                                                    creationExtras);
                                            var modelClass = Reflection.getOrCreateKotlinClass(DeviceRegistrationViewModel.class);
                                            String className = modelClass.getQualifiedName();
                                            if (className == null) {
                                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                            }
                                            viewModel = (DeviceRegistrationViewModel) provider.get(
                                                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), JvmClassMappingKt.getJavaClass(modelClass));

                                            ((TextInputEditText) binding.phoneInput).addTextChangedListener(
                                                    new PhoneVerifyTextWatcher(this, 0));

                                            ((TextInputEditText) binding.otpInput).addTextChangedListener(
                                                    new PhoneVerifyTextWatcher(this, 1));

                                            // Only the "Sign In" part of the text becomes a
                                            // clickable span with SpanClickAction. The whole text
                                            // view also gets a PhoneVerifyClickListener below.
                                            AppUtils.setClickableText(this,
                                                    (TextView) binding.signInText,
                                                    "Sign In",
                                                    new SpanClickAction(2));

                                            ((TextView) binding.signInText)
                                                    .setOnClickListener(new PhoneVerifyClickListener(this, 0));
                                            ((Button) binding.submitButton)
                                                    .setOnClickListener(new PhoneVerifyClickListener(this, 1));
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
        // getResourceName turns the ID recorded before the failed lookup into its
        // package:type/name form for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();

        // The up arrow enabled in onCreate simply finishes the activity.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void showSoftKeyboard(View view) {
        // The keyboard is requested only if the view actually took focus. SHOW_IMPLICIT marks the
        // request as not explicitly made by the user, so the system may decline it.
        if (view.requestFocus()) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
