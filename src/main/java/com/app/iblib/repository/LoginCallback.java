package com.app.iblib.repository;

import app.ui.AppUtils;
import app.ui.SessionManager;

import network.Call;
import network.Callback2;
import network.Response;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.O_2;

import com.app.iblib.activity.UserForgotPasswordActivity;
import com.app.iblib.activity.UserVerifyActivity;
import com.app.iblib.model.ModelUser;
import com.app.iblib.model.ResponseModel;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.gson.r_2;

import java.lang.reflect.Type;

import prefs.SharedPrefs;
import prefs.SharedPrefsEditor;
import reflect.TypeInfo;

 public final class LoginCallback implements Callback2 {

            private final Context context;
            private final O_2 liveData;
            private final r_2 credentials;

            public LoginCallback(Context context, r_2 credentials, O_2 liveData) {
                this.context = context;
                this.credentials = credentials;
                this.liveData = liveData;
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                String error = ThrowableUtils.buildMessage(t, new StringBuilder("Error Occurred : "));
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                liveData.l(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.raw.isSuccessful()) {
                    Type type = new AbsenceHolder().getType();
                    com.google.gson.j_2 gson = new com.google.gson.j_2();
                    ModelUser loginDetail = (ModelUser) gson.b((com.google.gson.o_2) response.body, type);

                    if (loginDetail != null) {
                        I1_2 userStore = SessionManager.getPreferenceStore(context);
                        String username = credentials.A("user").q();
                        SharedPrefsEditor userEditor = (SharedPrefsEditor) ((SharedPrefs) userStore.r).edit();
                        userEditor.putString("username", username);
                        userEditor.apply();

                        I1_2 passwordStore = SessionManager.getPreferenceStore(context);
                        String password = credentials.A("password").q();
                        SharedPrefsEditor passwordEditor = (SharedPrefsEditor) ((SharedPrefs) passwordStore.r).edit();
                        passwordEditor.putString("password", password);
                        passwordEditor.apply();
                        liveData.l(loginDetail);

                    } else {
                        liveData.l(null);
                    }

                } else {

                    // first get the error code

                    if (response.raw.code == 500) {

                        Type type_ = new ResponseTypeHolder().getType();
                        com.google.gson.j_2 gson = new com.google.gson.j_2();
                        ResponseModel responseModel = (ResponseModel) gson.c(response.errorBody.content(), TypeInfo.get(type_));

                        if (responseModel.getCode().equalsIgnoreCase("USER-ERR-1005")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("username", credentials.A("user").q());
                            bundle.putString("password", credentials.A("password").q());
                            Intent intent = new Intent(context, UserVerifyActivity.class);
                            intent.putExtras(bundle);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else if (responseModel.getCode().equalsIgnoreCase("USER-ERR-1006")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("username", credentials.A("user").q());
                            bundle.putString("password", credentials.A("password").q());
                            bundle.putBoolean("only_verify", true);
                            Intent intent = new Intent(context, UserVerifyActivity.class);
                            intent.putExtras(bundle);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else if (responseModel.getCode().equalsIgnoreCase("USER-ERR-1007")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("username", credentials.A("user").q());
                            bundle.putString("toolbar_title", "Unlock Account");
                            Intent intent = new Intent(context, UserForgotPasswordActivity.class);
                            intent.putExtras(bundle);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }

                    } else {
                        AppUtils.showErrorToast(context, response.errorBody);
                    }
                    liveData.l(null);
                }

            }

        }
