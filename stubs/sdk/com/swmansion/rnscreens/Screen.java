package com.swmansion.rnscreens;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for com.swmansion.rnscreens.Screen of react-native-screens, which no Maven registry
 * serves: the view of one screen. The app reads only its view id (app.alvevel.NodeSizeUpdate), so
 * it has no members of its own here.
 */
public abstract class Screen extends ViewGroup {
    public Screen(Context context) {
        super(context);
    }
}
