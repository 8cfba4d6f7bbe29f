package com.th3rdwave.safeareacontext;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.module.annotations.ReactModule;

/** Stand-in for react-native-safe-area-context's module (the window's safe-area insets), npm-only: only its name; made by R8-merged React Native package code the app never reaches. */
@ReactModule(name = "RNCSafeAreaContext")
public class SafeAreaContextModule extends ReactContextBaseJavaModule {
    public SafeAreaContextModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNCSafeAreaContext";
    }
}
