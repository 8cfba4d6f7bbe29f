/*
 * Turns the result of one Retrofit call into a single LiveData update, with a mode chosen at
 * construction that picks the branch in both handlers. A completed call with a 2xx status posts
 * its body, and a non-2xx status or a transport failure shows a toast through the stored Context
 * and posts null. Success handling is the same for every mode, so modes differ only in the prefix
 * of the failure toast. Observers therefore read null as no result and cannot tell it apart from a
 * successful call whose body is null.
 */
package com.app.iblib.repository;

import app.ui.AppUtils;

import retrofit2.Response;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Raw Callback, so the body type is unchecked and whatever Retrofit converted is stored as an
 * Object in the raw MutableLiveData.
 */
public final class ApiCallback implements Callback {
    // Selects which request's result this callback delivers
    public final int mode;
    /**
     * Owned and observed by the caller, and every path through either handler sets it exactly
     * once.
     */
    public final MutableLiveData liveData;

    /**
     * Mode is not range-checked, so values outside 0 to 9 reach the default branches rather than
     * failing.
     */
    public ApiCallback(MutableLiveData liveData, Context context, int mode) {
        this.mode = mode;
        this.liveData = liveData;
        this.context = context;
    }

    /**
     * Passed to Toast.makeText and AppUtils.showErrorToast, and held until Retrofit delivers a
     * result.
     */
    public final Context context;

    /**
     * Runs when the request could not complete at all, such as on a network error, so no HTTP
     * status exists here.
     */
    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.mode) {
            case 0: {
                // Modes 0 to 8 all use this same prefix; the builder and throwable go to
                // ThrowableUtils.appendMessage, and its returned string becomes the toast text.
                String errorMessage = ThrowableUtils.appendMessage(throwable, new StringBuilder("Request Failed : "));
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.context, errorMessage, 0).show();
                // Null is set after the toast so the observer gets a final value even though no
                // body exists.
                this.liveData.setValue(null);
                return;
            }
            case 1: {
                String errorMessage2 = ThrowableUtils.appendMessage(throwable, new StringBuilder("Request Failed : "));
                Toast.makeText(this.context, errorMessage2, 0).show();
                this.liveData.setValue(null);
                return;
            }
            case 2: {
                String errorMessage3 = ThrowableUtils.appendMessage(throwable, new StringBuilder("Request Failed : "));
                Toast.makeText(this.context, errorMessage3, 0).show();
                this.liveData.setValue(null);
                return;
            }
            case 3: {
                String errorMessage4 = ThrowableUtils.appendMessage(throwable, new StringBuilder("Request Failed : "));
                Toast.makeText(this.context, errorMessage4, 0).show();
                this.liveData.setValue(null);
                return;
            }
            case 4: {
                String errorMessage5 = ThrowableUtils.appendMessage(throwable, new StringBuilder("Request Failed : "));
                Toast.makeText(this.context, errorMessage5, 0).show();
                this.liveData.setValue(null);
                return;
            }
            case 5: {
                String errorMessage6 = ThrowableUtils.appendMessage(throwable, new StringBuilder("Request Failed : "));
                Toast.makeText(this.context, errorMessage6, 0).show();
                this.liveData.setValue(null);
                return;
            }
            case 6: {
                String errorMessage7 = ThrowableUtils.appendMessage(throwable, new StringBuilder("Request Failed : "));
                Toast.makeText(this.context, errorMessage7, 0).show();
                this.liveData.setValue(null);
                return;
            }
            case 7: {
                String errorMessage8 = ThrowableUtils.appendMessage(throwable, new StringBuilder("Request Failed : "));
                Toast.makeText(this.context, errorMessage8, 0).show();
                this.liveData.setValue(null);
                return;
            }
            case 8: {
                String errorMessage9 = ThrowableUtils.appendMessage(throwable, new StringBuilder("Request Failed : "));
                Toast.makeText(this.context, errorMessage9, 0).show();
                this.liveData.setValue(null);
                return;
            }
            case 9: {
                // Only mode 9 differs among the numbered cases: a failed call shows a message
                // beginning with 'Error Occurred : ' instead of 'Request Failed : '.
                String errorMessage10 = ThrowableUtils.appendMessage(throwable, new StringBuilder("Error Occurred : "));
                Toast.makeText(this.context, errorMessage10, 0).show();
                this.liveData.setValue(null);
                return;
            }
            default: {
                // Any mode above 9 or below 0 lands here, with the prefix 'Request Failed: ' that
                // has no space before the colon; for example, mode 12 produces that shorter
                // prefix.
                String errorMessage11 = ThrowableUtils.appendMessage(throwable, new StringBuilder("Request Failed: "));
                Toast.makeText(this.context, errorMessage11, 0).show();
                this.liveData.setValue(null);
                return;
            }
        }
    }

    /**
     * Runs for any completed HTTP exchange, including error statuses, so success has to be checked
     * explicitly.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0: {
                // raw() returns the OkHttp response, whose isSuccessful is true only for codes 200
                // to 299, so a 201 stores the body while a 401 or 500 goes to the else branch.
                if (response.raw().isSuccessful()) {
                    // The converted body is stored unchanged and can be null, for instance when
                    // Retrofit gets a 204 or 205 reply.
                    this.liveData.setValue(response.body());
                    return;
                } else {
                    // The error body is handed to AppUtils.showErrorToast along with the Context
                    // and is not read here.
                    AppUtils.showErrorToast(this.context, response.errorBody());
                    // Posting null after the toast keeps the observer from waiting on a request
                    // that will give no body.
                    this.liveData.setValue(null);
                    return;
                }
            }
            case 1: {
                if (response.raw().isSuccessful()) {
                    this.liveData.setValue(response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
            }
            case 2: {
                if (response.raw().isSuccessful()) {
                    this.liveData.setValue(response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
            }
            case 3: {
                if (response.raw().isSuccessful()) {
                    this.liveData.setValue(response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
            }
            case 4: {
                if (response.raw().isSuccessful()) {
                    this.liveData.setValue(response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
            }
            case 5: {
                if (response.raw().isSuccessful()) {
                    this.liveData.setValue(response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
            }
            case 6: {
                if (response.raw().isSuccessful()) {
                    this.liveData.setValue(response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
            }
            case 7: {
                if (response.raw().isSuccessful()) {
                    this.liveData.setValue(response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
            }
            case 8: {
                if (response.raw().isSuccessful()) {
                    this.liveData.setValue(response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
            }
            // Mode 9 handles status exactly like modes 0 to 8, and only its transport-failure
            // prefix differs.
            case 9: {
                if (response.raw().isSuccessful()) {
                    this.liveData.setValue(response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
            }
            // Out-of-range modes still store the body normally on success.
            default: {
                if (response.raw().isSuccessful()) {
                    this.liveData.setValue(response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
            }
        }
    }
}
