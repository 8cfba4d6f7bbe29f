/*
 * Handles the reply to a login request. On a 2xx reply it parses the JSON body into a ModelUser,
 * writes the entered username and password into preferences from SessionManager.createPreferences,
 * and publishes the user to liveData. On HTTP 500 it reads the error body as a ResponseModel, and
 * three error codes each open a verification or unlock screen that carries the credentials. Other
 * error statuses go to AppUtils.showErrorToast. Every path except a parsed user ends with liveData
 * set to null, so an observer sees null whatever the cause.
 */
package com.app.iblib.repository;

import app.ui.AppUtils;
import app.ui.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.app.iblib.activity.UserForgotPasswordActivity;
import com.app.iblib.activity.UserVerifyActivity;
import com.app.iblib.model.ModelUser;
import com.app.iblib.model.ResponseModel;
import app.prefs.UserPreferences;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

 public final class LoginCallback implements Callback {

            /**
             * Used for toasts, for creating the preference stores and for starting activities; it
             * need not be an Activity, because every started intent adds FLAG_ACTIVITY_NEW_TASK.
             */
            private final Context context;
            private final MutableLiveData liveData;
            /**
             * The login request body. Its "user" and "password" members must both be present as
             * JSON strings, because each is read with getAsString and no null check.
             */
            private final JsonObject credentials;

            public LoginCallback(Context context, JsonObject credentials, MutableLiveData liveData) {
                this.context = context;
                this.credentials = credentials;
                this.liveData = liveData;
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Uses the same "Error Occurred : " prefix as requestType 3 in ResponseCallback's
                // onFailure.
                String error = ThrowableUtils.buildMessage(t, new StringBuilder("Error Occurred : "));
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                // Null tells the observer the login did not happen. The code uses setValue, not
                // postValue, so it relies on Retrofit's default Android executor delivering
                // callbacks on the main thread.
                liveData.setValue(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // isSuccessful on the raw OkHttp response is true only for codes 200 to 299; a 3xx
                // or any other code goes to the error branch.
                if (response.raw().isSuccessful()) {
                    Type type = new UserRepository().getType();
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    // The body must be a JsonElement, or this cast throws ClassCastException. It
                    // is re-read with the Type from UserRepository, and a null body makes Gson
                    // return null, which leads to the else branch.
                    ModelUser loginDetail = (ModelUser) gson.fromJson((JsonElement) response.body(), type);

                    if (loginDetail != null) {
                        UserPreferences userStore = SessionManager.createPreferences(context);
                        String username = credentials.get("user").getAsString();
                        // Each store is written through its own editor and apply call; apply
                        // updates the in-memory values at once, so an observer reading preferences
                        // after the setValue below sees the new values.
                        SharedPreferences.Editor userEditor = (SharedPreferences.Editor) ((SharedPreferences) userStore.sharedPreferences).edit();
                        userEditor.putString("username", username);
                        userEditor.apply();

                        UserPreferences passwordStore = SessionManager.createPreferences(context);
                        String password = credentials.get("password").getAsString();
                        SharedPreferences.Editor passwordEditor = (SharedPreferences.Editor) ((SharedPreferences) passwordStore.sharedPreferences).edit();
                        passwordEditor.putString("password", password);
                        passwordEditor.apply();
                        liveData.setValue(loginDetail);

                    } else {
                        liveData.setValue(null);
                    }

                } else {

                    // first get the error code

                    if (response.raw().code() == 500) {

                        // A status of exactly 500 is the only one whose error body is searched for
                        // a code; it is read as the ResponseModel type that ResponseRepository
                        // supplies.
                        Type type_ = new ResponseRepository().getType();
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        // A body that is not JSON is read as no model, as ResponseCallback does.
                        ResponseModel responseModel;
                        try {
                            responseModel = (ResponseModel) gson.fromJson(response.errorBody().charStream(), TypeToken.get(type_));
                        } catch (com.google.gson.JsonParseException e) {
                            responseModel = null;
                        }
                        // A null model leaves code null, which matches none of the three checks
                        // below, so such a 500 reply only produces the null result.
                        String code = responseModel != null ? responseModel.getCode() : null;

                        // The literal is the receiver, so a null code just gives false. Matching
                        // ignores case, so "user-err-1005" also opens the verify screen.
                        if ("USER-ERR-1005".equalsIgnoreCase(code)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("username", credentials.get("user").getAsString());
                            bundle.putString("password", credentials.get("password").getAsString());
                            Intent intent = new Intent(context, UserVerifyActivity.class);
                            intent.putExtras(bundle);
                            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a
                            // Context that is not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else if ("USER-ERR-1006".equalsIgnoreCase(code)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("username", credentials.get("user").getAsString());
                            bundle.putString("password", credentials.get("password").getAsString());
                            // These are the same extras as the 1005 branch plus only_verify=true,
                            // which is the only thing that lets the verify screen tell the two
                            // codes apart.
                            bundle.putBoolean("only_verify", true);
                            Intent intent = new Intent(context, UserVerifyActivity.class);
                            intent.putExtras(bundle);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else if ("USER-ERR-1007".equalsIgnoreCase(code)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("username", credentials.get("user").getAsString());
                            // The unlock screen gets the username and a toolbar title but no
                            // password.
                            bundle.putString("toolbar_title", "Unlock Account");
                            Intent intent = new Intent(context, UserForgotPasswordActivity.class);
                            intent.putExtras(bundle);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }

                    } else {
                        // A status other than 500, for example 401 or 404, gets no code lookup;
                        // its raw error body goes straight to AppUtils.showErrorToast.
                        AppUtils.showErrorToast(context, response.errorBody());
                    }
                    // This runs for every non-2xx reply, including after a screen above was
                    // started, so the observer still gets null while that activity opens.
                    liveData.setValue(null);
                }

            }

        }
