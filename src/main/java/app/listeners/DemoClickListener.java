/*
 * Handles the demo screen's buttons: mode 0 goes to the login screen through
 * AppUtils.openActivityClearTop, and every other mode opens phone verification with a plain
 * AppUtils.openActivity call.
 */
package app.listeners;

import android.view.View;

import com.app.iblib.activity.DemoActivity;
import com.app.iblib.activity.LoginActivity;
import com.app.iblib.activity.PhoneVerifyActivity;

import app.ui.AppUtils;

public final class DemoClickListener implements View.OnClickListener {
    public final int mode;
    public final DemoActivity activity;

    public DemoClickListener(DemoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DemoActivity demoActivity = this.activity;
        switch (this.mode) {
            case 0:
                AppUtils.openActivityClearTop(demoActivity, LoginActivity.class);
                break;
            default:
                AppUtils.openActivity(demoActivity, PhoneVerifyActivity.class);
                break;
        }
    }
}
