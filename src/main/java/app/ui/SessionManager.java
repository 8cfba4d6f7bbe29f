package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.O_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.k0_2;

import app.api.ApiClient;
import factory.KeyParamsFactory;
import checks.Checks;
import extras.ModelExtras;
import host.ActivityHost;
import keys.AesEaxKeyBuilder;
import prefs.SecurePrefs;
import prefs.SecurePrefsEditor;
import reflect.ClassUtils;
import results.ResultLauncher;
import types.ClassDescriptor;
import util.StringUtils;

import com.app.iblib.activity.DemoActivity;
import com.app.iblib.activity.LoginActivity;
import com.app.iblib.activity.MainActivity;
import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.view_model.DeviceRegistrationViewModel;
import com.google.android.gms.internal.measurement.I1_2;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class SessionManager {
    public static PermissionCallback permissionCallback;

    public static I1_2 preferences;
    public static ActivityHost activity;
    public static Navigator navigator;

    public static I1_2 preferenceStore;
    public static String[] permissions;
    public static ResultLauncher permissionLauncher;
    public static ResultLauncher settingsLauncher;
    public static O_2 permissionGranted;
    public static ActivityHost hostActivity;
    public static DeviceRegistrationViewModel viewModel;

    public static void start(final ActivityHost activityHost, final Navigator navigator) {
        SessionManager.activity = activityHost;
        SessionManager.navigator = navigator;

        final String access_token = getPreferences().l();
        if (AppUtils.isNotEmpty(access_token)) {
            final Date expDate =
                    new com.auth0.android.jwt.b_2(access_token).r.a;
            if (expDate == null || !expDate.before(new Date())) {
                //Token still valid
                navigator.navigate(MainActivity.class, true);
            } else {
                final String refreshToken = ((SecurePrefs) getPreferences()
                        .r).getString("refresh_token", "");

                if (refreshToken != null && !refreshToken.isEmpty()) {
                    final ActivityHost owner = SessionManager.activity;

                    Checks.checkNotNull(owner, "owner");

                    final k0_2 viewModelStore = owner.getViewModelStore();
                    final i0_2 defaultViewModelProviderFactory = owner.
                            getDefaultViewModelProviderFactory();
                    final ModelExtras defaultViewModelCreationExtras = owner.
                            getDefaultViewModelCreationExtras();

                    Checks.checkNotNull(viewModelStore, "store");
                    Checks.checkNotNull(defaultViewModelProviderFactory, "factory");

                    final AesEaxKeyBuilder provider = StringUtils.newProvider(defaultViewModelCreationExtras,
                            "defaultCreationExtras", viewModelStore, defaultViewModelProviderFactory,
                            defaultViewModelCreationExtras);

                    final ClassDescriptor modelClass = ClassUtils.classOf(DeviceRegistrationViewModel.class);

                    final String className = modelClass.qualifiedName();
                    if (className == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be "
                                + "ViewModels");
                    }
                    viewModel = (DeviceRegistrationViewModel) provider.get(modelClass,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

                    final Date expiryDateTime =
                            new com.auth0.android.jwt.b_2(refreshToken).r.a;
                    if (expiryDateTime != null && expiryDateTime.before(new Date())) {
                        //Refresh token expired
                        final String username = ((SecurePrefs) getPreferences()
                                .r).getString("username", "");

                        final String password = ((SecurePrefs) getPreferences()
                                .r).getString("password", "");

                        if (!username.isEmpty() && !password.isEmpty()) {
                            final com.google.gson.r_2 jsonObject = new com.google.gson.r_2();

                            jsonObject.v("user", username);
                            jsonObject.v("password", password);
                            viewModel.registerDevice(jsonObject)
                                    .e(SessionManager.activity, new SessionObserver(0));
                        } else {
                            navigator.navigate(LoginActivity.class, false);
                        }
                    } else {
                        final DeviceRegistrationViewModel model = viewModel;
                        // fails fast when the repository is missing
                        model.repository.getClass();
                        final O_2 liveData = new O_2();
                        final Context context = model.appContext;
                        ApiClient.reinitialize(context, true);
                        ApiClient.getUserApi()
                                .refreshSession()
                                .enqueue(new ResponseCallback(liveData,
                                        context, 3));

                        liveData.e(SessionManager.activity, new SessionObserver(1));
                    }
                }
            }
        } else {
            final I1_2 preferenceStore = getPreferences();
            if (((SecurePrefs) preferenceStore.r).getBoolean("first_run", true)) {
                navigator.navigate(DemoActivity.class, false);

                final SecurePrefsEditor editor = (SecurePrefsEditor) ((SecurePrefs) preferenceStore.r).edit();
                editor.putBoolean("first_run", false);
                editor.apply();
            } else {
                navigator.navigate(LoginActivity.class, false);
            }
        }
    }

    public static final String[] URL_PATTERNS = {
            "\\?vi?=([^&]*)",
            "watch\\?.*v=([^&]*)",
            "(?:embed|vi?)/([^/?]*)",
            "^([A-Za-z0-9\\-]*)"
    };
    public static String extractVideoId(final String youtubeUrl) {

        // Strip the scheme, host and an optional 'live/' segment
        final Pattern pattern = Pattern.compile("^(https?)?(://)?(www.)?(m.)?((youtube.com)|" +
                "(youtu.be))/(live/)?");

        final Matcher m = pattern.matcher(youtubeUrl);
        final String URL = m.find() ? youtubeUrl.replace(m.group(), "") : youtubeUrl;

        for (final String URL_PATTERN : URL_PATTERNS) {
            final Pattern compiledPattern = Pattern.compile(URL_PATTERN);
            final Matcher matcher = compiledPattern.matcher(URL);

            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        return null;
    }

    public static I1_2 getPreferences() {
        if (SessionManager.preferences == null) {
            SessionManager.preferences = createPreferences(activity);
        }
        return SessionManager.preferences;
    }

    public static I1_2 createPreferences(final Context context) {
        if (preferenceStore == null) {
            preferenceStore = new I1_2(context, 28);
        }

        return preferenceStore;
    }

    public static void registerLaunchers(final ActivityHost financeActivity) {
        SessionManager.hostActivity = financeActivity;

        SessionManager.permissionLauncher =
                financeActivity.registerForActivityResult(new androidx.fragment.app.H_2(3),
                        new KeyParamsFactory(1));


        SessionManager.settingsLauncher =
                SessionManager.hostActivity.registerForActivityResult(new androidx.fragment.app.H_2(4),
                        new KeyParamsFactory(2));
    }

    public static void requestPermissions(final ActivityHost activityHost,
                                          final String[] permissionList,
                                          final PermissionCallback callback) {
        SessionManager.permissions = permissionList;
        SessionManager.hostActivity = activityHost;
        SessionManager.permissionCallback = callback;

        SessionManager.permissionGranted = new O_2(false);

        SessionManager.permissionGranted
                .e(activityHost, new SessionObserver(2));

        boolean allPermissionsGranted = true;

        if (SessionManager.permissions != null) {
            for (final String permission : SessionManager.permissions) {
                allPermissionsGranted &=
                        activityHost.checkSelfPermission(permission)
                                == PackageManager.PERMISSION_GRANTED;
            }
        } else {
            allPermissionsGranted = false;
        }

        if (!allPermissionsGranted) {
            SessionManager.permissionLauncher
                    .launch(SessionManager.permissions);
        } else {
            SessionManager.permissionGranted.l(true);
        }
    }
}
