/*
 * Opens a deep link inside a WebView for a signed-in user. onCreate wraps the inflated layout in a
 * binding around the WebView, takes FileSharingViewModel from the activity's store, and reads the
 * link URI and its idTest query value from the launching intent. When the stored session user has
 * a non-empty access token, it configures the WebView, adds the GPBridge JavaScript interface, and
 * registers session helpers and an image-crop launcher, each handled by a new OmrCallback. Without
 * such a user it shows a toast and opens SplashScreenActivity instead. onDestroy deletes any file
 * recorded in localFile.
 */
package com.app.iblib.activity;

import com.canhub.cropper.CropImageContract;

import app.dispatch.ActionDispatcher;

import app.listeners.OmrCallback;

import app.ui.AppUtils;
import app.ui.MediaFiles;
import app.ui.SessionManager;
import app.ui.SslWebViewClient;
import app.ui.WebBridge;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.JvmClassMappingKt;


import kotlin.reflect.KClass;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.app.iblib.R;
import com.app.iblib.model.ModelLocalFile;
import com.app.iblib.model.ModelUser;
import com.app.iblib.view_model.FileSharingViewModel;
import com.bumptech.glide.c_2;

public class OmrActivity extends AppCompatActivity {

    // =========================================================================
    // Static Constants
    public static final int NO_FLAG = 0;

    // =========================================================================
    // Instance Fields
    public FileSharingViewModel viewModel;

    /**
     * Crop-image launcher. It is assigned only on the signed-in path of onCreate, so it stays null
     * when the user is sent to the splash screen.
     */
    public ActivityResultLauncher<Object> resultLauncher;

    /**
     * File removed in onDestroy. The field is reset to null only when MediaFiles.deleteLocalFile
     * returns true, so a failed delete keeps the reference.
     */
    public ModelLocalFile localFile;

    public ActionDispatcher binding;

    /**
     * Same view as binding.target. It is set only when a signed-in user is found and stays null
     * otherwise.
     */
    public WebView webView;

    /**
     * Self reference passed wherever a context or lifecycle owner is needed.
     */
    public final OmrActivity activity = this;

    /**
     * idTest query value of the deep link. It is null when the intent has no data URI or the
     * parameter is absent.
     */
    public String testId;

    /**
     * Taken from the session user, and only when that user has an access token.
     */
    public String userName;

    /**
     * Whole deep-link URI as a string, or null when the launching intent carried no data.
     */
    public String deeplinkUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View view = getLayoutInflater().inflate(R.layout.activity_omr, null, false);

        final int id = R.id.serviceWebView;
        WebView serviceWebView = (WebView) c_2.d(id, view);
        // Failing here names the missing resource, instead of failing later on a null WebView.
        if (serviceWebView == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        final ConstraintLayout rootView = (ConstraintLayout) view;
        binding = new ActionDispatcher(rootView, serviceWebView);
        setContentView(rootView);

        // Obtain the view model from this activity's store under the default key
        final ViewModelStore store = activity.getViewModelStore();
        final ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        final CreationExtras defaultCreationExtras = activity.getDefaultViewModelCreationExtras();
        final ViewModelProvider provider = new ViewModelProvider(store, factory, defaultCreationExtras);
        final KClass<FileSharingViewModel> type = Reflection.getOrCreateKotlinClass(FileSharingViewModel.class);
        final String qualifiedName = type.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key string is the one ViewModelProvider.get(Class) builds. This lookup therefore
        // returns the instance already held in the store, for example after a rotation, instead of
        // creating a second one.
        viewModel = (FileSharingViewModel) provider.get( "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(type));

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Omr Deeplink");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }

        final Intent intent = getIntent();
        final Uri data = intent.getData();
        if (data != null) {
            deeplinkUrl = data.toString();
            testId = data.getQueryParameter("idTest");
        }
        final ModelUser user = SessionManager.createPreferences(this).getUser();
        // Both a stored user and a non-empty access token are required. A user object with an
        // empty token takes the redirect branch.
        if (user != null && AppUtils.isNotEmpty(user.getAccessToken())) {
            userName = user.getUserName();
            webView = (WebView) binding.target;
            AppUtils.configureWebView(webView);
            // Pages loaded into this WebView can call WebBridge under the JavaScript name
            // GPBridge. An interface added with addJavascriptInterface is only visible to pages
            // loaded after the call.
            webView.addJavascriptInterface(new WebBridge(this, new OmrCallback(this)), "GPBridge");
            webView.setWebViewClient(new SslWebViewClient(true, true));
            SessionManager.start(activity, new OmrCallback(this));
            SessionManager.registerLaunchers(activity);
            // registerForActivityResult must run before the activity reaches the STARTED state,
            // which is why the launchers are registered here in onCreate.
            resultLauncher = registerForActivityResult(new CropImageContract(), new OmrCallback(this));
        } else {
            Toast.makeText(activity, "Please login, then try again.", Toast.LENGTH_SHORT).show();
            // Nothing else is set up on this path, so webView, userName and resultLauncher remain
            // null.
            AppUtils.openActivityClearTop(activity, SplashScreenActivity.class);
        }
    }

    @Override
    public final void onDestroy() {
        if (localFile != null) {
            if (MediaFiles.deleteLocalFile(activity, localFile)) localFile = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuHost) {
        // The toolbar Up arrow is routed through the back dispatcher, so it acts like the system
        // back action, including any registered back callbacks.
        if (menuHost.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menuHost);
        }
    }
}
