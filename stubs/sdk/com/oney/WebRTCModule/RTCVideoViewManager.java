package com.oney.WebRTCModule;

import com.facebook.react.views.view.ReactViewManager;

/** Stand-in for react-native-webrtc's view manager (a video stream's view), npm-only: its views are plain React views; made by R8-merged React Native package code the app never reaches. */
public class RTCVideoViewManager extends ReactViewManager {
    @Override
    public String getName() {
        return "RTCVideoView";
    }
}
