/*
 * Reacts to LiveData updates for the curriculum selection screen in one of two ways chosen by
 * mode. Mode 0 pushes a new list into the screen's adapter. Any other mode treats the value as
 * year-group data for the chosen curriculum and opens the year-group screen with it.
 */
package app.listeners;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.app.iblib.activity.CurriculumSelectionActivity;
import com.app.iblib.activity.YeargroupSelectionActivity;
import com.app.iblib.model.ModelStringArray;

import java.util.List;

import app.ui.AppUtils;

public final class CurriculumObserver implements Observer {
    public final CurriculumSelectionActivity activity;
    public final int mode;

    public CurriculumObserver(CurriculumSelectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        CurriculumSelectionActivity curriculumSelectionActivity = this.activity;
        switch (mode) {
            case 0:
                curriculumSelectionActivity.adapter.submitList((List) data);
                break;
            default:
                // The value must be a ModelStringArray; it travels as a Parcelable together with
                // the activity's curriculumId, which is read at the moment the update arrives.
                ModelStringArray modelStringArray = (ModelStringArray) data;
                Bundle bundle = new Bundle();
                bundle.putString("curriculum", curriculumSelectionActivity.curriculumId);
                bundle.putParcelable("model_year_group", modelStringArray);
                AppUtils.openActivityWithBundle(curriculumSelectionActivity, YeargroupSelectionActivity.class, bundle);
                break;
        }
    }
}
