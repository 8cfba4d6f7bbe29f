package com.app.iblib.view_model;

import androidx.lifecycle.ViewModel;

import settings.SettingsCache;

/**
 * Holds one SettingsCache that lives as long as the ViewModel, across configuration changes.
 */
public class SettingsViewModel extends ViewModel {

    public final SettingsCache cache = new SettingsCache(20);

}
