/*
 * Exposes the Android context and the analytics, preference, network and storage services through
 * one interface.
 */
package app.compat;

import android.content.Context;

public interface DeviceServices {
    Context getContext();
    
    AnalyticsTracker getAnalytics();
    
    PreferenceStore getPreferences();
    
    NetworkClient getNetwork();
    
    StorageHandle getStorage(); 
}
