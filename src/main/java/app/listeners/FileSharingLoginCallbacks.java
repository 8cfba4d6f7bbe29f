/*
 * Serves the file sharing screen as both a login-check result and a pull-to-refresh handler. When
 * the user is logged in, navigate stores the user's name as the screen's query; otherwise it shows
 * a toast and opens the given screen with clear-top. onRefresh reloads through the screen's
 * fileLoader.
 */
package app.listeners;

import android.widget.Toast;

import com.app.iblib.activity.MessageFileSharingActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import app.ui.AppUtils;
import app.ui.Navigator;
import app.ui.SessionManager;

public final class FileSharingLoginCallbacks implements Navigator, OnRefreshListener {
    public final MessageFileSharingActivity activity;

    public FileSharingLoginCallbacks(MessageFileSharingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void navigate(Class<?> to, boolean isLoggedIn) {
        MessageFileSharingActivity activity = this.activity;
        // owner is the screen's own activity field, used as the Context for the preferences, the
        // toast and the navigation.
        MessageFileSharingActivity owner = activity.activity;
        if (isLoggedIn) {
            activity.query = SessionManager.createPreferences(owner).getUser().getUserName();
        } else {
            Toast.makeText(owner, "Please login, then try again.", Toast.LENGTH_SHORT).show();
            AppUtils.openActivityClearTop(owner, to);
        }
    }

    @Override
    public void onRefresh() {
        activity.fileLoader.refresh();
    }
}
