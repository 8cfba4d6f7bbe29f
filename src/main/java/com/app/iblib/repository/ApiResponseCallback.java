/*
 * Delivers the result of one Retrofit call through a MutableLiveData, so observers receive either
 * the parsed body or null. The integer type only chooses which model class the body is cast to;
 * apart from that, every branch does the same thing. A non-successful HTTP response shows
 * AppUtils.showErrorToast with the error body. A transport failure shows a toast built by
 * ErrorFormatter. Both failure paths then post null, so observers read null as "no usable body".
 */
package com.app.iblib.repository;

import app.ui.AppUtils;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.app.iblib.model.ModelTask;
import com.app.iblib.model.ModelTaskApprovalDetails;
import com.app.iblib.model.ResponseModel;

public final class ApiResponseCallback implements Callback {
    /**
     * Selects the cast in onResponse: 0 gives ModelTask, 2 gives ModelTaskApprovalDetails, and 1,
     * 3, 4, 5 and any other value give ResponseModel. The call's body must be of that class, or
     * the cast throws ClassCastException.
     */
    public final int type;
    /**
     * Raw type, so any observer type compiles. Each callback invocation sets it exactly once: with
     * the body on success, otherwise with null.
     */
    public final MutableLiveData liveData;
    public final Context context;

    /**
     * The last argument becomes type. Values outside 0 to 5 are accepted and handled by the
     * default branches.
     */
    public ApiResponseCallback(MutableLiveData liveData, Context context, int i) {
        this.type = i;
        this.liveData = liveData;
        this.context = context;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        // setValue must run on the main thread, which is where Retrofit on Android delivers
        // enqueue callbacks by default. Invoking this callback from another thread makes setValue
        // throw.
        switch (this.type) {
            case 0:
                if (response.isSuccessful()) {
                    // A successful response with no body, such as a 204 reply, also posts null
                    // here, so observers cannot tell it from a failure.
                    this.liveData.setValue((ModelTask) response.body());
                    return;
                } else {
                    // Reached for statuses outside 200 to 299. The toast is requested before null
                    // is posted.
                    AppUtils.showErrorToast(this.context, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
            case 1:
                if (response.isSuccessful()) {
                    this.liveData.setValue((com.app.iblib.model.ResponseModel) response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
            case 2:
                if (response.isSuccessful()) {
                    this.liveData.setValue((ModelTaskApprovalDetails) response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
            case 3:
                if (response.isSuccessful()) {
                    this.liveData.setValue((com.app.iblib.model.ResponseModel) response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
            case 4:
                if (response.isSuccessful()) {
                    this.liveData.setValue((com.app.iblib.model.ResponseModel) response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
            case 5:
                if (response.isSuccessful()) {
                    this.liveData.setValue((com.app.iblib.model.ResponseModel) response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
            default:
                if (response.isSuccessful()) {
                    this.liveData.setValue((com.app.iblib.model.ResponseModel) response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.errorBody());
                    this.liveData.setValue(null);
                    return;
                }
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable throwable) {
        // Retrofit routes transport errors and body-conversion failures here instead of
        // onResponse. Every branch shows, in a toast, the ErrorFormatter.format result for the
        // throwable and a builder seeded with a "Request Failed" prefix, then posts null.
        switch (this.type) {
            case 0:
                Toast.makeText(this.context, ErrorFormatter.format(throwable, new StringBuilder("Request Failed : ")), 0).show();
                this.liveData.setValue(null);
                return;
            case 1:
                Toast.makeText(this.context, ErrorFormatter.format(throwable, new StringBuilder("Request Failed : ")), 0).show();
                this.liveData.setValue(null);
                return;
            case 2:
                Toast.makeText(this.context, ErrorFormatter.format(throwable, new StringBuilder("Request Failed : ")), 0).show();
                this.liveData.setValue(null);
                return;
            case 3:
                Toast.makeText(this.context, ErrorFormatter.format(throwable, new StringBuilder("Request Failed : ")), 0).show();
                this.liveData.setValue(null);
                return;
            case 4:
                Toast.makeText(this.context, ErrorFormatter.format(throwable, new StringBuilder("Request Failed : ")), 0).show();
                this.liveData.setValue(null);
                return;
            case 5:
                Toast.makeText(this.context, ErrorFormatter.format(throwable, new StringBuilder("Request Failed: ")), 0).show();
                this.liveData.setValue(null);
                return;
            default:
                Toast.makeText(this.context, ErrorFormatter.format(throwable, new StringBuilder("Request Failed : ")), 0).show();
                this.liveData.setValue(null);
                return;
        }
    }
}
