/*
 * Observes LiveData for the past live classes screen, with kind deciding what each value means.
 * Kind 0 treats the value as PagingData and submits it to the screen's adapter under the
 * activity's lifecycle. Any other kind treats it as a ModelMeetingConfig and joins that meeting,
 * or shows a short error toast when it is null.
 */
package app.listeners;

import android.widget.Toast;

import app.ui.AppUtils;
import com.app.iblib.activity.PastLiveClassesActivity;
import com.app.iblib.model.ModelMeetingConfig;

public final class PastClassesObserver implements androidx.lifecycle.Observer {

    // region Fields
    public final int kind;

    public final PastLiveClassesActivity activity;
    // endregion

    // region Constructor
    public PastClassesObserver(PastLiveClassesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // endregion

    // region Overridden Methods
    @Override
    public final void onChanged(Object value) {
        switch(kind) {
            case 0:
                PastLiveClassesActivity activity = this.activity;
                // Tying submitData to the activity lifecycle stops collection of this PagingData
                // when that lifecycle is destroyed.
                activity.adapter.submitData(activity.getLifecycle(), (androidx.paging.PagingData) value);
                break;


            default:
                PastLiveClassesActivity context = this.activity.activity;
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
