package com.reactnativecommunity.netinfo;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** Stand-in for @react-native-community/netinfo's module (network state), npm-only: only its name; made by R8-merged React Native package code the app never reaches. */
public class NetInfoModule extends ReactContextBaseJavaModule {
    public NetInfoModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNCNetInfo";
    }
}
