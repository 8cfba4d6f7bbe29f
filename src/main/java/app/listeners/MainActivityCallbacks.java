/*
 * Groups three callbacks for the main screen in one object: bottom navigation taps, a ready image
 * request and a permission result. Each callback reads what it needs from the held activity. A
 * ready request is cropped to a circle and loaded into the profile image of the drawer header, and
 * a denied permission is only logged.
 */
package app.listeners;

import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;

import com.app.iblib.activity.MainActivity;

import app.ui.BooleanCallback;
import app.ui.ImageCallback;
import app.ui.ImageRequestBuilder;

public final class MainActivityCallbacks implements ImageCallback, com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener, BooleanCallback {

    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int defaultValue = MainActivity.DEFAULT_VALUE;
        MainActivity activity = this.activity;
        activity.getClass();
        // Navigate only when a different tab is picked
        if (item.getItemId() != activity.bottomNavigation.getSelectedItemId()) {
            androidx.navigation.ui.NavigationUI.onNavDestinationSelected(item, activity.navController);
        }
        return true;
    }

    @Override
    public void onRequestReady(ImageRequestBuilder builder) {
        int defaultValue = MainActivity.DEFAULT_VALUE;
        MainActivity activity = this.activity;
        activity.getClass();
        // headerBinding must be set up before an image request completes, or this call fails.
        builder.circleCrop().into((ImageView) activity.headerBinding.profileImage);
    }

    @Override
    public void onResult(boolean granted) {
        MainActivity activity = this.activity;
        if (!granted) {
            Log.d(activity.logTag, "Failed to get Notification Permission");
        } else {
            // A granted result does no more than read a constant and check that the activity is
            // not null.
            int defaultValue = MainActivity.DEFAULT_VALUE;
            activity.getClass();
        }
    }
}
