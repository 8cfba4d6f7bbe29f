/*
 * Carries the splash screen through its in-app update check and on to the next screen. onSuccess
 * reads the store's AppUpdateInfo and either starts the update flow or redirects. onActivityResult
 * handles the outcome of that flow, and onFailure redirects when the check itself fails. The
 * failure paths reset the activity's appUpdateInProcess field before redirecting. navigate sends
 * the user to MainActivity when isHome is set, and to the given class otherwise.
 */
package app.listeners;

import com.app.iblib.activity.MainActivity;
import com.app.iblib.activity.SplashScreenActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import app.ui.Navigator;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import timber.log.Timber;

public final class SplashUpdateCallback implements ActivityResultCallback, OnSuccessListener, OnFailureListener, Navigator {

    private final SplashScreenActivity activity;

    public SplashUpdateCallback(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override
    public void navigate(Class targetClass, boolean isHome) {
        int defaultValue = SplashScreenActivity.DEFAULT_VALUE;
        if (isHome) {
            this.activity.redirectToActivity(MainActivity.class);
        } else {
            this.activity.redirectToActivity(targetClass);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        int defaultValue = SplashScreenActivity.DEFAULT_VALUE;
        SplashScreenActivity splashScreenActivity = this.activity;

        Object[] objArr = new Object[5];
        objArr[0] = appUpdateInfo.packageName();
        objArr[1] = appUpdateInfo.availableVersionCode();
        int updateAvailability = appUpdateInfo.updateAvailability();
        objArr[2] = updateAvailability;
        objArr[3] = appUpdateInfo.installStatus();
        objArr[4] = appUpdateInfo.updatePriority();
        Timber.Tree logger = Timber.Forest;
        // The five values fill the five placeholders in order, and the four int values are boxed
        // to Integer, as %d needs.
        logger.d("UPDATE INFO : packageName :%s, availableVersionCode :%d, updateAvailability :%d, installStatus :%d, updatePriority :%d", objArr);
        // Value 3 (an update already in progress) and value 2 (an update available) both start the
        // same update flow, while 1 redirects. Any other value matches no branch, so neither an
        // update nor a redirect happens.
        if (updateAvailability == 3) {
            logger.d("UPDATE DEVELOPER TRIGGERED IN PROGRESS");
            splashScreenActivity.startUpdateFlow(appUpdateInfo);
        } else if (updateAvailability == 2) {
            logger.d("UPDATE AVAILABLE");
            splashScreenActivity.startUpdateFlow(appUpdateInfo);
        } else if (updateAvailability == 1) {
            logger.d("UPDATE NOT AVAILABLE");
            splashScreenActivity.redirectAfterUpdateFailure();
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int defaultValue = SplashScreenActivity.DEFAULT_VALUE;
        SplashScreenActivity appCompatActivity = this.activity;

        int resultCode = activityResult.getResultCode();
        // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED, and 1 is logged as a failed update.
        // OK only logs, and any code other than these three does nothing.
        if (resultCode != -1) {
            if (resultCode != 0) {
                if (resultCode == 1) {
                    Object[] objArr = new Object[1];
                    objArr[0] = resultCode;
                    Timber.d("UPDATE RESULT : FAILED %s", objArr);
                    // Cancel and failure clear the same two fields before redirecting, so a later
                    // check starts with no update in process and no pending task.
                    appCompatActivity.appUpdateInProcess = false;
                    appCompatActivity.updateInfoTask = null;
                    appCompatActivity.redirectAfterUpdateFailure();
                }
            } else {
                Object[] objArr = new Object[1];
                objArr[0] = resultCode;
                Timber.d("UPDATE RESULT : CANCELLED %s", objArr);
                appCompatActivity.appUpdateInProcess = false;
                appCompatActivity.updateInfoTask = null;
                appCompatActivity.redirectAfterUpdateFailure();
            }
        } else {
            Object[] objArr = new Object[1];
            objArr[0] = resultCode;
            Timber.d("UPDATE RESULT : OK %s", objArr);
        }
    }

    @Override
    public void onFailure(Exception e) {
        int defaultValue = SplashScreenActivity.DEFAULT_VALUE;
        SplashScreenActivity appCompatActivity = this.activity;

        Object[] objArr = new Object[1];
        objArr[0] = e.getLocalizedMessage();
        Timber.d("UPDATE FAILED %s", objArr);
        appCompatActivity.appUpdateInProcess = false;
        // Without an answer from the store the start goes on as when no update is available.
        appCompatActivity.redirectAfterUpdateFailure();
    }
}
