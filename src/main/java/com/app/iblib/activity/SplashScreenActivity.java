/*
 * Shows a full-screen animated splash image, asks the store whether an app update is available,
 * and then opens whichever activity it was told to redirect to. onCreate builds the view,
 * registers the install-state listener, requests update info and starts the animation. onResume
 * attaches success and failure callbacks to that request on the main thread. A launched update
 * sets appUpdateInProcess; a failed launch goes to redirectAfterUpdateFailure instead.
 * redirectToActivity opens its target only when the target is known, the animation has completed
 * and no update is running; otherwise it just records the target.
 */
package com.app.iblib.activity;

import app.binding.ActivitySplashScreenBinding;

import app.listeners.SplashInitCallback;
import app.listeners.SplashUpdateCallback;
import app.listeners.SplashUpdateHandler;

import app.ui.AppUtils;
import app.ui.ImageRequestManager;
import app.ui.SessionManager;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import timber.log.Timber;


import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

@SuppressLint("CustomSplashScreen")
public class SplashScreenActivity extends AppCompatActivity
{
    public static final int DEFAULT_VALUE = 0;
    public ActivitySplashScreenBinding binding;
    public final SplashScreenActivity self = this;
    /**
     * Together with appUpdateInProcess, this gates redirectToActivity: the redirect happens only
     * while this is true and that is false.
     */
    public boolean animationCompleted = false;
    public boolean appUpdateInProcess = false;
    public AppUpdateManager appUpdateManager;
    /**
     * Last target passed to redirectToActivity, null until one is given; a call with null clears
     * it again.
     */
    public Class redirectClass;

    /**
     * Pending update-info request started in onCreate, kept so onResume can attach its callbacks.
     */
    public Task updateInfoTask;

    public ActivityResultLauncher updateLauncher;
    public final SplashUpdateHandler installStateListener = new SplashUpdateHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // If the splash image view is missing from the inflated layout, creation stops with a
        // NullPointerException naming that view's resource.
        View view = getLayoutInflater().inflate(2131558491, null, false);
        ImageView splashImage = (ImageView) com.bumptech.glide.c_2.d(2131362546, view);
        if (splashImage == null)
        {
            String resourceName = view.getResources().getResourceName(2131362546);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout = (ConstraintLayout) view;
        binding = new ActivitySplashScreenBinding(layout, splashImage);
        setContentView(layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // shared update manager, created once per process from the application context
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Paired with the unregister call in onDestroy, so the listener is attached only for this
        // activity's lifetime.
        appUpdateManager.registerListener(installStateListener);

        // request the update info for this package
        Task task = appUpdateManager.getAppUpdateInfo();
        updateInfoTask = task;

        ImageRequestManager imageRequestManager =
                (ImageRequestManager) Glide.with(this);
        imageRequestManager.asGif().load(2131231087)
                .listener(new SplashInitCallback(this)).into(binding.splashImage);
        // Registered inside onCreate because activity-result launchers must be registered before
        // the activity is started; startUpdateFlow hands this launcher to the update manager.
        updateLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                new SplashUpdateCallback(this));
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        AppUpdateManager manager = appUpdateManager;
        // The manager is null only if onCreate threw before creating it, for example on a missing
        // view.
        if (manager != null)
        {
            manager.unregisterListener(installStateListener);
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        Task task = updateInfoTask;
        // Listeners run through the main-thread executor, and a task that has already completed
        // still delivers its result to listeners added later.
        if (task != null)
        {
            Executor mainExecutor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(mainExecutor, new SplashUpdateCallback(this));
            updateInfoTask.addOnFailureListener(mainExecutor, new SplashUpdateCallback(this));
        }
    }

    /**
     * Start update process
     * if anything wrong means just redirect
     *
     * @param updateInfo app update info from store
     */
    public final void startUpdateFlow(AppUpdateInfo updateInfo)
    {
        ActivityResultLauncher launcher = updateLauncher;
        // Immediate update without asset pack deletion; the manager launches each update info's
        // intent at most once. A second call with the same info falls through to the redirect.
        if (appUpdateManager.startUpdateFlowForResult(updateInfo, launcher,
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()))
        {
            // While this is true, redirectToActivity only records its target and does not
            // navigate.
            appUpdateInProcess = true;
            return;

        }
        Timber.d("UPDATE UNABLE TO LAUNCH", new Object[0]);
        // A false return means no update flow started, so the splash falls back to the normal
        // redirect path instead of waiting.
        redirectAfterUpdateFailure();
    }

    public final void redirectAfterUpdateFailure()
    {
        SessionManager.start(self, new SplashUpdateCallback(this));
    }

    public final void redirectToActivity(Class activityClass)
    {
        //redirect only once the animation is completed and no update is in process
        redirectClass = activityClass;
        // A null target is logged as an empty string, which avoids calling getName on null.
        Object[] args = new Object[]{
                activityClass == null ? "" : activityClass.getName(),
                animationCompleted,
                appUpdateInProcess
        };
        Timber.d("redirectToActivity %s,Animation Completed %s, AppUpdateInProcess %s", args);
        Class target = redirectClass;
        // Example: with a target set, animationCompleted true and appUpdateInProcess false, the
        // activity opens. If animationCompleted is still false, nothing opens and the target stays
        // in redirectClass.
        if (target != null && animationCompleted && !appUpdateInProcess)
        {
            AppUtils.openActivityClearTop(self, target);
        }
    }
}
