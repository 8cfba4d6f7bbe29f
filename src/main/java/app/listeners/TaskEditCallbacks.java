/*
 * Gathers the task edit screen's callbacks in one object, all acting on fields of the given
 * TaskEditDetailsActivity. A participant-selection result replaces the activity's items list, and
 * removing a contact drops it from that list. The type chips set the task's type, and a prepared
 * image request is drawn into the photo view.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.iblib.activity.TaskEditDetailsActivity;
import com.app.iblib.model.ModelContact;

import app.ui.ImageCallback;
import app.ui.ImageRequestBuilder;
import app.ui.list.ContactSelectListener;
import com.google.android.material.chip.ChipGroup;

import java.util.Objects;

public final class TaskEditCallbacks implements ActivityResultCallback<ActivityResult>, ContactSelectListener, ChipGroup.OnCheckedChangeListener, ImageCallback {
    public final TaskEditDetailsActivity activity;

    public TaskEditCallbacks(TaskEditDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContactSelected(ModelContact item) {
        // Removal relies on ModelContact equality. After a selection result, items is the same
        // list the adapter holds.
        activity.items.remove(item);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        int i = TaskEditDetailsActivity.DEFAULT_MODE;
        TaskEditDetailsActivity activity = this.activity;
        activity.getClass();
        // -1 is Activity.RESULT_OK; any other result leaves the list unchanged. A success with no
        // Intent throws from requireNonNull.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            Objects.requireNonNull(data);
            Bundle extras = data.getExtras();
            if (extras != null) {
                // The selected list is shared by reference with the adapter, so later removals
                // change what the adapter holds.
                activity.items = extras.getParcelableArrayList("selectedContacts");
                activity.listAdapter.items = activity.items;
                activity.listAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The type chips: the second is a project, the third a blog and the default an instruction
     * (the same names TaskEditObserver checks a loaded task's type against).
     */
    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        TaskEditDetailsActivity activity = this.activity;
        // activity.task must already be set before a chip changes.
        if (checkedId == activity.secondChip.getId()) {
            activity.task.setType("PROJECT");
        } else if (checkedId == activity.thirdChip.getId()) {
            activity.task.setType("BLOG");
        } else {
            activity.task.setType("INSTRUCTION");
        }
    }

    @Override
    public void onRequestReady(ImageRequestBuilder loader) {
        int i = TaskEditDetailsActivity.DEFAULT_MODE;
        TaskEditDetailsActivity activity = this.activity;
        activity.getClass();
        // TaskEditObserver passes this object to loadImage, so the creator's photo is shown here,
        // fitted centred in the photo view.
        loader.fitCenter()
                .into((ImageView) activity.binding.photoView);
    }
}
