package org.linusu;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** Stand-in for react-native-get-random-values' module (secure random bytes), npm-only: only its name; made by R8-merged React Native package code the app never reaches. */
public class RNGetRandomValuesModule extends ReactContextBaseJavaModule {
    public RNGetRandomValuesModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNGetRandomValues";
    }
}
