/*
 * Observes a response or progress value and acts on one of three screens, chosen by mode. Mode 0,
 * set by the three-argument constructor, finishes a payment: a successful ResponseModel opens the
 * status screen with the transaction details and closes the payment activity. Mode 1 handles phone
 * verification, either moving on to the profile screen or showing the server's message as a field
 * error. Other modes watch a download's progress for a WebBridge and open the finished file as a
 * PDF or image. The meaning of target, extra and value differs in each mode.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.app.iblib.activity.FullScreenImageActivity;
import com.app.iblib.activity.PaymentActivity;
import com.app.iblib.activity.PaymentStatusActivity;
import com.app.iblib.activity.PhoneVerifyActivity;
import com.app.iblib.activity.UserProfileActivity;
import com.app.iblib.model.ModelPaymentDetails;
import com.app.iblib.model.ResponseModel;
import com.google.android.material.textfield.TextInputLayout;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import app.ui.AppUtils;
import app.ui.MediaFiles;
import app.ui.WebBridge;

public final class PaymentResponseObserver implements Observer {
    public final Object extra;
    public final int mode;
    public final Object target;
    public final String value;

    public PaymentResponseObserver(PaymentActivity paymentActivity, ModelPaymentDetails modelPaymentDetails, String value) {
        this.mode = 0;
        this.target = paymentActivity;
        this.extra = modelPaymentDetails;
        this.value = value;
    }

    @Override
    public final void onChanged(Object data) {
        Object extra = this.extra;
        String value = this.value;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                ResponseModel responseModel = (ResponseModel) data;
                PaymentActivity paymentActivity = (PaymentActivity) target;
                // A null response is ignored and the screen is left as it is.
                if (responseModel != null) {
                    if (responseModel.getSuccess()) {
                        // The timestamp comes from the device clock at the moment the response
                        // arrives, in yyyy-MM-dd HH:mm form.
                        String timestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
                        Bundle bundle = new Bundle();
                        bundle.putString("transaction_id", ((ModelPaymentDetails) extra).getTxnId());
                        bundle.putString("transaction_payee", paymentActivity.paymentParams.getPayeeName());
                        bundle.putString("transaction_timestamp", timestamp);
                        // value is the amount string given at construction and is shown as it is.
                        bundle.putString("transaction_amount", value);
                        bundle.putString("transaction_status", ((ModelPaymentDetails) extra).getStatus());
                        Intent intent = new Intent(paymentActivity.activity, (Class<?>) PaymentStatusActivity.class);
                        if (!bundle.isEmpty()) {
                            intent.putExtras(bundle);
                        }
                        paymentActivity.startActivity(intent);
                        // setResult(-1) is RESULT_OK; it is set before finish so the screen that
                        // started the payment receives success.
                        paymentActivity.setResult(-1);
                        paymentActivity.finish();
                        break;
                    } else {
                        // On failure the server's message is shown and the payment screen stays
                        // open.
                        Toast.makeText(paymentActivity.activity, responseModel.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                break;
            case 1:
                ResponseModel responseModel2 = (ResponseModel) data;
                // In mode 1, value is the phone number and extra the OTP; both are forwarded to
                // the profile screen on success.
                PhoneVerifyActivity phoneVerifyActivity = (PhoneVerifyActivity) target;
                if (responseModel2 != null) {
                    if (responseModel2.getSuccess()) {
                        ((TextInputLayout) phoneVerifyActivity.binding.phoneLayout).setErrorEnabled(false);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("phone", value);
                        bundle2.putString("otp", (String) extra);
                        AppUtils.openActivityWithBundle(phoneVerifyActivity, (Class<?>) UserProfileActivity.class, bundle2);
                    } else {
                        ((TextInputLayout) phoneVerifyActivity.binding.phoneLayout).setError(responseModel2.getMessage());
                        ((TextInputLayout) phoneVerifyActivity.binding.phoneLayout).setErrorEnabled(true);
                    }
                }
                // Loading is cleared whatever the response was, including null.
                phoneVerifyActivity.setLoading(false);
                break;
            default:
                WebBridge webBridge = (WebBridge) target;
                // 100 means the download has completed
                if (((Integer) data).intValue() == 100) {
                    // value is the downloaded file's path, and both the file name and the MIME
                    // type are derived from it.
                    String fileNameFromPath = MediaFiles.getFileNameFromPath(value);
                    String mimeType = MediaFiles.getMimeType(null, value);
                    // A file counts as a PDF when its MIME type is application/pdf or ends with
                    // .pdf, and a null type never counts; application/pdf passes the first test,
                    // while image/png fails both.
                    boolean isPdf = mimeType == null || !mimeType.equals("application/pdf") ? mimeType != null && mimeType.endsWith(".pdf") : true;
                    Context context = webBridge.activity;
                    // extra is the directory the file was saved in, used to locate the file for
                    // opening.
                    String fileDir = (String) extra;
                    if (isPdf) {
                        MediaFiles.openFile(context, fileDir, fileNameFromPath);
                        break;
                    } else if (MediaFiles.isImage(null, value)) {
                        Intent intent2 = new Intent(context, (Class<?>) FullScreenImageActivity.class);
                        Uri fileUri = MediaFiles.getFileUri(context, fileDir, fileNameFromPath);
                        String decodedUri = Uri.decode(fileUri.toString());
                        ArrayList<String> imageList = new ArrayList<>();
                        imageList.add(decodedUri);
                        intent2.putStringArrayListExtra("image_current_list", imageList);
                        intent2.putExtra("image_file_dir", fileDir);
                        context.startActivity(intent2);
                        break;
                    } else {
                        // Any other file type only shows a toast.
                        Toast.makeText(context, "This file is not supported", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                // Any progress value other than 100 is ignored.
                break;
        }
    }

    /**
     * General constructor used for any mode; here extra is always a String.
     */
    public PaymentResponseObserver(int mode, Object target, String value, String extra) {
        this.mode = mode;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }
}
