package com.swmansion.rnscreens;

import com.facebook.react.views.view.ReactViewManager;

/** Stand-in for react-native-screens' view manager of a view in a header, npm-only: its views are plain React views; made by R8-merged React Native package code the app never reaches. */
public class ScreenStackHeaderSubviewManager extends ReactViewManager {
    @Override
    public String getName() {
        return "RNSScreenStackHeaderSubview";
    }
}
