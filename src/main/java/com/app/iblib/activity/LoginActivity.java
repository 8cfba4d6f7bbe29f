/*
 * Runs the login screen. onCreate builds a LoginBinding from the inflated layout and throws if a
 * required view is absent. It then obtains a DeviceRegistrationViewModel, fills in the username
 * passed in the launching intent, and attaches listeners to the fields and buttons. The listeners
 * receive the activity itself, so they can reach its public fields and call showLoading and
 * validateInput. Those two methods read binding, usernameInput, passwordInput and loginButton,
 * which are set only in onCreate, so neither may run before onCreate completes.
 */
package com.app.iblib.activity;

import app.listeners.ChatSearchTextWatcher;
import app.listeners.LoginClickListener;
import app.listeners.SpanClickAction;

import app.binding.LoginBinding;

import app.ui.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.app.iblib.view_model.DeviceRegistrationViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;

public class LoginActivity extends AppCompatActivity {

    /**
     * Gives the listener objects created in onCreate a reference to this activity; it always
     * equals this.
     */
    public final LoginActivity self = this;
    public LoginBinding binding;
    public TextInputEditText usernameInput, passwordInput;
    /**
     * Stays null unless the launching intent carries a non-empty extras bundle; even then it is
     * whatever getString returns for the "username" key, which may be null.
     */
    public String username;
    public DeviceRegistrationViewModel viewModel;
    public Button loginButton;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void attachBaseContext(Context base) {
        // super runs first, so the activity already has its base context when
        // AppUtils.applyNormalFontScale receives both it and the activity.
        super.attachBaseContext(base);
        AppUtils.applyNormalFontScale(base, this);
    }

    /**
     * Shows the progress bar in place of the login button, or the reverse.
     */
    public final void showLoading(boolean show) {
        // After each call exactly one of loginButton and binding.first is visible; before onCreate
        // has set them, either call throws a NullPointerException.
        if (show) {
            loginButton.setVisibility(View.GONE);
            ((ProgressBar) binding.first).setVisibility(View.VISIBLE);
        } else {
            loginButton.setVisibility(View.VISIBLE);
            ((ProgressBar) binding.first).setVisibility(View.GONE);
        }
    }

    /**
     * Validates the input fields for username and password.
     */
    public final boolean validateInput() {
        // Both fields are checked even when the first check fails, so both errors can show at
        // once; nothing is trimmed, so a single space counts as a username.
        String username = usernameInput.getText().toString();
        String password = passwordInput.getText().toString();
        boolean isValid = true;

        // Any non-empty text passes and clears the error on binding.sixth; empty text shows the
        // message and makes the result false.
        if (username.length() > 0) {
            ((TextInputLayout) binding.sixth).setErrorEnabled(false);
        } else {
            ((TextInputLayout) binding.sixth).setErrorEnabled(true);
            ((TextInputLayout) binding.sixth).setError("Please Input Username");
            isValid = false;
        }

        // Example: "abc" has length 3, below 4, so the error shows and the result is false; "abcd"
        // has length 4, passes and clears the error.
        if (password.length() < 4) {
            ((TextInputLayout) binding.fourth).setErrorEnabled(true);
            ((TextInputLayout) binding.fourth).setError("Please Input Password Min. 4 Char(s)");
            isValid = false;
        } else {
            ((TextInputLayout) binding.fourth).setErrorEnabled(false);
        }
        return isValid;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout views; a missing view aborts with its resource name
        View view = getLayoutInflater().inflate(2131558458, null, false);
        // Stays null unless every lookup in the chain below returns non-null.
        LoginBinding inflatedBinding = null;
        // missingId is set to each ID just before its lookup, so when the chain stops it holds the
        // ID of the first lookup that came back null; for example, if the first three succeed and
        // the fourth returns null, it holds 2131362656.
        int missingId = 2131362511;
        if ((ImageView) c_2.d(2131362511, view) != null) {
            missingId = 2131362652;
            ProgressBar progressBar = (ProgressBar) c_2.d(2131362652, view);
            if (progressBar != null) {
                missingId = 2131362655;
                Button button = (Button) c_2.d(2131362655, view);
                if (button != null) {
                    missingId = 2131362656;
                    TextInputEditText firstInput = (TextInputEditText) c_2.d(2131362656, view);
                    if (firstInput != null) {
                        missingId = 2131362657;
                        TextInputLayout firstInputLayout = (TextInputLayout) c_2.d(2131362657, view);
                        if (firstInputLayout != null) {
                            missingId = 2131362658;
                            TextInputEditText secondInput = (TextInputEditText) c_2.d(2131362658, view);
                            if (secondInput != null) {
                                missingId = 2131362659;
                                TextInputLayout secondInputLayout = (TextInputLayout) c_2.d(2131362659, view);
                                if (secondInputLayout != null) {
                                    missingId = 2131363293;
                                    TextView firstText = (TextView) c_2.d(2131363293, view);
                                    if (firstText != null) {
                                        missingId = 2131363294;
                                        TextView secondText = (TextView) c_2.d(2131363294, view);
                                        if (secondText != null) {
                                            missingId = 2131363407;
                                            TextView thirdText = (TextView) c_2.d(2131363407, view);
                                            if (thirdText != null) {
                                                inflatedBinding = new LoginBinding((ConstraintLayout) view,
                                                        progressBar, button, firstInput, firstInputLayout,
                                                        secondInput, secondInputLayout, firstText, secondText,
                                                        thirdText);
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
        if (inflatedBinding == null) {
            // getResourceName turns the numeric ID into its resource name for the message, and the
            // exception ends onCreate before any content view is set.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        // binding is assigned before setContentView and before any code below reads its fields.
        binding = inflatedBinding;
        setContentView((ConstraintLayout) view);

        Bundle extras = getIntent().getExtras();
        // With no extras, or an empty bundle, username keeps its null default.
        if (extras != null && !extras.isEmpty()) {
            username = extras.getString("username");
        }

        // ViewModel setup
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory,
                creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(DeviceRegistrationViewModel.class);
        String modelName = modelClass.getQualifiedName();
        // getQualifiedName returns null for local and anonymous classes, which then cannot form a
        // key.
        if (modelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the same prefix plus qualified name that ViewModelProvider.get(Class) builds,
        // so this activity's ViewModelStore hands back one shared instance that survives
        // configuration changes.
        viewModel = (DeviceRegistrationViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName), JvmClassMappingKt.getJavaClass(modelClass));

        // requireNonNull throws a NullPointerException if the activity's theme gives it no support
        // action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();

        usernameInput = (TextInputEditText) binding.fifth;
        passwordInput = (TextInputEditText) binding.third;
        loginButton = (Button) binding.second;

        // The field is filled in only when AppUtils.isNotEmpty accepts the username taken from the
        // intent.
        if (AppUtils.isNotEmpty(username)) {
            usernameInput.setText(username);
        }
        // One watcher instance is added to both fields, so edits to either one reach the same
        // object.
        final ChatSearchTextWatcher watcher = new ChatSearchTextWatcher(self, 1);
        passwordInput.addTextChangedListener(watcher);
        usernameInput.addTextChangedListener(watcher);
        ((TextView) binding.seventh).setOnClickListener(new LoginClickListener(self, 0));
        ((TextView) binding.eighth).setOnClickListener(new LoginClickListener(self, 1));
        AppUtils.setClickableText(self, (TextView) binding.ninth, "Sign Up", new SpanClickAction(1));
        ((TextView) binding.ninth).setOnClickListener(new LoginClickListener(self, 2));
        // Each clickable view gets its own LoginClickListener, told apart by the integers 0 to 3;
        // they are attached last, after every field they can reach has been set.
        loginButton.setOnClickListener(new LoginClickListener(self, 3));
    }
}
