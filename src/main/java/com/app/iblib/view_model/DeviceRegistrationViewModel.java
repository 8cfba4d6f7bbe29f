/*
 * Registers the device with the user API. registerDevice adds the stored push token, the OS
 * release, the SDK level and fixed app version values to the caller's JSON, then sends it through
 * login. It returns a LiveData that LoginCallback receives together with that JSON and the
 * application context.
 */
package com.app.iblib.view_model;

import app.ui.SessionManager;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import app.api.ApiClient;

import com.app.iblib.repository.LoginCallback;

import app.prefs.UserPreferences;

import android.content.SharedPreferences;


import retrofit2.Call;

public class DeviceRegistrationViewModel
        extends androidx.lifecycle.AndroidViewModel {

    /**
     * Application context, so the ViewModel holds no activity across configuration changes.
     */
    public final Context appContext;
    public final ViewModelRepository helper;

    public DeviceRegistrationViewModel(
            Application application
    ) {
        super(
                application);

        appContext = application.getApplicationContext();
        helper = new ViewModelRepository(19);

    }

    public MutableLiveData registerDevice(JsonObject deviceDetails) {
        UserPreferences sessionManager =
                SessionManager.createPreferences(
                        appContext
                );
        // The JsonObject passed in is changed in place, and a missing token is sent as an empty
        // string.
        deviceDetails.addProperty(
                "fcmId",
                ((SharedPreferences) sessionManager.sharedPreferences).getString("firebase_token", "")
        );

        deviceDetails.addProperty(
                "androidVersion",
                Build.VERSION.RELEASE
        );

        // The SDK level is sent as a string, for example 34 becomes "34".
        deviceDetails.addProperty(
                "androidVersionCode",
                String.valueOf(Build.VERSION.SDK_INT)
        );

        deviceDetails.addProperty(
                "appVersion",
                "1.1"
        );

        deviceDetails.addProperty(
                "appVersionCode",
                String.valueOf(20097)
        );

        MutableLiveData mutableLiveData =
                new MutableLiveData<>();

        Call call =
                ApiClient.getUserApi()
                        .login(
                                deviceDetails
                        );

        // The call runs asynchronously, so the returned LiveData stays empty until LoginCallback
        // runs.
        call.enqueue(
                new LoginCallback(
                        appContext,
                        deviceDetails,
                        mutableLiveData
                )
        );

        return mutableLiveData;

    }
}
