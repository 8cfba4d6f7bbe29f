package com.swmansion.rnscreens;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for com.swmansion.rnscreens.ScreenContainer of react-native-screens, which no Maven
 * registry serves: the view group that holds a navigator's screens. The app names it only as a
 * type (app.alvevel.DrawState), so it has no members of its own here.
 */
public abstract class ScreenContainer extends ViewGroup {
    public ScreenContainer(Context context) {
        super(context);
    }
}
