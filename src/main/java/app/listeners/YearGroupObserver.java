/*
 * Reacts to the year group screen's LiveData. Mode 0 receives a selected index: a negative index
 * hides the payload button, and otherwise the button's visibility is set from the index. Other
 * modes receive a user, save it as the session and open MainActivity with the activities above it
 * cleared.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.app.iblib.MainApplication;
import com.app.iblib.activity.MainActivity;
import com.app.iblib.activity.YeargroupSelectionActivity;
import com.app.iblib.model.ModelStringSelected;
import com.app.iblib.model.ModelUser;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.ui.AppUtils;

public final class YearGroupObserver implements Observer<Object> {
    public final int mode;
    public final YeargroupSelectionActivity activity;

    public YearGroupObserver(YeargroupSelectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object stringSelectedList) {
        YeargroupSelectionActivity observer = this.activity;
        if (mode == 0) {
            Integer selectedIndex = (Integer) stringSelectedList;
            // A negative index only hides this screen's payload button.
            if (selectedIndex < 0) {
                ((ExtendedFloatingActionButton) observer.binding.payload).setVisibility(View.GONE);
            } else if (observer.adapter.getCurrentList().size() >= selectedIndex) {
                ModelStringSelected stringSelected = (ModelStringSelected) observer.adapter.getCurrentList().get(selectedIndex);
                // Index 0 gives GONE and any higher index gives VISIBLE on the activity held in
                // callback.data; this observer's own button is then shown.
                YeargroupSelectionActivity activity = (YeargroupSelectionActivity) observer.callback.data;
                int visibility = selectedIndex > 0 ? View.VISIBLE : View.GONE;
                ((ExtendedFloatingActionButton) activity.binding.payload).setVisibility(visibility);
                ((ExtendedFloatingActionButton) observer.binding.payload).setVisibility(View.VISIBLE);
            }
        } else {
            ModelUser modelUser = (ModelUser) stringSelectedList;
            if (modelUser != null) {
                // The session is stored before MainActivity opens.
                MainApplication.instance.saveSession(modelUser);
                AppUtils.openActivityClearTop(observer, MainActivity.class);
            }
        }
    }
}
