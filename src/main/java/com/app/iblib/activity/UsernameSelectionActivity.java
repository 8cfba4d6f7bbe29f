/*
 * Hosts a form of three text inputs with one action button and a progress bar, bound through
 * ItemHolidayBinding, together with a DeviceRegistrationViewModel from the activity's store.
 * onCreate checks its nine required views in order, builds the binding and reads a
 * ModelUserRegistration from the "user_registration_model" extra. It attaches one text watcher to
 * two of the inputs, starts observing loadingState and sets the button's click listener.
 * setLoading switches between the button and the progress bar with INVISIBLE, so the layout keeps
 * its shape.
 */
package com.app.iblib.activity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.listeners.ChatSearchTextWatcher;

import app.listeners.ClickDispatcher;

import app.listeners.UsernameSelectionObserver;

import app.binding.ItemHolidayBinding;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.app.iblib.model.ModelUserRegistration;
import com.app.iblib.view_model.DeviceRegistrationViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

public class UsernameSelectionActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Built in onCreate from the checked views. setLoading dereferences it, so it must not be
     * called earlier.
     */
    public ItemHolidayBinding binding;
    /**
     * Null unless the extras are present, non-empty and hold a parcelable under
     * "user_registration_model".
     */
    public ModelUserRegistration userRegistration;

    public DeviceRegistrationViewModel viewModel;

    /**
     * INVISIBLE keeps the hidden view's space, so the layout does not shift when the button and
     * progress bar swap places.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            ((Button) this.binding.actionButton).setVisibility(View.INVISIBLE);
            ((ProgressBar) this.binding.progressView).setVisibility(View.VISIBLE);
        } else {
            ((Button) this.binding.actionButton).setVisibility(View.VISIBLE);
            ((ProgressBar) this.binding.progressView).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Starts as false. LiveData delivers the current value to a newly active observer, so the
     * observer added in onCreate also gets this initial false once the activity is started.
     */
    public final MutableLiveData loadingState = new MutableLiveData(false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558515, null, false);
        // Look up each required view; a missing one is reported by its resource name
        int missingId = 2131361988;
        Button button = (Button) c_2.d(2131361988, view);
        if (button != null) {
            missingId = 2131362512;
            // The ImageView is only checked for presence and is not kept in the binding.
            if ((ImageView) c_2.d(2131362512, view) != null) {
                missingId = 2131362863;
                ProgressBar progressBar = (ProgressBar) c_2.d(2131362863, view);
                if (progressBar != null) {
                    missingId = 2131363124;
                    TextInputEditText firstInput = (TextInputEditText) c_2.d(2131363124, view);
                    if (firstInput != null) {
                        missingId = 2131363125;
                        TextInputEditText secondInput = (TextInputEditText) c_2.d(2131363125, view);
                        if (secondInput != null) {
                            missingId = 2131363126;
                            TextInputEditText thirdInput = (TextInputEditText) c_2.d(2131363126, view);
                            if (thirdInput != null) {
                                missingId = 2131363172;
                                TextInputLayout firstLayout = (TextInputLayout) c_2.d(2131363172, view);
                                if (firstLayout != null) {
                                    missingId = 2131363173;
                                    TextInputLayout secondLayout = (TextInputLayout) c_2.d(2131363173, view);
                                    if (secondLayout != null) {
                                        missingId = 2131363174;
                                        TextInputLayout thirdLayout = (TextInputLayout) c_2.d(2131363174, view);
                                        if (thirdLayout != null) {
                                            // The inflated root is cast to NestedScrollView, so a
                                            // layout with another root type fails here with
                                            // ClassCastException.
                                            NestedScrollView root = (NestedScrollView) view;
                                            binding = new ItemHolidayBinding(root, button, progressBar, firstInput,
                                                    secondInput, thirdInput, firstLayout, secondLayout, thirdLayout);
                                            setContentView(root);
                                            ActionBar supportActionBar = getSupportActionBar();

                                            if (supportActionBar != null) {
                                                supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                supportActionBar.setDisplayShowHomeEnabled(true);
                                                // Elevation 0 removes the action bar's shadow.
                                                supportActionBar.setElevation(0.0F);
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
                                            // cannot be built, so the lookup is refused.
                                            if (qualifiedName == null) {
                                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                            }
                                            this.viewModel = (DeviceRegistrationViewModel) provider.get(
                                                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));

                                            Bundle extras = getIntent().getExtras();

                                            // An empty bundle is treated like no extras, leaving
                                            // userRegistration null.
                                            if (extras != null && !extras.isEmpty()) {
                                                this.userRegistration = (ModelUserRegistration) extras.getParcelable("user_registration_model");
                                            }


                                            // A single watcher instance is attached to the
                                            // secondary and primary inputs only; the third input
                                            // gets none.
                                            ChatSearchTextWatcher chatSearchTextWatcher = new ChatSearchTextWatcher(this, 10);

                                            ((TextInputEditText) binding.secondaryInput).addTextChangedListener(chatSearchTextWatcher);
                                            ((TextInputEditText) binding.primaryInput).addTextChangedListener(chatSearchTextWatcher);


                                            // Observation is tied to this activity's lifecycle.
                                            // The observer is called only while the activity is at
                                            // least started and is removed when it is destroyed.
                                            this.loadingState.observe(this, new UsernameSelectionObserver(this, 0));
                                            ((Button) this.binding.actionButton).setOnClickListener(new ClickDispatcher(4, this));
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
        // Reached only when a required view is missing; the message names it through its resource
        // name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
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
