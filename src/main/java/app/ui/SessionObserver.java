/*
 * LiveData observer whose kind picks one of three reactions, all routed through the static fields
 * of SessionManager. Kinds 0 and 1 react to a ModelUser by saving the session and opening the main
 * screen. Any other kind forwards a Boolean to the permission callback. The navigator, activity
 * and callback fields must be set before a value arrives, or the call throws.
 */
package app.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.app.iblib.MainApplication;
import com.app.iblib.activity.LoginActivity;
import com.app.iblib.activity.MainActivity;
import com.app.iblib.model.ModelUser;

public final class SessionObserver implements Observer {
    public final int kind;

    public SessionObserver(int i) {
        this.kind = i;
    }

    public final void onChanged(Object obj) {
        switch (this.kind) {
            // A non-null user is saved first and then MainActivity is opened with true, so the new
            // screen can already read the saved session.
            case 0:
                final ModelUser modelUser = (ModelUser) obj;
                if (modelUser != null) {
                    MainApplication.instance.saveSession(modelUser);
                    SessionManager.navigator.navigate(MainActivity.class, true);
                    return;
                }
                // Null means the login failed or expired. The stored session is cleared, a short
                // toast is shown on SessionManager's activity, and the login screen is opened with
                // false.
                MainApplication.instance.clearSession();
                Toast.makeText(SessionManager.activity, "Session Expired Please Login Again.", Toast.LENGTH_SHORT).show();
                SessionManager.navigator.navigate(LoginActivity.class, false);
                return;
            // Same as kind 0 for a user, but a null value is ignored.
            case 1:
                final ModelUser modelUser2 = (ModelUser) obj;
                if (modelUser2 != null) {
                    MainApplication.instance.saveSession(modelUser2);
                    SessionManager.navigator.navigate(MainActivity.class, true);
                    return;
                }
                return;
            default:
                // Unboxing a null Boolean throws NullPointerException, so this kind needs a
                // LiveData that never posts null.
                final Boolean bool = (Boolean) obj;
                SessionManager.permissionCallback.onResult(bool.booleanValue());
                return;
        }
    }
}
