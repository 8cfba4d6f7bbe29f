package com.app.iblib.repository;

import app.ui.AppUtils;

import Wd.P_2;
import Wd.d_2;
import Wd.g_2;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.O_2;

import com.app.iblib.model.ModelTask;
import com.app.iblib.model.ModelTaskApprovalDetails;
import com.app.iblib.model.ResponseModel;

/**
 * Hands one call's result to liveData. type only picks the cast applied to the body: 0 expects
 * ModelTask, 2 expects ModelTaskApprovalDetails, and 1, 3, 4, 5 and any other value expect
 * ResponseModel.
 */
public final class ApiResponseCallback implements g_2 {
    public final int type;
    public final O_2 liveData;
    public final Context context;

    public ApiResponseCallback(O_2 liveData, Context context, int i) {
        this.type = i;
        this.liveData = liveData;
        this.context = context;
    }

    /**
     * Every branch makes exactly one liveData.l call. It passes the cast body when response.a.d()
     * holds and null otherwise, so an observer sees a value on either outcome.
     */
    @Override // Wd.g_2
    public final void m0(d_2 call, P_2 response) {
        switch (this.type) {
            case 0:
                if (response.a.d()) {
                    // A body of another class throws ClassCastException here, so type must match
                    // the call this callback is attached to.
                    this.liveData.l((ModelTask) response.b);
                    return;
                } else {
                    // The message shown is taken from response.c. The null that follows is the
                    // same value P sends on failure.
                    AppUtils.showErrorToast(this.context, response.c);
                    this.liveData.l(null);
                    return;
                }
            case 1:
                if (response.a.d()) {
                    this.liveData.l((com.app.iblib.model.ResponseModel) response.b);
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.c);
                    this.liveData.l(null);
                    return;
                }
            case 2:
                if (response.a.d()) {
                    this.liveData.l((ModelTaskApprovalDetails) response.b);
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.c);
                    this.liveData.l(null);
                    return;
                }
            case 3:
                if (response.a.d()) {
                    this.liveData.l((com.app.iblib.model.ResponseModel) response.b);
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.c);
                    this.liveData.l(null);
                    return;
                }
            case 4:
                if (response.a.d()) {
                    this.liveData.l((com.app.iblib.model.ResponseModel) response.b);
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.c);
                    this.liveData.l(null);
                    return;
                }
            case 5:
                if (response.a.d()) {
                    this.liveData.l((com.app.iblib.model.ResponseModel) response.b);
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.c);
                    this.liveData.l(null);
                    return;
                }
            default:
                if (response.a.d()) {
                    this.liveData.l((com.app.iblib.model.ResponseModel) response.b);
                    return;
                } else {
                    AppUtils.showErrorToast(this.context, response.c);
                    this.liveData.l(null);
                    return;
                }
        }
    }

    /**
     * Every type takes the same failure path: a short toast (0 is Toast.LENGTH_SHORT) with the
     * formatted throwable, then null to liveData.l.
     */
    @Override // Wd.g_2
    public final void P(d_2 call, Throwable throwable) {
        switch (this.type) {
            case 0:
                Toast.makeText(this.context, ErrorFormatter.format(throwable, new StringBuilder("Request Failed : ")), 0).show();
                this.liveData.l(null);
                return;
            case 1:
                Toast.makeText(this.context, ErrorFormatter.format(throwable, new StringBuilder("Request Failed : ")), 0).show();
                this.liveData.l(null);
                return;
            case 2:
                Toast.makeText(this.context, ErrorFormatter.format(throwable, new StringBuilder("Request Failed : ")), 0).show();
                this.liveData.l(null);
                return;
            case 3:
                Toast.makeText(this.context, ErrorFormatter.format(throwable, new StringBuilder("Request Failed : ")), 0).show();
                this.liveData.l(null);
                return;
            case 4:
                Toast.makeText(this.context, ErrorFormatter.format(throwable, new StringBuilder("Request Failed : ")), 0).show();
                this.liveData.l(null);
                return;
            case 5:
                // This branch builds "Request Failed: " without the space before the colon that
                // the other branches use.
                Toast.makeText(this.context, ErrorFormatter.format(throwable, new StringBuilder("Request Failed: ")), 0).show();
                this.liveData.l(null);
                return;
            default:
                Toast.makeText(this.context, ErrorFormatter.format(throwable, new StringBuilder("Request Failed : ")), 0).show();
                this.liveData.l(null);
                return;
        }
    }
}
