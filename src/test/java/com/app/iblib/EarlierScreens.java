package com.app.iblib;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric's hook (named in META-INF/services) as it sets up each test: the timers of the
 * screens earlier tests left running stop (see ProgramRun.stopEarlierTimers).
 */
public final class EarlierScreens implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ProgramRun.stopEarlierTimers();
    }
}
