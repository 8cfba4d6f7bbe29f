package com.app.iblib.activity;

import app.binding.ContainerBinding;

import app.listeners.SplashInitCallback;
import app.listeners.SplashUpdateCallback;
import app.listeners.SplashUpdateHandler;

import app.ui.AppUtils;
import app.ui.ImageRequestManager;
import app.ui.SessionManager;

import M9.a_2;
import M9.b_2;
import M9.d_2;
import M9.e_2;
import M9.f_2;
import M9.j_2;

import N9.r_2;

import V8.F0_2;

import Z8.t_2;

import ae.c_2;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import e.k_2;

import h.l_2;

/**
 * Splash screen that checks the store for an app update. It leaves only when the image animation
 * has finished and no update flow is running.
 */
@SuppressLint("CustomSplashScreen")
public class SplashScreenActivity extends l_2
{
    public static final int DEFAULT_VALUE = 0;
    public ContainerBinding binding;
    public final SplashScreenActivity self = this;
    /**
     * Both flags gate redirectToActivity. A redirect happens only while animationCompleted is true
     * and appUpdateInProcess is false.
     */
    public boolean animationCompleted = false;
    public boolean appUpdateInProcess = false;
    public d_2 appUpdateManager;
    public Class redirectClass;

    public t_2 updateInfoTask;

    public e.d_2 updateLauncher;
    public final SplashUpdateHandler installStateListener = new SplashUpdateHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558491, null, false);
        ImageView splashImage = (ImageView) com.bumptech.glide.c_2.d(2131362546, view);
        if (splashImage == null)
        {
            String resourceName = view.getResources().getResourceName(2131362546);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout = (ConstraintLayout) view;
        binding = new ContainerBinding(layout, splashImage);
        setContentView(layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // shared update component, created once per process
        e_2 updateComponent;
        // Locking on the class lets only one caller create the shared instance. Every later
        // onCreate reuses it, even across activities.
        synchronized (b_2.class)
        {
            if (b_2.a == null)
            {
                Context context = getApplicationContext();
                // The application context is preferred so the shared instance does not hold this
                // activity. The activity is used only when that context is null.
                G8.b_2 contextHolder = new G8.b_2(context == null ? this : context, false);
                b_2.a = new e_2(contextHolder);
            }
            updateComponent = b_2.a;
        }
        d_2 manager = (d_2) updateComponent.g.a();
        appUpdateManager = manager;
        SplashUpdateHandler listener = installStateListener;
        // The locks are taken manager first, then registry. onDestroy uses the same order; keep
        // the two in step.
        synchronized (manager)
        {
            M9.c_2 listenerRegistry = manager.b;
            synchronized (listenerRegistry)
            {
                listenerRegistry.a.d("registerListener");
                if (listener == null)
                {
                    throw new NullPointerException("Registered Play Core listener should not be null.");
                }
                listenerRegistry.d.add(listener);
                listenerRegistry.a();
            }
        }

        // request the update info for this package
        d_2 updateManager = appUpdateManager;
        String packageName = updateManager.c.getPackageName();
        j_2 updateService = updateManager.a;
        r_2 serviceConnection = updateService.a;
        t_2 task;
        // With no service connection the task fails at once with error -9 and nothing is posted.
        // Listeners added in onResume still receive that failure.
        if (serviceConnection == null)
        {
            Object[] args = {-9};
            N9.k_2 serviceLogger = j_2.e;
            if (Log.isLoggable("PlayCore", 6))
            {
                Log.e("PlayCore", N9.k_2.f(serviceLogger.g, "onError(%d)", args));
            }
            task = Z8.l_2.d(new O9.a_2(-9));
        }
        else
        {
            Object[] args = {packageName};
            j_2.e.d("requestUpdateInfo(%s)", args);
            Z8.j_2 completionSource = new Z8.j_2();
            f_2 infoRequest = new f_2(updateService, completionSource, packageName, completionSource);
            f_2 bindRequest = new f_2(serviceConnection, completionSource, completionSource, infoRequest, 2);
            // The request runs on the connection's handler. The task finishes later, through
            // completionSource.
            serviceConnection.a().post(bindRequest);
            task = completionSource.a;
        }
        // The task is kept so that onResume can attach the success and failure callbacks.
        updateInfoTask = task;

        ImageRequestManager imageRequestManager =
                (ImageRequestManager) com.bumptech.glide.b_2.b(this).c(this);
        imageRequestManager.y().d0(2131231087)
                .P(new SplashInitCallback(this)).N(binding.splashImage);
        // AndroidX requires registerForActivityResult before the activity is started, so it must
        // stay in onCreate.
        updateLauncher = registerForActivityResult(new androidx.fragment.app.H_2(5),
                new SplashUpdateCallback(this));
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // The manager is null if onCreate threw before it was assigned. In that case there is no
        // listener to remove.
        d_2 manager = appUpdateManager;
        if (manager != null)
        {
            SplashUpdateHandler listener = installStateListener;
            synchronized (manager)
            {
                M9.c_2 listenerRegistry = manager.b;
                synchronized (listenerRegistry)
                {
                    listenerRegistry.a.d("unregisterListener");
                    if (listener == null)
                    {
                        throw new NullPointerException("Unregistered Play Core listener should not be null.");
                    }
                    listenerRegistry.d.remove(listener);
                    listenerRegistry.a();
                }
            }
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        t_2 task = updateInfoTask;
        if (task != null)
        {
            F0_2 mainExecutor = Z8.k_2.a;
            task.a(mainExecutor, new SplashUpdateCallback(this));
            updateInfoTask.b(mainExecutor, new SplashUpdateCallback(this));
        }
    }

    /**
     * Start update process
     * if anything wrong means just redirect
     *
     * @param updateInfo app update info from store
     */
    public final void startUpdateFlow(a_2 updateInfo)
    {
        e.d_2 launcher = updateLauncher;
        // This is always 3, because both required-property bits are set, so the check below never
        // throws.
        byte setProperties = (byte) ((byte) 1 | 2);
        if (setProperties != 3)
        {
            StringBuilder builder = new StringBuilder();
            if ((setProperties & 1) == 0)
            {
                builder.append(" appUpdateType");
            }
            if ((setProperties & 2) == 0)
            {
                builder.append(" allowAssetPackDeletion");
            }
            throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
        }

        if (updateInfo != null && launcher != null)
        {
            PendingIntent mayBePendingIntent = updateInfo.f;
            PendingIntent pendingIntent = mayBePendingIntent != null
                    ? mayBePendingIntent : null;
            // The g flag makes each update info launch its intent at most once. A second call with
            // the same info falls through to the redirect.
            if (pendingIntent != null && !updateInfo.g)
            {
                updateInfo.g = true;
                PendingIntent receivedIntent = mayBePendingIntent == null ? null : mayBePendingIntent;
                IntentSender intentSender = receivedIntent.getIntentSender();
                k_2 senderRequest = new k_2(intentSender, null, 0, 0);
                launcher.a(senderRequest); //start update flow
                // Redirects stay blocked until this flag is cleared.
                appUpdateInProcess = true;
                return;
            }
        }
        // A missing info, a missing launcher or an already used intent all end here in a redirect.
        c_2.a.d("UPDATE UNABLE TO LAUNCH", new Object[0]);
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
        // A null class logs as an empty name and never redirects.
        Object[] args = new Object[]{
                activityClass == null ? "" : activityClass.getName(),
                animationCompleted,
                appUpdateInProcess
        };
        c_2.a.d("redirectToActivity %s,Animation Completed %s, AppUpdateInProcess %s", args);
        Class target = redirectClass;
        // If any condition fails, the call only logs and records the class.
        if (target != null && animationCompleted && !appUpdateInProcess)
        {
            AppUtils.openActivityClearTop(self, target);
        }
    }
}
