package com.reactnativecommunity.asyncstorage;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.module.annotations.ReactModule;

/** Stand-in for @react-native-async-storage/async-storage's module (key-value storage), npm-only: only its name; made by R8-merged React Native package code the app never reaches. */
@ReactModule(name = "RNCAsyncStorage")
public class AsyncStorageModule extends ReactContextBaseJavaModule {
    public AsyncStorageModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNCAsyncStorage";
    }
}
