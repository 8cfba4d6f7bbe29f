/*
 * Reacts to LiveData updates for the holiday details screen, and kind decides what the value is.
 * Kind 0 receives a ModelHoliday, stores it on the activity and redraws the screen. Any other kind
 * receives a ResponseModel and closes the screen once the request succeeded. Null values change
 * nothing in either path.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.app.iblib.activity.HolidayDetailsActivity;
import com.app.iblib.model.ModelHoliday;
import com.app.iblib.model.ResponseModel;

public final class HolidayDetailsObserver implements Observer
{
    public final int kind;
    public final HolidayDetailsActivity activity;

    public HolidayDetailsObserver(HolidayDetailsActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value)
    {
        HolidayDetailsActivity activity = this.activity;
        switch (kind)
        {
            case 0:
                ModelHoliday holiday = (ModelHoliday) value;
                if (holiday != null)
                {
                    activity.holiday = holiday;
                    activity.showHoliday();
                }
                else
                {
                    int code = HolidayDetailsActivity.NONE;
                }
                break;
            // Every kind other than 0 is treated as an action result, so the value must be a
            // ResponseModel or this cast throws ClassCastException.
            default:
                ResponseModel model = (ResponseModel) value;
                int code = HolidayDetailsActivity.NONE;
                // A null or unsuccessful response leaves the screen open.
                if (model != null && model.getSuccess())
                {
                    activity.finish();
                }
        }
    }
}
