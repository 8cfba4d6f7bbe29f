package com.oney.WebRTCModule;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** Stand-in for react-native-webrtc's module (peer connections and media streams), npm-only: only its name; made by R8-merged React Native package code the app never reaches. */
public class WebRTCModule extends ReactContextBaseJavaModule {
    public WebRTCModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "WebRTCModule";
    }
}
