/*
 * Delivers one Retrofit result for MeetingDetailsActivity into a MutableLiveData: a 2xx body is
 * posted as is, and a non-2xx status or a failed call shows a toast on the activity and posts
 * null. The mode is set only by which constructor runs, and both modes take the same steps in each
 * handler.
 */
package com.app.iblib.repository;

import app.ui.AppUtils;

import retrofit2.Response;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.app.iblib.activity.MeetingDetailsActivity;

import retrofit2.Call;
import retrofit2.Callback;

public final class MeetingDetailsCallback2 implements Callback {
    // Selects which request's result this callback delivers
    public final int mode;
    public final MutableLiveData liveData;

    /**
     * Argument order picks the mode: liveData first gives mode 0, and activity first gives mode 1.
     */
    public MeetingDetailsCallback2(MutableLiveData liveData, MeetingDetailsActivity activity) {
        this.mode = 0;
        this.liveData = liveData;
        this.activity = activity;
    }

    /**
     * Serves as the Context for both toast paths.
     */
    public final MeetingDetailsActivity activity;

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.mode) {
            case 0: {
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
                // isSuccessful on the OkHttp response covers codes 200 to 299, so a 404 posts null
                // after the error toast.
                if (response.raw().isSuccessful()) {
                    this.liveData.setValue(response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.activity, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
            }
            default: {
                if (response.raw().isSuccessful()) {
                    this.liveData.setValue(response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.activity, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
            }
        }
    }

    /**
     * Sets the same fields as the other constructor with the arguments swapped, giving mode 1, so
     * the default branches run, and they match mode 0 step for step.
     */
    public MeetingDetailsCallback2(MeetingDetailsActivity activity, MutableLiveData liveData) {
        this.mode = 1;
        this.activity = activity;
        this.liveData = liveData;
    }
}
