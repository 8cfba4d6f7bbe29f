package app.binding;

import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the web page fragment (WebViewFragment, a performance report tab): the page's WebView.
 */
public final class WebViewFragmentBinding implements ViewBinding {

   public final FrameLayout root;

   public final WebView view;

   public WebViewFragmentBinding(FrameLayout root, WebView view) {
      this.root = root;
      this.view = view;
   }

   @Override
   public FrameLayout getRoot() {
      return root;
   }
}
