package com.app.iblib.repository;

import app.ui.AppUtils;

import network.Response;

import android.widget.Toast;

import androidx.lifecycle.O_2;

import com.app.iblib.activity.AddMeetingActivity;

import network.Call;
import network.Callback2;

/**
 * Routes one add-meeting request's result into liveData. Every path calls liveData.l once: with
 * the body on success, or with null after a failed call or an unsuccessful response.
 */
public final class AddMeetingCallback implements Callback2 {
    // Selects which request's result this callback delivers
    public final int mode;
    public final O_2 liveData;

    public AddMeetingCallback(O_2 liveData, AddMeetingActivity activity, int mode) {
        this.mode = mode;
        this.liveData = liveData;
        this.activity = activity;
    }

    public final AddMeetingActivity activity;

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.mode) {
            case 0: {
                String errorMessage = ThrowableUtils.appendMessage(throwable, new StringBuilder("Request Failed : "));
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.activity, errorMessage, 0).show();
                this.liveData.l(null);
                return;
            }
            default: {
                String errorMessage2 = ThrowableUtils.appendMessage(throwable, new StringBuilder("Request Failed : "));
                Toast.makeText(this.activity, errorMessage2, 0).show();
                this.liveData.l(null);
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0: {
                if (response.raw.isSuccessful()) {
                    this.liveData.l(response.body);
                    return;
                } else {
                    AppUtils.showError(this.activity, response.errorBody);
                    this.liveData.l(null);
                    return;
                }
            }
            default: {
                if (response.raw.isSuccessful()) {
                    // Modes other than 0 expect a com.google.gson.l_2 body. A body of any other
                    // type throws ClassCastException here and never reaches liveData.
                    this.liveData.l((com.google.gson.l_2) response.body);
                    return;
                } else {
                    AppUtils.showError(this.activity, response.errorBody);
                    this.liveData.l(null);
                    return;
                }
            }
        }
    }
}
