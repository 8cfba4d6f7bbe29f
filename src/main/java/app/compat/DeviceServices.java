package app.compat;

import android.content.Context;
import E8.StorageHandle;
import Q4.AnalyticsTracker;

/**
 * Gives access to the platform context and shared device services.
 */
public interface DeviceServices {
    Context getContext();
    
    AnalyticsTracker getAnalytics();
    
    PreferenceStore getPreferences();
    
    NetworkClient getNetwork();
    
    StorageHandle getStorage(); 
}
