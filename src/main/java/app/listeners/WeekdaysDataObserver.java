/*
 * Applies LiveData results to the attendance weekdays screen, chosen by mode. Mode 0 fills the
 * form from a loaded weekday setup, and any other mode closes the screen once the server reports
 * success.
 */
package app.listeners;

import android.widget.AutoCompleteTextView;

import androidx.lifecycle.Observer;

import com.app.iblib.activity.AttendanceWeekdaysActivity;
import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelWeekday;
import com.app.iblib.model.ResponseModel;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public final class WeekdaysDataObserver implements Observer {

    public final int mode;
    public final AttendanceWeekdaysActivity activity;

    public WeekdaysDataObserver(AttendanceWeekdaysActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        switch (mode) {
            case 0 -> {
                ModelWeekday weekday = (ModelWeekday) t;

                if (weekday != null) {
                    // Kept on the activity; the lines below read it through both the parameter and
                    // this field, which now hold the same object.
                    activity.weekday = weekday;

                    ((TextInputEditText) activity.binding.startDateInput).setText(weekday.getStartDate());
                    ((TextInputEditText) activity.binding.endDateInput).setText(activity.weekday.getEndDate());

                    // Show the label of each weekend day's stored type in its dropdown.
                    for (ModelDataResponse model : activity.weekday.getWeekend()) {
                        // Each weekend entry's data must name an existing dropdown, or
                        // requireNonNull throws.
                        AutoCompleteTextView textView = activity.findDropdown(model.getData());
                        Objects.requireNonNull(textView);

                        // holidayTypes and dayTypeLabels are parallel lists, so a stored type
                        // found at index 2 shows entry 2 of dayTypeLabels; every stored type must
                        // therefore be in holidayTypes. Passing false stops the view from
                        // filtering its suggestions on this text.
                        int index = activity.holidayTypes.indexOf(model.getResponse());
                        textView.setText((String) activity.dayTypeLabels.get(index), false);
                    }
                } else {
                    int i = AttendanceWeekdaysActivity.UNSET;
                }
            }
            default -> {
                int i = AttendanceWeekdaysActivity.UNSET;

                ResponseModel responseModel = (ResponseModel) t;

                if (responseModel != null) {
                    if (responseModel.getSuccess()) {
                        activity.finish();
                    }
                }
            }
        }
    }
}
