package com.app.iblib.view_model;

import store.EventSource;

import androidx.lifecycle.ViewModel;

/**
 * Holds one EventSource that lives as long as the ViewModel, across configuration changes.
 */
public class CacheViewModel extends ViewModel {

    public final EventSource cache = new EventSource(20);

}
