/*
 * Observes LiveData for the time period details screen, with kind deciding the meaning of each
 * value. Kind 0 carries a ModelTimePeriod that replaces the screen's period and redraws it through
 * showDetails. Any other kind carries a ResponseModel, and the screen finishes only when that
 * response is non-null and reports success.
 */
package app.listeners;

import com.app.iblib.activity.TimePeriodDetailsActivity;
import com.app.iblib.model.ModelTimePeriod;
import com.app.iblib.model.ResponseModel;

public final class TimePeriodObserver implements androidx.lifecycle.Observer {

    // region Fields
    public final int kind;

    public final TimePeriodDetailsActivity activity;
    // endregion

    // region Constructor
    public TimePeriodObserver(TimePeriodDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // endregion

    // region Overridden Methods
    @Override
    public final void onChanged(Object value) {
        TimePeriodDetailsActivity timePeriodDetailsActivity = activity;

        switch (kind) {
            case 0:
                ModelTimePeriod timePeriod = (ModelTimePeriod) value;

                if (timePeriodDetailsActivity.timePeriod != null) {
                    timePeriodDetailsActivity.timePeriod = timePeriod;
                    timePeriodDetailsActivity.showDetails();
                }
                break;


            default:
                ResponseModel response = (ResponseModel) value;

                // A null or failed response leaves the screen open without any message.
                if (response != null && response.getSuccess()) {
                    timePeriodDetailsActivity.finish();
                }
        }
    }

    // endregion
}
