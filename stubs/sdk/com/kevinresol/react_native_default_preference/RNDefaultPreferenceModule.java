package com.kevinresol.react_native_default_preference;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** Stand-in for react-native-default-preference's module (shared preferences), npm-only: only its name; made by R8-merged React Native package code the app never reaches. */
public class RNDefaultPreferenceModule extends ReactContextBaseJavaModule {
    public RNDefaultPreferenceModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNDefaultPreference";
    }
}
