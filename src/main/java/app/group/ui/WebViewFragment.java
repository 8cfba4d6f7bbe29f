/*
 * Hosts a single WebView that loads the page at url with extra request headers. url is set on the
 * instance before it is shown, or restored from the saved-state bundle in onCreateView.
 * onViewCreated then configures the WebView, exposes a WebBridge to page scripts under the name
 * GPBridge, installs an SslWebViewClient and starts the load.
 */
package app.group.ui;

import app.binding.WebViewFragmentBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.c_2;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.AppUtils;
import app.ui.WebBridge;
import app.ui.SslWebViewClient;

import java.util.HashMap;

public class WebViewFragment extends Fragment {

    public WebViewFragmentBinding binding;
    public String url;

    public WebViewFragment() {

    }

    public WebViewFragment(int i) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving url lets onCreateView recover the page after the fragment is recreated.
        outState.putString("url", url);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppCompatActivity hostActivity = (AppCompatActivity) requireActivity();
        WebView webView = (WebView) binding.view;
        AppUtils.configureWebView(webView);
        // Pages loaded in this WebView can call the bridge's JavaScript-exposed methods through
        // the global GPBridge object.
        webView.addJavascriptInterface(new WebBridge(hostActivity), "GPBridge");
        webView.setWebViewClient(new SslWebViewClient(true, true));
        HashMap<String, String> headers = AppUtils.authHeaders(hostActivity);
        webView.loadUrl(this.url, headers);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A url already on the instance wins over the saved one; the bundle is only consulted
        // while the field is still null.
        if (url == null && savedInstanceState != null) {
            url = savedInstanceState.getString("url");
        }
        View view = inflater.inflate(2131558587, container, false);
        WebView webView = (WebView) c_2.d(2131363568, view);
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(2131363568);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FrameLayout layout = (FrameLayout) view;
        binding = new WebViewFragmentBinding(layout, webView);
        return layout;
    }


}
