/*
 * Delivers the results of wallet-screen requests to one LiveData. requestType 0 expects a
 * ResponseModel body and any other value expects a List. A 2xx body is cast and published; a
 * transport failure or an error status shows a toast and publishes null.
 */
package com.app.iblib.repository;

import app.ui.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.app.iblib.activity.WalletActivity;
import com.app.iblib.model.ResponseModel;

import java.util.List;

        public final class WalletCallback implements Callback {

            private final WalletActivity activity;
            private final MutableLiveData liveData;
            /**
             * 0 selects the ResponseModel cast in onResponse; any other value, negative included,
             * selects the List cast.
             */
            private final int requestType;

            public WalletCallback(MutableLiveData liveData, WalletActivity activity, int requestType) {
                this.requestType = requestType;
                this.liveData = liveData;
                this.activity = activity;
            }

            @Override
            public void onFailure(Call call, Throwable t) {

                // Both branches act the same; only onResponse depends on requestType.
                switch (requestType){
                    case 0:{
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }
                    default:{
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }
                }


            }

            @Override
            public void onResponse(Call call, Response response) {
                switch (requestType){
                    case 0:{
                        if (response.raw().isSuccessful()) {
                            // The cast is checked at run time, so requestType must match the
                            // call's declared body type. A null body, which Retrofit gives for 204
                            // replies, is published as null.
                            liveData.setValue((ResponseModel) response.body());
                        } else {
                            // The error body goes to AppUtils.showErrorToast with the activity as
                            // context, and then the observer gets null.
                            AppUtils.showErrorToast(activity, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }
                    default:{
                        if (response.raw().isSuccessful()) {
                            // Only the List interface is checked, not the element type, so wrong
                            // elements surface later where they are read.
                            liveData.setValue((List) response.body());
                        } else {
                            AppUtils.showErrorToast(activity, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }
                }

            }

        }
