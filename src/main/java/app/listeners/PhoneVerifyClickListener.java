/*
 * Handles clicks on the phone verification screen, by type. Type 0 returns to LoginActivity
 * through openActivityClearTop. Any other type runs a two-step submit. Before an OTP is requested,
 * a valid phone triggers requestOtp. Once otpRequested is set, a valid OTP is sent to
 * verifyFreeOtp together with the phone and the device's Android ID. The reply goes into a new
 * MutableLiveData, which a PhoneVerifyObserver of type 1 watches.
 */
package app.listeners;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

import app.api.ApiClient;
import app.ui.AppUtils;
import com.app.iblib.activity.LoginActivity;
import com.app.iblib.activity.PhoneVerifyActivity;
import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.view_model.DeviceRegistrationViewModel;
import com.google.android.material.textfield.TextInputEditText;

import java.time.ZoneId;

public final class PhoneVerifyClickListener implements View.OnClickListener {
    public final int type;
    public final PhoneVerifyActivity activity;

    public PhoneVerifyClickListener(PhoneVerifyActivity phoneVerifyActivity, int type) {
        this.type = type;
        this.activity = phoneVerifyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int flags = PhoneVerifyActivity.CLASS_INIT;
                this.activity.getClass();
                AppUtils.openActivityClearTop(this.activity, LoginActivity.class);
                return;
            default:
                PhoneVerifyActivity phoneVerifyActivity = this.activity;
                // The otpRequested flag decides the step. An invalid phone before the request, or
                // an invalid OTP after it, ends the click with no network call.
                if (!phoneVerifyActivity.otpRequested && phoneVerifyActivity.validatePhone()) {
                    phoneVerifyActivity.requestOtp();
                    return;
                } else if (!phoneVerifyActivity.otpRequested || !phoneVerifyActivity.validateOtp()) {
                    return;
                } else {
                    String phone = String.valueOf(((TextInputEditText) phoneVerifyActivity.binding.phoneInput).getText());
                    String otp = String.valueOf(((TextInputEditText) phoneVerifyActivity.binding.otpInput).getText());
                    // Loading is turned on before the request is queued.
                    phoneVerifyActivity.setLoading(true);
                    DeviceRegistrationViewModel viewModel = phoneVerifyActivity.viewModel;
                    viewModel.getClass();
                    // Request body: phone number, entered OTP and the device id
                    com.google.gson.JsonObject request = new com.google.gson.JsonObject();
                    request.addProperty("phone", phone);
                    request.addProperty("otp", otp);
                    ZoneId zoneId = AppUtils.indiaZone;
                    Context context = viewModel.appContext;
                    // The "android_id" key is Settings.Secure.ANDROID_ID, which identifies this
                    // device in the request body.
                    request.addProperty("deviceId", Settings.Secure.getString(context.getContentResolver(), "android_id"));
                    viewModel.helper.getClass();
                    // A fresh LiveData per click, so each observer sees only the reply to its own
                    // request. ResponseCallback type 0 is given this LiveData and the app context.
                    androidx.lifecycle.MutableLiveData result = new androidx.lifecycle.MutableLiveData();
                    ApiClient.getUserApi().verifyFreeOtp(request).enqueue(new ResponseCallback(result, context, 0));
                    // The activity is the lifecycle owner, so delivery stops once it is destroyed.
                    // The observer also receives the phone and OTP that were sent.
                    result.observe(phoneVerifyActivity, new PhoneVerifyObserver(1, phoneVerifyActivity, phone, otp));
                    return;
                }
        }
    }
}
