package app.listeners;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.ui.AppUtils;

import com.app.iblib.activity.PhoneVerifyActivity;
import com.app.iblib.activity.UserProfileActivity;
import com.app.iblib.model.ResponseModel;

/**
 * Result of the OTP check on the phone verification screen. A successful check opens the profile
 * form with the verified phone and OTP. Loading is cleared on every outcome, including a null
 * response.
 */
public final class PhoneVerifyObserver implements Observer {
    public final int kind;
    public final PhoneVerifyActivity activity;
    public final String phone;
    public final String otp;

    public PhoneVerifyObserver(int kind, PhoneVerifyActivity activity, String phone, String otp) {
        this.kind = kind;
        this.activity = activity;
        this.phone = phone;
        this.otp = otp;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            default:
                ResponseModel response = (ResponseModel) obj;
                if (response != null && response.getSuccess()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phone);
                    bundle.putString("otp", otp);
                    AppUtils.openActivityWithBundle(activity, UserProfileActivity.class, bundle);
                }
                activity.setLoading(false);
                break;
        }
    }
}
