/*
 * Handles Retrofit results for the timetable edit screen: kind 0 expects a ModelStringArray body
 * and any other kind a List, each published to liveData on success. On an HTTP error, or on a
 * network or conversion failure, it shows a toast on the activity and publishes null.
 */
package com.app.iblib.repository;

import retrofit2.Call;
import app.ui.AppUtils;

import retrofit2.Response;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.app.iblib.activity.TimetableEditDetailsActivity;
import com.app.iblib.model.ModelStringArray;

import java.util.List;

public final class TimetableEditResponseHandler implements retrofit2.Callback {
    public final int kind;
    public final MutableLiveData liveData;
    public final TimetableEditDetailsActivity activity;

    public TimetableEditResponseHandler(MutableLiveData liveData, TimetableEditDetailsActivity activity, int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.activity = activity;
    }

    @Override
    public final void onFailure(retrofit2.Call mode, Throwable error) {
        // Both branches do the same thing, a short toast and null, because 0 equals
        // Toast.LENGTH_SHORT.
        switch (this.kind) {
            case 0:
                android.widget.Toast.makeText(activity, ThrowableUtils.buildMessage(error, new StringBuilder("Request Failed : ")), Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                return;
            default:
                android.widget.Toast.makeText(activity, ThrowableUtils.buildMessage(error, new StringBuilder("Request Failed : ")), 0).show();
                liveData.setValue(null);
                return;
        }
    }

    @Override
    public final void onResponse(Call mode, Response mainResponse) {
        switch (this.kind) {
            case 0:
                // A body of any other type makes the cast throw ClassCastException.
                if (mainResponse.isSuccessful()) {
                    liveData.setValue((ModelStringArray) mainResponse.body());
                } else {
                    AppUtils.showErrorToast(activity, mainResponse.errorBody());
                    liveData.setValue(null);
                }
                return;
            // Every kind other than 0 expects a List body.
            default:
                if (mainResponse.isSuccessful()) {
                    liveData.setValue((List) mainResponse.body());
                } else {
                    AppUtils.showErrorToast(activity, mainResponse.errorBody());
                    liveData.setValue(null);
                }
        }
    }
}
