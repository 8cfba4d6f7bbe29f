package com.zmxv.RNSound;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** Stand-in for react-native-sound's module (plays sound files), npm-only: only its name; made by R8-merged React Native package code the app never reaches. */
public class RNSoundModule extends ReactContextBaseJavaModule {
    public RNSoundModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNSound";
    }
}
