package com.corbt.keepawake;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** Stand-in for react-native-keep-awake's module (keeps the screen on), npm-only: only its name; made by R8-merged React Native package code the app never reaches. */
public class KCKeepAwake extends ReactContextBaseJavaModule {
    public KCKeepAwake(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "KCKeepAwake";
    }
}
