/*
 * Follows in-app update progress for the splash screen through Play Core install states. It logs a
 * pending download and offers a restart once the update is downloaded. On a failed, cancelled or
 * unknown state it clears the activity's update flag.
 */
package app.listeners;



import app.gif.popup.ActionClickListener;

import com.app.iblib.activity.SplashScreenActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import timber.log.Timber;

public final class SplashUpdateHandler implements InstallStateUpdatedListener {

    public final SplashScreenActivity activity;

    public SplashUpdateHandler(SplashScreenActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void onStateUpdate(InstallState updateState) {
        SplashScreenActivity self = activity;
        int defaultValue = SplashScreenActivity.DEFAULT_VALUE;
        self.getClass();
        int status = updateState.installStatus();
        if (status == 1) { // DOWNLOAD_PENDING
            Timber.d("UPDATE STATUS : Download Pending");
        }
        // A downloaded update shows an indefinite snackbar whose RESTART action is an
        // ActionClickListener of kind 23 holding this activity.
        if (status == 11) { // DOWNLOADED
            Timber.d("UPDATE STATUS : Downloaded");
            ActionClickListener restartListener = new ActionClickListener(23, activity);
            // The bar hangs off the splash root and stays until it is dismissed or its action is
            // used.
            Snackbar snackbar = Snackbar.make(self.binding.root, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RESTART", restartListener);
            int actionColor = activity.getColor(android.R.color.white);
            snackbar.setActionTextColor(actionColor);
            snackbar.show();
            return;
        }
        // Status 5, 6 and 0 are FAILED, CANCELED and UNKNOWN. The flag is cleared in all three,
        // but the activity redirects only for a negative error code, so a cancel reporting code 0
        // does not redirect here.
        if (status == 5 || status == 6 || status == 0) {
            int errorCode = updateState.installErrorCode();
            Object[] args = {status, errorCode};
            Timber.d("UPDATE FAILED : %s, ERROR : %s", args);
            self.appUpdateInProcess = false;
            if (errorCode < 0) {
                self.redirectAfterUpdateFailure();
            }
        }
    }
}
