/*
 * Observes LiveData for the timetable details screen. Kind 0 takes a ModelTimetable and, when the
 * activity already holds a timetable, swaps it in and redraws the views. Any other kind takes a
 * ResponseModel and closes the activity when it reports success.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.app.iblib.activity.TimetableDetailsActivity;
import com.app.iblib.model.ModelTimetable;
import com.app.iblib.model.ResponseModel;

public final class TimetableDetailsObserver implements Observer {

    public final int kind;
    public final TimetableDetailsActivity activity;

    public TimetableDetailsObserver(TimetableDetailsActivity timetableDetailsActivity, int i) {
        this.kind = i;
        this.activity = timetableDetailsActivity;
    }

    @Override
    public final void onChanged(Object object) {
        TimetableDetailsActivity detailsActivity = this.activity;
        switch (this.kind) {
            case 0:
                ModelTimetable modelTimetable = (ModelTimetable) object;
                // Updates apply only once a timetable is set; while activity.timetable is null,
                // each update is ignored.
                if (detailsActivity.timetable != null) {
                    detailsActivity.timetable = modelTimetable;
                    detailsActivity.populateViews();
                    return;
                }
                return;
            default:
                ResponseModel responseModel = (ResponseModel) object;
                int i = TimetableDetailsActivity.ZERO_VALUE;
                detailsActivity.getClass();
                // A failed response keeps the screen open; a null response throws
                // NullPointerException here.
                if (responseModel.getSuccess()) {
                    detailsActivity.finish();
                    return;
                }
                return;
        }
    }
}
