package com.swmansion.gesturehandler.react;

/**
 * Stand-in for react-native-gesture-handler's RNGestureHandlerRootViewManager (npm-only, which no
 * Maven registry serves): the view manager of the gesture root view. The app's R8-merged package
 * provider (app.player.ProviderAdapter, kind 11), which no app path reaches, only makes one, so it
 * has no members of its own here.
 */
public class RNGestureHandlerRootViewManager {
}
