/*
 * Hosts a WebView set up to run script, with its URL taken from the fragment arguments. onCreate
 * reads "video_url", onCreateView inflates the layout and wraps the root and WebView in an
 * ActionHandler, and onViewCreated sets a WebViewClient, enables JavaScript and DOM storage, then
 * posts a task that is given the WebView. onDestroyView destroys the WebView.
 */
package com.app.iblib.fragment;

import app.runner.TaskRunnable;

import app.ui.SslWebViewClient;
import app.ui.AppUtils;

import app.actions.ActionHandler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.app.iblib.R;
import com.bumptech.glide.c_2;

import java.time.ZoneId;

public class YoutubePlayerFragment extends Fragment {
    /**
     * Null when no arguments, or no "video_url" key, were given.
     */
    public String videoUrl;
    public ActionHandler binding;

    @Override
    public final void onDestroyView() {
        // The WebView is destroyed while binding still refers to it, so nothing may use
        // binding.data after this.
        super.onDestroyView();
        ((WebView) binding.data).destroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        WebView webView = (WebView) binding.data;
        ZoneId zoneId = AppUtils.indiaZone;

        // Setup YouTube WebView
        webView.setWebViewClient(new SslWebViewClient(false, false));

        WebSettings settings = webView.getSettings();
        // Script and DOM storage are turned on before the posted task runs, so any page it loads
        // gets both.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // Posting defers the task until after the current main-thread work, once the view is
        // attached.
        webView.post(new TaskRunnable(this, 10, webView));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, videoUrl stays null.
        if (getArguments() != null) {
            videoUrl = getArguments().getString("video_url");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container's context, so the fragment must be placed into a container;
        // the root must be a ConstraintLayout for the cast below.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_youtube_player, container, false);
        int id = R.id.youtube_webview;
        WebView youtubeWebview = (WebView) c_2.d(R.id.youtube_webview, view);

        if (youtubeWebview == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        ConstraintLayout cl = (ConstraintLayout) view;
        this.binding = new ActionHandler(cl, youtubeWebview);
        return cl;
    }
}
