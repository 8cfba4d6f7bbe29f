package com.reactnativecommunity.slider;

import com.facebook.react.views.view.ReactViewManager;

/** Stand-in for @react-native-community/slider's view manager (the slider), npm-only: its views are plain React views; made by R8-merged React Native package code the app never reaches. */
public class ReactSliderManager extends ReactViewManager {
    @Override
    public String getName() {
        return "RNCSlider";
    }
}
