/*
 * Reacts to a checked-state change on the payment screen. In mode 0 the box decides whether the
 * wallet balance is applied. Checking it shows the reduced amount, and when the wallet alone
 * covers the price, the UPI and gateway choices are locked out. Unchecking it restores the full
 * amount and re-enables each choice the payment parameters make available. Any other mode only
 * dims the pay button while the box is unchecked.
 */
package app.listeners;

import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.iblib.activity.PaymentActivity;

import java.text.NumberFormat;

public final class PaymentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PaymentActivity activity;
    public final int mode;

    public PaymentCheckedListener(PaymentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PaymentActivity paymentActivity = this.activity;
        switch (this.mode) {
            case 0:
                boolean checked = false;
                if (isChecked) {
                    // The net amount is the price minus the wallet amount; 500 minus 120, for
                    // example, shows 380.00 after the currency prefix, because the formatter
                    // forces exactly two decimals.
                    float finalAmount = paymentActivity.paymentParams.getAm()
                            - paymentActivity.paymentParams.getWallet().getAm();
                    NumberFormat numberFormat = NumberFormat.getNumberInstance();
                    numberFormat.setMinimumFractionDigits(2);
                    numberFormat.setMaximumFractionDigits(2);
                    ((TextView) paymentActivity.binding.amountText)
                            .setText("\u20B9 " + numberFormat.format(finalAmount));
                    // When the wallet covers everything, any selected method is cleared and both
                    // method buttons are disabled, so no other method can be picked.
                    if (paymentActivity.paymentParams.getWallet().getIsSufficient()) {
                        ((RadioGroup) paymentActivity.binding.paymentRadioGroup).clearCheck();
                        ((RadioButton) paymentActivity.binding.upiRadioButton).setEnabled(false);
                        ((RadioButton) paymentActivity.binding.gatewayRadioButton).setEnabled(false);
                        return;
                    }
                    ((RadioButton) paymentActivity.binding.upiRadioButton)
                            .setEnabled(paymentActivity.paymentParams.getUpi() != null);
                    RadioButton radioButton = (RadioButton) paymentActivity.binding.gatewayRadioButton;
                    if (paymentActivity.paymentParams.isPaymentGateway()) {
                        checked = true;
                    }
                    radioButton.setEnabled(checked);
                    return;
                }
                ((TextView) paymentActivity.binding.amountText).setText("\u20B9 " + paymentActivity.paymentParams.getAm());
                RadioButton radioButton = (RadioButton) paymentActivity.binding.upiRadioButton;
                if (paymentActivity.paymentParams.getUpi() != null) {
                    checked = true;
                }
                radioButton.setEnabled(checked);
                radioButton = (RadioButton) paymentActivity.binding.gatewayRadioButton;
                radioButton.setEnabled(paymentActivity.paymentParams.isPaymentGateway());
                return;
            default:
                ((Button) paymentActivity.binding.payButton)
                        .setAlpha(isChecked ? 1.0f : 0.5f);
                return;
        }
    }
}
