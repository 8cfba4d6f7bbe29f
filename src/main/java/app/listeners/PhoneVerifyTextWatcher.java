/*
 * Re-runs validation on the phone verification screen after each edit. Type 0 calls validatePhone
 * and every other type calls validateOtp; the boolean results are discarded, and the before and
 * during callbacks do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.iblib.activity.PhoneVerifyActivity;

public final class PhoneVerifyTextWatcher implements TextWatcher {
    public final int type;
    public final PhoneVerifyActivity activity;

    public PhoneVerifyTextWatcher(PhoneVerifyActivity phoneVerifyActivity, int type) {
        this.type = type;
        this.activity = phoneVerifyActivity;
    }

    /**
     * Only the after-change callback acts, so validation always sees the final text of an edit.
     * The editable argument is unused because the activity reads its own fields.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        PhoneVerifyActivity phoneVerifyActivity = this.activity;
        switch (this.type) {
            case 0:
                int phoneFlag = PhoneVerifyActivity.CLASS_INIT;
                phoneVerifyActivity.validatePhone();
                return;
            default:
                int otpFlag = PhoneVerifyActivity.CLASS_INIT;
                phoneVerifyActivity.validateOtp();
                return;
        }
    }

    private final void beforePhoneTextChanged(int start, int count, int after, CharSequence charSequence) {
    }

    /**
     * No type has work to do before an edit.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int currentType = this.type;
    }

    private final void onPhoneTextChanged(int start, int count, int after, CharSequence charSequence) {
    }

    /**
     * No type has work to do during an edit either; validation is left to afterTextChanged.
     */
    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int currentType = this.type;
    }

    private final void beforeOtpTextChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onOtpTextChanged(int start, int count, int after, CharSequence charSequence) {
    }
}
