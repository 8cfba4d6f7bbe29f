/*
 * Exposes activity actions to page script in a WebView: each @JavascriptInterface method turns a
 * call from the page into navigation, an activity result, a toast, or a task posted to the UI
 * thread. WebView calls these methods on a background thread, which is why dialog and scanner work
 * goes through runOnUiThread. The constructor used decides the optional collaborators: viewModel
 * enables viewFile and omrListener enables showOMRScanner; without them those calls do nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.OmrCallback;
import app.listeners.ToolbarStyle;
import app.reactnative.packages.MultiTaskRunnable;

import com.app.iblib.activity.OmrActivity;
import com.app.iblib.activity.PaymentActivity;
import com.app.iblib.activity.StudyWorksheetSummaryActivity;
import com.app.iblib.activity.UserVerifyActivity;
import com.app.iblib.activity.WebViewActivity;
import com.app.iblib.view_model.FileDownloadViewModel;

public class WebBridge {

    public final AppCompatActivity activity;
    public OmrCallback omrListener;
    public FileDownloadViewModel viewModel;

    public WebBridge(AppCompatActivity activity) {
        this.activity = activity;
    }

    public WebBridge(AppCompatActivity activity, FileDownloadViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    public WebBridge(OmrActivity activity, OmrCallback omrListener) {
        this.activity = activity;
        this.omrListener = omrListener;
    }

    @JavascriptInterface // On Finish Module Operation..
    public void bridgeHandler(String bridgeId, String code, String message) {
        if (bridgeId.equalsIgnoreCase("iTest")) {
            Bundle bundle = new Bundle();
            bundle.putString("model_worksheet_id", code);
            AppUtils.openActivityWithBundle(activity, StudyWorksheetSummaryActivity.class, bundle);
        } else if (bridgeId.equalsIgnoreCase("iInvoice")) {
            // Inside a WebViewActivity the invoice flow returns RESULT_OK to its caller; elsewhere
            // it opens the invoice preview page for code in a new task and closes this activity.
            if (activity instanceof WebViewActivity) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                String url = "https://www.portal.example/user/invoicepreview.html?id=";
                url += code;
                int flag = Intent.FLAG_ACTIVITY_NEW_TASK;
                Intent intent = AppUtils.createWebViewIntent(activity, url,
                    ToolbarStyle.TOOLBAR_BACK_WITH_TITLE, "Invoice Details", null, true);
                intent.addFlags(flag); activity.startActivity(intent);
                activity.finish();
            }
        } else if (bridgeId.equalsIgnoreCase("iTask")) {
            String mes = "iTask Handler Code : " + code + "\nMessage : " + message;
            Toast.makeText(activity, mes, Toast.LENGTH_LONG).show();
        } else if (bridgeId.equalsIgnoreCase("iLogin")) {
            String msg = "Message : " + message;
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            // Handle Errors Here
            if (code.equalsIgnoreCase("USER-ERR-1006")) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("only_verify", true);
                Intent intent = new Intent(activity, UserVerifyActivity.class);
                intent.putExtras(bundle);
                int flag = Intent.FLAG_ACTIVITY_NEW_TASK;
                intent.addFlags(flag); activity.startActivity(intent);
                activity.finish();
            }
        } else {
            String mes = "ModuleId : " + bridgeId + "\nHandler Code : " + code + "\nMessage : " + message;
            Toast.makeText(activity, mes, Toast.LENGTH_LONG).show();
        }
    }

    @JavascriptInterface // On Finish Itest Execution (Go Back)..
    public void goBackUpdateCount(String bridgeId, int updateCount) {
        // The id match here is case-sensitive, unlike bridgeHandler; only iTest sets RESULT_OK
        // with updateCount, and other ids finish without setting a result here.
        if (bridgeId.equals("iTest")) {
            Intent data = new Intent();
            data.putExtra("updateCount", updateCount);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
        activity.finish();
    }

    @JavascriptInterface // Go Back With Warning Dialog..
    public void goBackWithWarning(boolean fromApp, String message) {
        // Mode 0 of BridgeRunnable passes the message to AppUtils.showInputDialog on the UI
        // thread.
        activity.runOnUiThread(new BridgeRunnable(this, message, 0));
    }

    @JavascriptInterface // Go Back..
    public void goBack(boolean status, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        activity.finish();
    }

    @JavascriptInterface // Pay Module is Here..
    public void payNow(String paymentId, String paymentModule) {
        // An empty payment id is ignored; the payment result returns to the hosting activity under
        // request code 1110.
        if (AppUtils.isNotEmpty(paymentId)) {
            Intent intent = new Intent(activity, PaymentActivity.class);
            intent.putExtra("paymentId", paymentId);
            intent.putExtra("paymentModule", paymentModule);
            activity.startActivityForResult(intent, 1110);
        }
    }

    @JavascriptInterface // Start OMR Scanner...
    public void showOMRScanner(String testId) {
        if (omrListener != null)
            activity.runOnUiThread(new BridgeRunnable(this, testId, 1));
    }

    @JavascriptInterface // View File ...
    public void viewFile(String urlPath, String isSolution) {
        // Posts MultiTaskRunnable with the others folder and task code 6 to the UI thread; without
        // a viewModel nothing happens.
        if (viewModel == null) return;
        MultiTaskRunnable task = new MultiTaskRunnable(
                this, MediaFiles.othersFolder, urlPath, 6);
        activity.runOnUiThread(task);
    }
}
