/*
 * Routes app start-up by the stored session and runs runtime permission requests, all through
 * static fields that persist between calls. start() reads the access token from lazily created
 * UserPreferences. By that token's expiry and the refresh token's, it opens the main, login or
 * demo screen, or starts a device registration or token refresh whose LiveData is observed by a
 * SessionObserver. registerLaunchers() creates the launchers that requestPermissions() later uses,
 * so it has to run first. extractVideoId() is a standalone helper that pulls a video id out of a
 * URL.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.api.ApiClient;
import factory.KeyParamsFactory;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import android.content.SharedPreferences;
import app.prefs.UserPreferences;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.reflect.KClass;
import com.auth0.android.jwt.JWT;

import com.app.iblib.activity.DemoActivity;
import com.app.iblib.activity.LoginActivity;
import com.app.iblib.activity.MainActivity;
import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.view_model.DeviceRegistrationViewModel;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class SessionManager {
    public static BooleanCallback permissionCallback;

    public static UserPreferences preferences;
    public static AppCompatActivity activity;
    public static Navigator navigator;

    /**
     * Backs createPreferences; once built, getPreferences keeps the same instance in preferences.
     */
    public static UserPreferences preferenceStore;
    public static String[] permissions;
    public static ActivityResultLauncher permissionLauncher;
    public static ActivityResultLauncher settingsLauncher;
    /**
     * Recreated by every requestPermissions call, starting at false.
     */
    public static MutableLiveData permissionGranted;
    public static AppCompatActivity hostActivity;
    public static DeviceRegistrationViewModel viewModel;

    public static void start(final AppCompatActivity activityHost, final Navigator navigator) {
        SessionManager.activity = activityHost;
        SessionManager.navigator = navigator;

        // When no preferences exist yet, getPreferences depends on activity having been set just
        // above.
        final String access_token = getPreferences().getToken();
        if (AppUtils.isNotEmpty(access_token)) {
            // getExpiresAt reads the exp claim. A token without one gives null and counts as
            // valid, as does one expiring exactly now.
            final Date expDate =
                    new JWT(access_token).getExpiresAt();
            if (expDate == null || !expDate.before(new Date())) {
                //Token still valid
                navigator.navigate(MainActivity.class, true);
            } else {
                // An expired access token continues only with a non-empty stored refresh token;
                // otherwise the user goes to login.
                final String refreshToken = getPreferences()
                        .sharedPreferences.getString("refresh_token", "");

                if (refreshToken != null && !refreshToken.isEmpty()) {
                    final AppCompatActivity owner = SessionManager.activity;

                    Intrinsics.checkNotNullParameter(owner, "owner");

                    // The provider is built from the activity's store, default factory and extras,
                    // and the key uses the same default format ViewModelProvider applies for a
                    // class, so this code and the activity share one DeviceRegistrationViewModel.
                    final ViewModelStore viewModelStore = owner.getViewModelStore();
                    final ViewModelProvider.Factory defaultViewModelProviderFactory = owner.
                            getDefaultViewModelProviderFactory();
                    final CreationExtras defaultViewModelCreationExtras = owner.
                            getDefaultViewModelCreationExtras();

                    Intrinsics.checkNotNullParameter(viewModelStore, "store");
                    Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");

                    final ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
                            defaultViewModelCreationExtras);

                    final KClass modelClass = Reflection.getOrCreateKotlinClass(DeviceRegistrationViewModel.class);

                    final String className = modelClass.getQualifiedName();
                    // getQualifiedName is null for local and anonymous classes, which cannot be
                    // keyed.
                    if (className == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be "
                                + "ViewModels");
                    }
                    viewModel = (DeviceRegistrationViewModel) provider.get(
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), JvmClassMappingKt.getJavaClass(modelClass));

                    final Date expiryDateTime =
                            new JWT(refreshToken).getExpiresAt();
                    // A refresh token with no exp claim counts as unexpired and takes the refresh
                    // branch.
                    if (expiryDateTime != null && expiryDateTime.before(new Date())) {
                        //Refresh token expired
                        final String username = getPreferences()
                                .sharedPreferences.getString("username", "");

                        final String password = getPreferences()
                                .sharedPreferences.getString("password", "");

                        // The stored credentials are sent to registerDevice only when both are
                        // non-empty.
                        if (!username.isEmpty() && !password.isEmpty()) {
                            final JsonObject jsonObject = new JsonObject();

                            jsonObject.addProperty("user", username);
                            jsonObject.addProperty("password", password);
                            viewModel.registerDevice(jsonObject)
                                    .observe(SessionManager.activity, new SessionObserver(0));
                        } else {
                            navigator.navigate(LoginActivity.class, false);
                        }
                    } else {
                        final DeviceRegistrationViewModel model = viewModel;
                        // fails fast when the repository is missing
                        model.helper.getClass();
                        // The refresh call's ResponseCallback is given this LiveData, and the same
                        // instance is observed below with the activity as owner.
                        final MutableLiveData liveData = new MutableLiveData();
                        final Context context = model.appContext;
                        ApiClient.reinitialize(context, true);
                        ApiClient.getUserApi()
                                .refreshToken()
                                .enqueue(new ResponseCallback(liveData,
                                        context, 3));

                        liveData.observe(SessionManager.activity, new SessionObserver(1));
                    }
                } else {
                    navigator.navigate(LoginActivity.class, false);
                }
            }
        } else {
            final UserPreferences preferenceStore = getPreferences();
            // first_run defaults to true, so the demo shows once. The flag is written false after
            // navigating, and apply() saves it asynchronously.
            if (preferenceStore.sharedPreferences.getBoolean("first_run", true)) {
                navigator.navigate(DemoActivity.class, false);

                final SharedPreferences.Editor editor = preferenceStore.sharedPreferences.edit();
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
            "^([A-Za-z0-9_\\-]*)"
    };
    public static String extractVideoId(final String youtubeUrl) {

        // Strip the scheme, host and an optional 'live/' segment
        final Pattern pattern = Pattern.compile("^(https?)?(://)?(www.)?(m.)?((youtube.com)|" +
                "(youtu.be))/(live/)?");

        final Matcher m = pattern.matcher(youtubeUrl);
        // replace removes every occurrence of the matched prefix text, not only the leading one.
        final String URL = m.find() ? youtubeUrl.replace(m.group(), "") : youtubeUrl;

        // Patterns are tried in array order, and the first that finds a match wins. For example,
        // watch?v=XYZ&t=5 yields XYZ from the first pattern, embed/ID?x yields ID from the third,
        // and the bare abc123 left from a youtu.be link yields abc123 from the last. The last
        // pattern matches any string, so it gives an empty id when no id characters lead.
        for (final String URL_PATTERN : URL_PATTERNS) {
            final Pattern compiledPattern = Pattern.compile(URL_PATTERN);
            final Matcher matcher = compiledPattern.matcher(URL);

            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        return null;
    }

    public static UserPreferences getPreferences() {
        // Lazy creation uses the static activity, so start() must have set it first.
        if (SessionManager.preferences == null) {
            SessionManager.preferences = createPreferences(activity);
        }
        return SessionManager.preferences;
    }

    public static UserPreferences createPreferences(final Context context) {
        // Only the first context passed is used; later calls return the stored instance whatever
        // their argument.
        if (preferenceStore == null) {
            preferenceStore = new UserPreferences(context);
        }

        return preferenceStore;
    }

    public static void registerLaunchers(final AppCompatActivity financeActivity) {
        SessionManager.hostActivity = financeActivity;

        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // belongs in the activity's creation path.
        SessionManager.permissionLauncher =
                financeActivity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                        new KeyParamsFactory(1));


        SessionManager.settingsLauncher =
                SessionManager.hostActivity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        new KeyParamsFactory(2));
    }

    public static void requestPermissions(final AppCompatActivity activityHost,
                                          final String[] permissionList,
                                          final BooleanCallback callback) {
        SessionManager.permissions = permissionList;
        SessionManager.hostActivity = activityHost;
        SessionManager.permissionCallback = callback;

        // A fresh LiveData per request, observed by SessionObserver(2) on the given activity
        // before any value is set.
        SessionManager.permissionGranted = new MutableLiveData(false);

        SessionManager.permissionGranted
                .observe(activityHost, new SessionObserver(2));

        boolean allPermissionsGranted = true;

        // The checks are ANDed over every permission, so one denied entry makes the result false
        // and launches the request for the full list.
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
            // setValue notifies the observer at once if activityHost is at least STARTED,
            // otherwise once it becomes so.
            SessionManager.permissionGranted.setValue(true);
        }
    }
}
