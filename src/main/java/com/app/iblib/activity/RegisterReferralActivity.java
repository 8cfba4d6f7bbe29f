/*
 * Screen for entering a referral code. onCreate checks five required views one after another, then
 * builds the binding, sets up the action bar, and reads the is_registration flag. It finishes if
 * the session has no token, fetches the view model, and attaches a text watcher to the code field
 * and a click listener to the submit button. validateReferralCode flips the field's error and the
 * button label between submit and skip. The registration flag also decides where Up navigation
 * goes.
 */
package com.app.iblib.activity;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;

import app.gif.popup.ActionClickListener;

import app.listeners.ChatSearchTextWatcher;

import app.ui.AppUtils;

import app.ui.SessionManager;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.iblib.R;
import com.app.iblib.view_model.DeviceRegistrationViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatActivity;

import bindings.ItemStatusBinding;

public class RegisterReferralActivity extends AppCompatActivity {
	public DeviceRegistrationViewModel viewModel;

	public boolean isRegistration;
	public ItemStatusBinding binding;

	public static final int DEFAULT_VALUE = 0;

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		View view = getLayoutInflater().inflate(2131558476, null, false);
		// missingId is advanced to each view's ID just before that view is looked up. When a
		// lookup returns null, control drops past the nested ifs to the throw at the end with that
		// ID. For example, if the button is found but the image view is not, the message names the
		// second ID.
		int missingId = 2131361985;
		Button button = (Button) c_2.d(2131361985, view);
		if (button != null) {
			missingId = 2131362513;
			// The image view is only required to exist and is not kept in the binding.
			if ((ImageView) c_2.d(2131362513, view) != null) {
				missingId = 2131362861;
				ProgressBar progressBar = (ProgressBar) c_2.d(2131362861, view);
				if (progressBar != null) {
					missingId = 2131363120;
					TextInputEditText codeInput = (TextInputEditText) c_2.d(2131363120, view);
					if (codeInput != null) {
						missingId = 2131363167;
						TextInputLayout codeLayout = (TextInputLayout) c_2.d(2131363167, view);
						if (codeLayout != null) {
							ConstraintLayout root = (ConstraintLayout) view;
							binding = new ItemStatusBinding(root, button, progressBar, codeInput, codeLayout, 7);
							setContentView(root);

							var actionBar = getSupportActionBar();
							if (actionBar != null) {
								actionBar.setDisplayHomeAsUpEnabled(true);
								actionBar.setDisplayShowHomeEnabled(true);
								actionBar.setElevation(0.0F);
							}

							var args = getIntent().getExtras();
							if (args != null) {
								// Defaults to false when the key is absent, and stays false when
								// there are no extras at all.
								isRegistration = args.getBoolean("is_registration", false);
							}

							var session = SessionManager.createPreferences(this);
							// finish() only schedules closing, so the rest of onCreate still runs
							// and the view model and listeners are still set up.
							if (!AppUtils.isNotEmpty(session.getToken())) {
								finish();
							}

							// Obtain the view model from this activity's store under the default key
							var viewModelStore = getViewModelStore();
							var defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
							var defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
							var provider = new ViewModelProvider(
									viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
							var modelClass = Reflection.getOrCreateKotlinClass(DeviceRegistrationViewModel.class);
							String qualifiedName = modelClass.getQualifiedName();
							if (qualifiedName == null) {
								throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
							}
							viewModel = (DeviceRegistrationViewModel) provider.get(
									"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));

							((TextInputEditText) binding.codeInput).addTextChangedListener(new ChatSearchTextWatcher(this, 3));

							((Button) binding.submitButton).setOnClickListener(new ActionClickListener(17, this));
							// Returning here skips the throw below, which is reached only when one
							// of the lookups failed.
							return;
						}
					}
				}
			}
		}
		String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}

	/**
	 * Empty input, as judged by AppUtils.isNotEmpty, shows an inline error and relabels the button
	 * as skip. Non-empty input clears the error and restores the submit label, so one button
	 * serves both actions depending on the field's state.
	 */
	public final boolean validateReferralCode() {
		var referralCode = String.valueOf(((TextInputEditText) binding.codeInput).getText());
		if (AppUtils.isNotEmpty(referralCode)) {
			((TextInputLayout) binding.codeLayout).setErrorEnabled(false);
			((Button) binding.submitButton).setText(R.string.lbl_submit);
			return true;
		} else {
			((TextInputLayout) binding.codeLayout).setErrorEnabled(true);
			((TextInputLayout) binding.codeLayout).setError("Please Input Valid Referral Code");
			((Button) binding.submitButton).setText(R.string.lbl_skip);
			return false;
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// During registration, Up opens MainActivity through openActivityClearTop rather than
			// returning to the previous screen. Otherwise it just closes this one.
			if (isRegistration) {
				AppUtils.openActivityClearTop(this, MainActivity.class);
			} else {
				finish();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
