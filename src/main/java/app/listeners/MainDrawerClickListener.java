/*
 * Handles clicks on controls of the main screen's drawer, and index chooses the action. Index 0
 * builds menu entries, each pairing a label string with an icon resource, and shows them in a
 * dialog fragment. Index 1 ends the session, clears the activity's view models and opens login as
 * a new top activity. Any other index closes the drawer.
 */
package app.listeners;

import android.view.View;

import com.app.iblib.MainApplication;
import com.app.iblib.activity.LoginActivity;
import com.app.iblib.activity.MainActivity;

import java.util.ArrayList;

import app.group.ui.TextCountPair;
import app.group.ui.MainMenuFragment;
import app.ui.AppUtils;

public final class MainDrawerClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor; onClick reads it on every click to choose one of the three
     * actions.
     */
    public final int index;
    public final MainActivity activity;

    public MainDrawerClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (index) {
            case 0:
                {
                    int defaultValue = MainActivity.DEFAULT_VALUE;
                    activity.getClass();
                    // Entries appear in the order they are added. The school entry is added second
                    // only when present, so for a user without a school the later entries move up
                    // one place: seven entries instead of eight.
                    ArrayList list = new ArrayList<>();
                    list.add(new TextCountPair(activity.getString(2132017547), Integer.valueOf(2131231189)));
                    // School entry only for users attached to a school
                    if (activity.currentUser.getIdSchool() != null && !activity.currentUser.getIdSchool().isEmpty()) {
                        list.add(new TextCountPair(activity.getString(2132017690), Integer.valueOf(2131231217)));
                    }
                    list.add(new TextCountPair(activity.getString(2132017692), Integer.valueOf(2131231242)));
                    list.add(new TextCountPair(activity.getString(2132017549), Integer.valueOf(2131231204)));
                    list.add(new TextCountPair(activity.getString(2132017848), Integer.valueOf(2131231231)));
                    list.add(new TextCountPair(activity.getString(2132017859), Integer.valueOf(2131231234)));
                    // This entry and the next share one icon resource and differ only in their
                    // label.
                    list.add(new TextCountPair(activity.getString(2132017736), Integer.valueOf(2131231206)));
                    list.add(new TextCountPair(activity.getString(2132017853), Integer.valueOf(2131231206)));
                    new MainMenuFragment(list).show(activity.getSupportFragmentManager(), "Dialog");
                    return;
                }
            case 1:
                {
                    int defaultValue = MainActivity.DEFAULT_VALUE;
                    activity.getClass();
                    // The session is cleared first, and the activity's view model store after it,
                    // so cached view models are dropped along with the user's data before the
                    // login screen opens on top.
                    MainApplication.instance.clearSession();
                    activity.getViewModelStore().clear();
                    AppUtils.openActivityClearTop(activity, LoginActivity.class);
                    return;
                }
            default:
                activity.drawerLayout.closeDrawer(8388611);
                return;
        }
    }
}
