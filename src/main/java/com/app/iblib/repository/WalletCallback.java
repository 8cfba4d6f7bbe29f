package com.app.iblib.repository;

import app.ui.AppUtils;

import network.Call;
import network.Callback2;
import network.Response;

import android.widget.Toast;

import androidx.lifecycle.O_2;

import com.app.iblib.activity.WalletActivity;
import com.app.iblib.model.ResponseModel;

import java.util.List;

        public final class WalletCallback implements Callback2 {

            private final WalletActivity activity;
            private final O_2 liveData;
            private final int requestType;

            public WalletCallback(O_2 liveData, WalletActivity activity, int requestType) {
                this.requestType = requestType;
                this.liveData = liveData;
                this.activity = activity;
            }

            @Override
            public void onFailure(Call call, Throwable t) {

                switch (requestType){
                    case 0:{
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                        liveData.l(null);
                        break;
                    }
                    default:{
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                        liveData.l(null);
                        break;
                    }
                }


            }

            @Override
            public void onResponse(Call call, Response response) {
                switch (requestType){
                    case 0:{
                        if (response.raw.isSuccessful()) {
                            liveData.l((ResponseModel) response.body);
                        } else {
                            AppUtils.showErrorToast(activity, response.errorBody);
                            liveData.l(null);
                        }
                        break;
                    }
                    default:{
                        if (response.raw.isSuccessful()) {
                            liveData.l((List) response.body);
                        } else {
                            AppUtils.showErrorToast(activity, response.errorBody);
                            liveData.l(null);
                        }
                        break;
                    }
                }

            }

        }
