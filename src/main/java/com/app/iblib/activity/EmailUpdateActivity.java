/*
 * Collects an email address and checks it: validateEmail tests the field against
 * Patterns.EMAIL_ADDRESS, shows or clears the field's error and switches the submit button's text
 * to match. The text field's watcher and the submit button's click listener each hold this
 * activity, whose fields are public, and a DeviceRegistrationViewModel is obtained from the
 * activity's store. Without a stored token the activity finishes. During registration the up arrow
 * sends the user to MainActivity with a hint; otherwise it finishes.
 */
package com.app.iblib.activity;

import app.gif.popup.ActionClickListener;

import app.listeners.ChatSearchTextWatcher;

import app.ui.AppUtils;
import app.ui.SessionManager;

import app.binding.EmailUpdateBinding;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.app.iblib.view_model.DeviceRegistrationViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.time.ZoneId;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;

public class EmailUpdateActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE;
    /**
     * False unless is_registration is true in the intent; it decides where the up arrow leads.
     */
    public boolean isRegistration;
    public EmailUpdateBinding binding;
    public DeviceRegistrationViewModel viewModel;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558449, null, false);
        // i always holds the id being checked, so the final throw names the first missing view;
        // for example, a null progress bar leaves i at 2131362860.
        int i = 2131361984;
        Button button = (Button) c_2.d(2131361984, inflate);
        if (button != null) {
            i = 2131362513;
            // The image only needs to exist; it is not passed to the binding.
            if (((ImageView) c_2.d(2131362513, inflate)) != null) {
                i = 2131362860;
                ProgressBar progressBar = (ProgressBar) c_2.d(2131362860, inflate);
                if (progressBar != null) {
                    i = 2131363119;
                    TextInputEditText textInputEditText = (TextInputEditText) c_2.d(2131363119, inflate);
                    if (textInputEditText != null) {
                        i = 2131363166;
                        TextInputLayout textInputLayout = (TextInputLayout) c_2.d(2131363166, inflate);
                        if (textInputLayout != null) {
                            this.binding = new EmailUpdateBinding((ConstraintLayout) inflate, button, progressBar, textInputEditText, textInputLayout);
                            setContentView((ConstraintLayout) inflate);
                            ActionBar supportActionBar = getSupportActionBar();
                            if (supportActionBar != null) {
                                supportActionBar.setDisplayHomeAsUpEnabled(true);
                                supportActionBar.setDisplayShowHomeEnabled(true);
                                // Zero elevation removes the action bar's shadow.
                                supportActionBar.setElevation(0.0f);
                            }
                            Bundle extras = getIntent().getExtras();
                            if (extras != null) {
                                this.isRegistration = extras.getBoolean("is_registration", false);
                            }
                            // finish() does not end onCreate, so without a token the view model
                            // and listeners below are still set up.
                            if (!AppUtils.isNotEmpty(SessionManager.createPreferences(this).getToken())) {
                                finish();
                            }
                            // Obtain the view model from the activity's store under the default key
                            ViewModelStore viewModelStore = getViewModelStore();
                            ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                            CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
                            Intrinsics.checkNotNull(viewModelStore, "store");
                            Intrinsics.checkNotNull(defaultViewModelProviderFactory, "factory");
                            ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                            KClass modelKey = Reflection.getOrCreateKotlinClass(DeviceRegistrationViewModel.class);
                            String qualifiedName = modelKey.getQualifiedName();
                            if (qualifiedName == null) {
                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                            }
                            // The key is the default-key prefix plus the qualified class name, so
                            // a recreated activity gets the instance already in its
                            // ViewModelStore.
                            this.viewModel = (DeviceRegistrationViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelKey));
                            ((TextInputEditText) this.binding.emailInput).addTextChangedListener(new ChatSearchTextWatcher(this, 0));
                            ((Button) this.binding.submitButton).setOnClickListener(new ActionClickListener(10, this));
                            // Reached only after every lookup succeeded; this return skips the
                            // throw below.
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            // Both branches return true, so the superclass never sees this item.
            if (this.isRegistration) {
                Toast.makeText(this, "You Can E-Mail Later from, Navigation Drawer -> Update E-Mail.", 1).show();
                AppUtils.openActivityClearTop(this, MainActivity.class);
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final boolean validateEmail() {
        Editable text = ((TextInputEditText) this.binding.emailInput).getText();
        ZoneId zoneId = AppUtils.indiaZone;
        // TextUtils.isEmpty treats a null Editable as empty, and the || stops before the matcher,
        // so null never reaches it.
        if (TextUtils.isEmpty(text) || !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            ((TextInputLayout) this.binding.emailLayout).setErrorEnabled(true);
            ((TextInputLayout) this.binding.emailLayout).setError("Please Input Valid Email Address");
            ((Button) this.binding.submitButton).setText(2132017809);
            return false;
        }
        ((TextInputLayout) this.binding.emailLayout).setErrorEnabled(false);
        ((Button) this.binding.submitButton).setText(2132017880);
        return true;
    }
}
