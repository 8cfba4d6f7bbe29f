package com.swmansion.gesturehandler.react;

/**
 * Stand-in for react-native-gesture-handler's RNGestureHandlerButtonViewManager (npm-only, which
 * no Maven registry serves): the view manager of its native button. The app's R8-merged package
 * provider (app.player.ProviderAdapter), which no app path reaches, only makes one, so it has no
 * members of its own here.
 */
public class RNGestureHandlerButtonViewManager {
}
