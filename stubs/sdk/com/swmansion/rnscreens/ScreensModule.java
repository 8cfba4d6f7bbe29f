package com.swmansion.rnscreens;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** Stand-in for react-native-screens' module (screen transitions), npm-only: only its name; made by R8-merged React Native package code the app never reaches. */
public class ScreensModule extends ReactContextBaseJavaModule {
    public ScreensModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNSModule";
    }
}
