package com.swmansion.rnscreens;

import android.view.animation.Animation;

/**
 * Stand-in for react-native-screens' ScreensAnimation (private to its ScreenStackFragment; the
 * library is npm-only): the animation that runs beside a screen's own transition so that the
 * screen can report the transition's progress to React Native. The app's R8-merged screen layout
 * (app.alvevel.ScreenLayout) only makes one for a fragment and sets its duration.
 */
public class ScreensAnimation extends Animation {
    public final ScreenFragment fragment;

    public ScreensAnimation(ScreenFragment fragment) {
        this.fragment = fragment;
    }
}
