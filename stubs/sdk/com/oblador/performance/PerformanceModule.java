package com.oblador.performance;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** Stand-in for react-native-performance's module (start-up timings), npm-only: only its name; made by R8-merged React Native package code the app never reaches. */
public class PerformanceModule extends ReactContextBaseJavaModule {
    public PerformanceModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNPerformanceManager";
    }
}
