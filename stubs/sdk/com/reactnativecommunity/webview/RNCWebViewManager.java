package com.reactnativecommunity.webview;

import com.facebook.react.views.view.ReactViewManager;

/** Stand-in for react-native-webview's view manager (the web view), npm-only: its views are plain React views; made by R8-merged React Native package code the app never reaches. */
public class RNCWebViewManager extends ReactViewManager {
    @Override
    public String getName() {
        return "RNCWebView";
    }
}
