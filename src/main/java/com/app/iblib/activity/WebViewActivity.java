/*
 * Hosts a WebView for one URL, taken either from an ACTION_VIEW intent's data or from extras that
 * also set a toolbar title, a back warning and whether to authorize. onCreate configures the
 * WebView and exposes a WebBridge to page scripts under the name "GPBridge". It then either loads
 * the URL directly or, when authorized, starts a session call with a callback bound to this
 * activity. onActivityResult reloads the stored url, with auth headers when authorized, after
 * request 1110 returns RESULT_OK. Back and up both go through onBackPressed, which asks first when
 * a warning message is set.
 */
package com.app.iblib.activity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.dispatch.ActionDispatcher;

import app.listeners.MultiCallback;
import app.listeners.ToolbarStyle;


import app.ui.SslWebViewClient;
import app.ui.AppUtils;
import app.ui.SessionManager;
import app.ui.WebBridge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import com.app.iblib.view_model.FileDownloadViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public class WebViewActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Is true for ACTION_VIEW intents; otherwise it takes the "authorize_web_view" extra, which
     * defaults to true. It stays false only when there are no extras at all.
     */
    public boolean authorized;
    public String url;
    public String toolbarTitle;
    public String warningMessage;

    public WebView webView;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1110) {
            if (resultCode == RESULT_OK) {
                // webView is assigned only near the end of onCreate, so a result that arrives
                // before that point does nothing.
                if (this.webView != null) {
                    // Auth headers are sent only when authorized; otherwise an empty map makes
                    // loadUrl add no extra headers.
                    Map<String, String> headers = authorized ? AppUtils.authHeaders(this) : Collections.emptyMap();
                    this.webView.loadUrl(this.url, headers);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // A null or empty warning falls through to normal back handling. Otherwise a dialog shows
        // the message, and its action is an ActionDispatcher bound to this activity.
        if (this.warningMessage != null && !this.warningMessage.isEmpty()) {
            AppUtils.showInputDialog(this, this.warningMessage, null, new ActionDispatcher(14, this));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        View root = getLayoutInflater().inflate(2131558520, null, false);
        WebView pageView = (WebView) c_2.d(2131363568, root);
        if (pageView == null) {
            String resourceName = root.getResources().getResourceName(2131363568);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView((ConstraintLayout) root);

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(FileDownloadViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        FileDownloadViewModel viewModel = (FileDownloadViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));

        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            // A VIEW intent without a data URI throws a NullPointerException here.
            Objects.requireNonNull(uri);
            this.url = uri.toString();
            this.toolbarTitle = null;
            this.warningMessage = null;
            this.authorized = true;
        } else {
            Bundle arguments = getIntent().getExtras();
            // When neither a VIEW intent nor extras are present, url stays null and authorized
            // stays false.
            if (arguments != null) {
                this.url = arguments.getString("webView_url");
                ToolbarStyle backNavigation = (ToolbarStyle) arguments.getSerializable("back_navigation");
                this.toolbarTitle = arguments.getString("toolbar_title", null);
                this.warningMessage = arguments.getString("warning_message", null);
                this.authorized = arguments.getBoolean("authorize_web_view", true);
            }
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // A null or empty title leaves the action bar's default title in place.
            if (this.toolbarTitle != null && !this.toolbarTitle.isEmpty()) {
                actionBar.setTitle(this.toolbarTitle);
            }
        }
        this.webView = pageView;
        AppUtils.configureWebView(this.webView);
        // Scripts in the loaded page can reach the bridge, which holds this activity and the
        // download view model, through the name "GPBridge".
        this.webView.addJavascriptInterface(new WebBridge(this, viewModel), "GPBridge");
        this.webView.setWebViewClient(new SslWebViewClient(true, authorized));
        // When authorized, this method does not call loadUrl itself; instead SessionManager.start
        // receives a callback bound to this activity.
        if (this.authorized) {
            SessionManager.start(this, new MultiCallback(2, this));
        } else {
            this.webView.loadUrl(this.url);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routing up through onBackPressed means the warning dialog also applies to the up
            // arrow.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
