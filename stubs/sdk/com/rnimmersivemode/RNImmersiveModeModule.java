package com.rnimmersivemode;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** Stand-in for react-native-immersive-mode's module (hides the system bars), npm-only: only its name; made by R8-merged React Native package code the app never reaches. */
public class RNImmersiveModeModule extends ReactContextBaseJavaModule {
    public RNImmersiveModeModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNImmersiveMode";
    }
}
