package com.reactnativepagerview;

import com.facebook.react.views.view.ReactViewManager;

/** Stand-in for react-native-pager-view's view manager (the swiping pager), npm-only: its views are plain React views; made by R8-merged React Native package code the app never reaches. */
public class PagerViewViewManager extends ReactViewManager {
    @Override
    public String getName() {
        return "RNCViewPager";
    }
}
