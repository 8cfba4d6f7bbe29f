/*
 * Applies LiveData results to an AbsenceDetailsActivity, with mode choosing how the value is read:
 * mode 0 treats it as the loaded absence and redraws the screen, and any other mode treats it as a
 * server response and closes the activity when it reports success.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.app.iblib.activity.AbsenceDetailsActivity;
import com.app.iblib.model.ModelAbsence;
import com.app.iblib.model.ResponseModel;

public final class AbsenceObserver implements Observer<Object> {
    public final int mode;
    public final AbsenceDetailsActivity activity;

    public AbsenceObserver(AbsenceDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object result) {
        AbsenceDetailsActivity activity = this.activity;
        // A null result is ignored in either mode, so the current views stay as they are.
        if (mode == 0) {
            ModelAbsence modelData = (ModelAbsence) result;
            if (modelData != null) {
                activity.absence = modelData;
                activity.populateViews();
            }
        } else {
            ResponseModel responseModel = (ResponseModel) result;
            if (responseModel != null && responseModel.getSuccess()) {
                activity.finish();
            }
        }
    }
}
