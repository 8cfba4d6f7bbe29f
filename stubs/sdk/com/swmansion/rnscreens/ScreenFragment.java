package com.swmansion.rnscreens;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for com.swmansion.rnscreens.ScreenFragment of react-native-screens, which no Maven
 * registry serves: the fragment that shows one screen. The app's R8-merged screen layout
 * (app.alvevel.ScreenLayout), which no app path reaches, reads only what Fragment itself has
 * (isRemoving), so it has no members of its own here.
 */
public class ScreenFragment extends Fragment {
}
