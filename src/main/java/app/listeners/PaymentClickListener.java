/*
 * Handles clicks on the payment screen. Mode 0 runs checkout: after the terms check it works out
 * the amount to pay. If the wallet balance suffices, it settles entirely from the wallet;
 * otherwise it launches a UPI app or a web payment page, depending on which method button is
 * checked. Any other mode expands or collapses the details panel. All state is read from and
 * written to the PaymentActivity, whose binding views are cast to their widget types here.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.app.iblib.R;
import com.app.iblib.activity.PaymentActivity;
import com.app.iblib.model.ModelUpiParams;
import com.google.android.material.textfield.TextInputEditText;

import java.text.NumberFormat;

import timber.log.Timber;
import app.reactnative.packages.ScrollRunnable;
import app.ui.AppUtils;

public final class PaymentClickListener implements View.OnClickListener {
    public final PaymentActivity activity;
    public final int mode;

    public PaymentClickListener(PaymentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PaymentActivity paymentActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The terms box is tested first, so the paymentParams null test only runs once the
                // box is ticked; either failure shows the same toast and returns before
                // isProcessing is set.
                if (!((CheckBox) paymentActivity.binding.termsCheckBox).isChecked() || paymentActivity.paymentParams == null) {
                    Toast.makeText(paymentActivity.activity, "Please Accept Terms & Conditions", Toast.LENGTH_SHORT).show();
                    return;
                }
                // isProcessing is raised before any branch runs; among the paths here, only the
                // one where no UPI app is found lowers it again.
                paymentActivity.isProcessing = true;
                // The amount starts at the full price and drops by the wallet amount when the
                // wallet box is ticked; 500 with a wallet of 120, for example, becomes 380.
                float finalAmount = paymentActivity.paymentParams.getAm();
                boolean walletEnabled = ((CheckBox) paymentActivity.binding.walletCheckBox).isChecked();
                if (walletEnabled) {
                    finalAmount -= paymentActivity.paymentParams.getWallet().getAm();
                }

                // The transaction note comes from the discount field whenever its Editable is
                // non-null and falls back to the note in the payment parameters only when getText
                // returns null, so an empty field gives an empty note.
                String tn = ((TextInputEditText) paymentActivity.binding.discountInput).getText() != null
                        ? ((TextInputEditText) paymentActivity.binding.discountInput).getText().toString()
                        : paymentActivity.paymentParams.getTn();

                // With the wallet ticked and sufficient, no external payment starts: a SUCCESS
                // bundle using paymentId as both txnRef and txnId is built and submitted with the
                // wallet amount, the points, the two-decimal net amount and the wallet's method.
                if (walletEnabled && paymentActivity.paymentParams.getWallet().getIsSufficient()) {
                    String deductedPoints = String.valueOf(paymentActivity.paymentParams.getWallet().getAm());
                    Integer pointsValue = paymentActivity.paymentParams.getWallet().getPoints();
                    Bundle bundle = new Bundle();
                    bundle.putString("Status", "SUCCESS");
                    bundle.putString("txnRef", paymentActivity.paymentId);
                    bundle.putString("txnId", paymentActivity.paymentId);

                    NumberFormat numberFormat = NumberFormat.getNumberInstance();
                    numberFormat.setMinimumFractionDigits(2);
                    numberFormat.setMaximumFractionDigits(2);
                    paymentActivity.submitPayment(
                            deductedPoints,
                            paymentActivity.buildPaymentDetails(
                                    bundle,
                                    pointsValue,
                                    numberFormat.format(finalAmount),
                                    paymentActivity.paymentParams.getWallet().getMethod()));
                    return;
                }

                // The method is chosen by comparing the checked radio id with each button's id; if
                // neither matches, no payment is started.
                if (((RadioGroup) paymentActivity.binding.paymentRadioGroup)
                        .getCheckedRadioButtonId() == ((RadioButton) paymentActivity.binding.upiRadioButton).getId()) {
                    NumberFormat numberFormat = NumberFormat.getNumberInstance();
                    numberFormat.setMinimumFractionDigits(2);
                    numberFormat.setMaximumFractionDigits(2);
                    // Grouping separators are stripped so the UPI amount is a bare number; under a
                    // comma-grouping locale, for example, 1,250.50 becomes 1250.50.
                    String finalAmountString = numberFormat.format(finalAmount)
                            .replaceAll(",", "");
                    // Without UPI parameters there is nothing to fill the link with, so the click
                    // stops with a toast.
                    if (paymentActivity.paymentParams.getUpi() == null) {
                        Toast.makeText(
                                        paymentActivity.activity,
                                        "Selected Payment Method is Invalid or Un-Available",
                                        Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                    ModelUpiParams upi = paymentActivity.paymentParams.getUpi();
                    Uri.Builder builder = new Uri.Builder();
                    Uri uri = builder
                            .scheme("upi")
                            .authority("pay")
                            .appendQueryParameter("pa", upi.getPa())
                            .appendQueryParameter("pn", upi.getPn())
                            .appendQueryParameter("tr", upi.getTr())
                            .appendQueryParameter("tn", tn)
                            .appendQueryParameter("am", finalAmountString)
                            .appendQueryParameter("cu", upi.getCu())
                            .build();
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The amount is read back from the built URI and kept in paymentStatus, so the
                    // activity holds exactly the string sent to the UPI app.
                    String amount = uri.getQueryParameter("am");
                    paymentActivity.paymentStatus = amount;
                    Timber.Forest.d("FinalAmount : %s, Upi Params : %s", amount, uri);
                    // queryIntentActivities lists the installed apps that can open the link; when
                    // there are none, a toast is shown and isProcessing is cleared instead of
                    // launching.
                    if (activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                        // The chooser's result comes back through the activity's resultLauncher.
                        paymentActivity.resultLauncher.launch(Intent.createChooser(intent, "Pay using"));
                    } else {
                        paymentActivity.isProcessing = false;
                        Toast.makeText(
                                        paymentActivity,
                                        "No activity found to handle UPI Payment",
                                        Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    if (((RadioGroup) paymentActivity.binding.paymentRadioGroup)
                            .getCheckedRadioButtonId()
                            == ((RadioButton) paymentActivity.binding.gatewayRadioButton).getId()) {
                        String paymentUrl;
                        // The wallet checkbox is sent to the page as 1 when ticked and 0 when not.
                        int wallet = ((CheckBox) paymentActivity.binding.walletCheckBox).isChecked() ? 1 : 0;
                        // The code parameter is added only when the discount code is non-empty;
                        // otherwise the URL carries just id, module and wallet.
                        if (AppUtils.isNotEmpty(paymentActivity.discountCode)) {
                            paymentUrl =
                                    "https://www.learnhub.example/user/payorder.html?id="
                                            + paymentActivity.paymentId
                                            + "&module="
                                            + paymentActivity.paymentModule
                                            + "&code="
                                            + paymentActivity.discountCode
                                            + "&wallet="
                                            + wallet;
                        } else {
                            paymentUrl =
                                    "https://www.learnhub.example/user/payorder.html?id="
                                            + paymentActivity.paymentId
                                            + "&module="
                                            + paymentActivity.paymentModule
                                            + "&wallet="
                                            + wallet;
                        }
                        // The web view is given a back-arrow toolbar, a title and a
                        // cancel-confirmation message, and its result returns to the activity
                        // under request code 1110.
                        Intent webViewIntent = AppUtils.createWebViewIntent(
                                paymentActivity.activity,
                                paymentUrl,
                                ToolbarStyle.TOOLBAR_BACK_WITH_TITLE,
                                "Make Payment",
                                "Are you sure you want to cancel this payment?", Boolean.TRUE);
                        paymentActivity.startActivityForResult(webViewIntent, 1110);
                    }
                }
                return;
            default:
                // Toggles the details view; the arrow icon on toggleView points down when the view
                // is collapsed and up when it is expanded.
                TextView guideView = (TextView) paymentActivity.binding.detailsView;
                if (guideView.getVisibility() == View.VISIBLE) {
                    guideView.setVisibility(View.GONE);
                    ((TextView) paymentActivity.binding.toggleView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_24dp, 0);
                    return;
                } else {
                    guideView.setVisibility(View.VISIBLE);
                    ((TextView) paymentActivity.binding.toggleView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_24dp, 0);
                    ((NestedScrollView) paymentActivity.binding.scrollView).post(new ScrollRunnable(12, paymentActivity));
                    return;
                }
        }
    }
}
