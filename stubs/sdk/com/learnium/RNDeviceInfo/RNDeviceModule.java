package com.learnium.RNDeviceInfo;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** Stand-in for react-native-device-info's module (device facts), npm-only: only its name; made by R8-merged React Native package code the app never reaches. */
public class RNDeviceModule extends ReactContextBaseJavaModule {
    public RNDeviceModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNDeviceInfo";
    }
}
