/*
 * Carries one request from WebBridge onto the UI thread and runs it by mode: mode 0 passes the
 * text and a BackWarningListener to AppUtils.showInputDialog, and any other mode stores the text
 * as the OmrActivity test id and requests camera permission with an OmrCallback.
 */
package app.ui;

import app.listeners.OmrCallback;

import com.app.iblib.activity.OmrActivity;

public class BridgeRunnable implements Runnable {

    public final String value;
    public final int mode;
    public final WebBridge bridge;

    public BridgeRunnable(WebBridge bridge, String value, int mode) {
        this.mode = mode;
        this.bridge = bridge;
        this.value = value;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                BackWarningListener callback = new BackWarningListener(bridge);
                AppUtils.showInputDialog(bridge.activity, value, null, callback);
                break;
            }
            default: {
                // Reads omrListener, which only the OmrActivity constructor of WebBridge sets;
                // showOMRScanner posts this mode only when it is non-null.
                OmrActivity context = bridge.omrListener.activity;
                context.testId = value;
                String[] permissions = {"android.permission.CAMERA"};
                SessionManager.requestPermissions(context.activity, permissions,
                        new OmrCallback(context));
                break;
            }
        }
    }
}
