/*
 * Observes LiveData for the lecture schedules screen, with kind deciding what each value means.
 * Kind 0 treats the value as PagingData and hands it to the schedule adapter, bound to the
 * activity's lifecycle. Any other kind treats it as a ModelMeetingConfig and either joins that
 * meeting or, when the value is null, shows a short error toast.
 */
package app.listeners;

import android.widget.Toast;

import app.ui.AppUtils;
import com.app.iblib.activity.CourseLectureSchedulesActivity;
import com.app.iblib.model.ModelMeetingConfig;

public final class LectureSchedulesObserver implements androidx.lifecycle.Observer {

    // region Fields
    public final int kind;

    public final CourseLectureSchedulesActivity activity;
    // endregion

    // region Constructor
    public LectureSchedulesObserver(CourseLectureSchedulesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // endregion

    // region Overridden Methods
    @Override
    public final void onChanged(Object value) {
        switch(kind) {
            case 0:
                CourseLectureSchedulesActivity activity = this.activity;
                // Passing the activity lifecycle lets the adapter stop collecting this PagingData
                // when that lifecycle is destroyed.
                activity.scheduleAdapter.submitData(activity.getLifecycle(), (androidx.paging.PagingData) value);
                break;


            default:
                CourseLectureSchedulesActivity context = this.activity.activity;
                ModelMeetingConfig meetingConfig = (ModelMeetingConfig) value;

                if (meetingConfig != null) {
                    AppUtils.joinMeeting(context, meetingConfig);
                } else {
                    Toast.makeText(context, "Unable To Get Meeting Config From Server",
                            Toast.LENGTH_SHORT)
                            .show();
                }
        }
    }
    // endregion
}
