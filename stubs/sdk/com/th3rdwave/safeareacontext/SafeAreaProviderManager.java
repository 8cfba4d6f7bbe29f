package com.th3rdwave.safeareacontext;

import com.facebook.react.views.view.ReactViewManager;

/** Stand-in for react-native-safe-area-context's view manager of the inset provider, npm-only: its views are plain React views; made by R8-merged React Native package code the app never reaches. */
public class SafeAreaProviderManager extends ReactViewManager {
    @Override
    public String getName() {
        return "RNCSafeAreaProvider";
    }
}
