/*
 * Counts down 60 seconds in one-second ticks on the phone verification screen and shows the
 * remaining seconds in the resend text. When the count ends, that text becomes a clickable,
 * enabled resend link.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.ui.AppUtils;
import com.app.iblib.activity.PhoneVerifyActivity;

public final class OtpResendTimer extends CountDownTimer {
    public final PhoneVerifyActivity activity;
    public final TextView resendView;

    public OtpResendTimer(PhoneVerifyActivity phoneVerifyActivity, TextView textView) {
        super(60000L, 1000L);
        this.activity = phoneVerifyActivity;
        this.resendView = textView;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        TextView textView = this.resendView;
        textView.setText("Re-Send OTP");
        // The clickable span is created with type 2 and receives this timer as its target.
        AppUtils.setClickableText(this.activity, textView, "Re-Send OTP", new ClickableAddressSpan(2, this));
        textView.setEnabled(true);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // Shows "00:" followed by whole seconds, so 45000 ms left reads "Re-Send OTP in 00:45" and
        // 5000 ms reads "Re-Send OTP in 00:5", without padding.
        String text = "Re-Send OTP in " + ("00:" + (millisUntilFinished / 1000L));
        this.resendView.setText(text);
    }
}
