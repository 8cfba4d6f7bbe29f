package com.ocetnik.timer;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** Stand-in for react-native-background-timer's module (timers in the background), npm-only: only its name; made by R8-merged React Native package code the app never reaches. */
public class BackgroundTimerModule extends ReactContextBaseJavaModule {
    public BackgroundTimerModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNBackgroundTimer";
    }
}
