/*
 * Drives the username and sign-up screen through three modes that chain together. Mode 0 takes a
 * Boolean and shows either the full sign-up fields or a username-only form. Mode 1 handles the
 * registration response; on success it logs in by calling registerDevice and observes that call
 * with a new instance in mode 2. Mode 2 saves the returned user session and opens the referral
 * screen with the registration flag. Loading stays on from the registration reply through to the
 * login result.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;

import com.app.iblib.MainApplication;
import com.app.iblib.activity.RegisterReferralActivity;
import com.app.iblib.activity.UsernameSelectionActivity;
import com.app.iblib.model.ModelUser;
import com.app.iblib.model.ResponseModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import app.ui.AppUtils;

public final class UsernameSelectionObserver implements Observer<Object> {

    public final UsernameSelectionActivity activity;
    public final int mode;

    public UsernameSelectionObserver(UsernameSelectionActivity host, int mode) {
        this.mode = mode;
        this.activity = host;
    }

    @Override
    public void onChanged(Object result) {
        UsernameSelectionActivity host = activity;
        switch (mode) {
            case 0 -> {
                // A null value here would throw while unboxing.
                boolean isSignUp = (Boolean) result;
                ((TextInputLayout) host.binding.passwordLayout).setVisibility(isSignUp ? View.VISIBLE : View.GONE);
                ((TextInputLayout) host.binding.confirmPasswordLayout).setVisibility(isSignUp ? View.VISIBLE : View.GONE);
                ((Button) host.binding.submitButton).setText(isSignUp ? "Sign Up" : "Submit Username");
            }
            case 1 -> {
                ResponseModel responseModel = (ResponseModel) result;
                if (responseModel != null) {
                    if (responseModel.getSuccess()) {
                        // Log in with the newly registered credentials
                        JsonObject requestObject = new JsonObject();
                        requestObject.addProperty("user", host.userRegistration.getUsername());
                        // The second password field, getPassword2, is what gets sent as the login
                        // password.
                        requestObject.addProperty("password", host.userRegistration.getPassword2());
                        host.setLoading(true);
                        // Mode 2 falls into the default branch, which handles the ModelUser
                        // result.
                        host.viewModel.registerDevice(requestObject).observe(host, new UsernameSelectionObserver(host, 2));
                        // Returning skips the setLoading(false) below, so the spinner stays on
                        // until mode 2 finishes.
                        return;
                    }
                }
                // Reached on a null or failed response, ending loading without any message.
                host.setLoading(false);
            }
            default -> {
                ModelUser user = (ModelUser) result;
                if (user != null) {
                    // The session is saved before the referral screen opens; is_registration true
                    // goes along in the bundle.
                    MainApplication.instance.saveSession(user);
                    var bundle = new Bundle();
                    bundle.putBoolean("is_registration", true);
                    AppUtils.openActivityWithBundle(host, RegisterReferralActivity.class, bundle);
                }
                // Loading is cleared even when no user came back, in which case the screen stays
                // where it is.
                host.setLoading(false);
            }
        }
    }
}
