/*
 * Delivers one Retrofit result for AddMeetingActivity into a MutableLiveData, with a mode fixed at
 * construction choosing the branch in both handlers. A 2xx response posts its body, and a non-2xx
 * status or a failed call shows a toast on the activity and posts null, so observers read null as
 * no result. The two modes differ only in how a successful body is stored.
 */
package com.app.iblib.repository;

import app.ui.AppUtils;

import retrofit2.Response;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.app.iblib.activity.AddMeetingActivity;

import retrofit2.Call;
import retrofit2.Callback;

public final class AddMeetingCallback implements Callback {
    // Selects which request's result this callback delivers
    public final int mode;
    public final MutableLiveData liveData;

    /**
     * Mode 0 stores a body of any type, and every other value takes the default branches.
     */
    public AddMeetingCallback(MutableLiveData liveData, AddMeetingActivity activity, int mode) {
        this.mode = mode;
        this.liveData = liveData;
        this.activity = activity;
    }

    public final AddMeetingActivity activity;

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.mode) {
            case 0: {
                // Both failure branches build the same 'Request Failed : ' text, so the mode has
                // no effect here.
                String errorMessage = ThrowableUtils.appendMessage(throwable, new StringBuilder("Request Failed : "));
                Toast.makeText(this.activity, errorMessage, 0).show();
                this.liveData.setValue(null);
                return;
            }
            default: {
                String errorMessage2 = ThrowableUtils.appendMessage(throwable, new StringBuilder("Request Failed : "));
                Toast.makeText(this.activity, errorMessage2, 0).show();
                this.liveData.setValue(null);
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0: {
                // isSuccessful on the OkHttp response is true only for codes 200 to 299, so a 400
                // goes to the else branch even though the exchange completed.
                if (response.raw().isSuccessful()) {
                    this.liveData.setValue(response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.activity, response.errorBody());
                    // Null follows the toast so observers still get a final value for the failed
                    // request.
                    this.liveData.setValue(null);
                    return;
                }
            }
            default: {
                if (response.raw().isSuccessful()) {
                    // Modes other than 0 expect a com.google.gson.JsonArray body. A body of any other
                    // type throws ClassCastException here and never reaches liveData.
                    this.liveData.setValue((com.google.gson.JsonArray) response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.activity, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
            }
        }
    }
}
