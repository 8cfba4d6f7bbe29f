/*
 * Applies a switch's new checked state to the screen that created it. It can bulk-set attendance
 * presence, ask the server to hide or show a message group and observe the reply, show and enable
 * or hide and clear an optional input on the test-assignment screen, or show or hide a loading
 * layout on the task-edit screen. Every branch works directly on the target activity's public
 * fields.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;

import com.app.iblib.activity.AttendanceMarkActivity;
import com.app.iblib.activity.MessageEditDetailsActivity;
import com.app.iblib.activity.StudyTestPaperAssignActivity;
import com.app.iblib.activity.TaskEditDetailsActivity;
import com.app.iblib.model.ModelMarkAttendance;
import com.app.iblib.repository.ApiResponseCallback;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

/**
 * One checked-change listener shared by several screens. target must match the mode: 0 attendance,
 * 1 message group, 2 test assignment, 3 task edit; another mode does nothing. Otherwise the cast
 * throws.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    /**
     * Typed as KeyEvent.Callback, which activities implement, and cast to the concrete activity
     * inside each branch.
     */
    public final KeyEvent.Callback target;

    public CheckChangeListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        switch (mode) {
            case 0 -> {
                AttendanceMarkActivity activity = (AttendanceMarkActivity) target;

                // Mark everyone present or absent at once.
                for (ModelMarkAttendance model : (List<ModelMarkAttendance>) activity.items) {
                    // Presence is kept as the string "1" or "0", not as a boolean.
                    model.setIsPresent(isChecked ? "1" : "0");
                }

                // The adapter is pointed back at the same list and fully redrawn, since every row
                // changed.
                activity.adapter.items = activity.items;
                activity.adapter.notifyDataSetChanged();
            }
            case 1 -> {
                MessageEditDetailsActivity activity = (MessageEditDetailsActivity) target;

                String id = activity.groupInfo.getId();
                // A fresh LiveData for each toggle is handed to ApiResponseCallback together with
                // 5; hideGroup gets 1 when checked and 0 when not.
                MutableLiveData liveData = new MutableLiveData();
                ApiClient.getUserApi()
                        .hideGroup(id, isChecked ? 1 : 0)
                        .enqueue(new ApiResponseCallback(liveData, activity, 5));
                // Observing after enqueue still catches the reply, because LiveData hands an
                // already-set value to a newly active observer; with the activity as owner, the
                // observer is removed when the activity is destroyed.
                liveData.observe(activity, new MessageGroupObserver(activity, 1));
            }
            case 2 -> {
                StudyTestPaperAssignActivity activity = (StudyTestPaperAssignActivity) target;

                ((TextInputLayout) activity.binding.optionalInputLayout).setVisibility(isChecked ? View.VISIBLE : View.GONE);
                ((TextInputLayout) activity.binding.optionalInputLayout).setEnabled(isChecked);

                if (!isChecked) {
                    ((TextInputEditText) activity.binding.optionalInput).setText(null);
                }
            }
            case 3 -> {
                TaskEditDetailsActivity activity = (TaskEditDetailsActivity) target;

                activity.loadingLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        }
    }
}
