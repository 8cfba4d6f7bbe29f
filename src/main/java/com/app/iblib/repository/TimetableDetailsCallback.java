/*
 * Retrofit callback for the timetable edit screen that publishes its result into a
 * MutableLiveData. Type 0 casts the body to ModelTimetable and any other type casts it to a List.
 * An error response or a transport failure instead shows a toast on the activity and posts null,
 * so observers read null as failure.
 */
package com.app.iblib.repository;

import app.ui.AppUtils;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.app.iblib.activity.TimetableEditDetailsActivity;
import com.app.iblib.model.ModelTimetable;

import java.util.List;

public final class TimetableDetailsCallback implements Callback {
    /**
     * Only 0 is told apart; every other value takes the default branches and expects a list body.
     */
    public final int type;
    public final MutableLiveData liveData;
    /**
     * The activity serves as the toast context and stays referenced until the call completes.
     */
    public final TimetableEditDetailsActivity activity;

    public TimetableDetailsCallback(MutableLiveData liveData, TimetableEditDetailsActivity timetableEditDetailsActivity, int i) {
        this.type = i;
        this.liveData = liveData;
        this.activity = timetableEditDetailsActivity;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        switch (this.type) {
            case 0:
                if (response.isSuccessful()) {
                    this.liveData.setValue((ModelTimetable) response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.activity, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
            default:
                if (response.isSuccessful()) {
                    // The List cast is unchecked, so element types are not verified here; a wrong
                    // element type only fails when an observer reads that element.
                    this.liveData.setValue((List) response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.activity, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable throwable) {
        // The two branches are identical, so type matters only for successful responses.
        switch (this.type) {
            case 0:
                Toast.makeText(this.activity, ErrorFormatter.format(throwable, new StringBuilder("Request Failed : ")), 0).show();
                this.liveData.setValue(null);
                return;
            default:
                Toast.makeText(this.activity, ErrorFormatter.format(throwable, new StringBuilder("Request Failed : ")), 0).show();
                this.liveData.setValue(null);
                return;
        }
    }
}
