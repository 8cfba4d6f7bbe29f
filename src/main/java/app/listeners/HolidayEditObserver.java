/*
 * Fills the holiday edit form from LiveData, or closes the form after a save, depending on kind.
 * For kind 0 the ModelHoliday is stored on the activity and its date, title, duration and
 * visibility are copied into the inputs. Each dropdown shows the label at the same index as the
 * holiday's raw value in a parallel values list. Any other kind treats the value as a
 * ResponseModel and finishes the activity on success. A null value changes nothing.
 */
package app.listeners;

import android.widget.AutoCompleteTextView;

import androidx.lifecycle.Observer;

import com.app.iblib.activity.HolidayDetailsEditActivity;
import com.app.iblib.model.ModelHoliday;
import com.app.iblib.model.ResponseModel;
import com.google.android.material.textfield.TextInputEditText;

public final class HolidayEditObserver implements Observer
{
    public final int kind;
    public final HolidayDetailsEditActivity activity;

    public HolidayEditObserver(HolidayDetailsEditActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value)
    {
        HolidayDetailsEditActivity activity = this.activity;
        switch (kind)
        {
            case 0:
                ModelHoliday holiday = (ModelHoliday) value;
                if (holiday != null)
                {
                    activity.holiday = holiday;
                    ((TextInputEditText)activity.binding.mainView).setText((CharSequence)holiday.getDate());
                    ((TextInputEditText)activity.binding.titleInput).setText((CharSequence)activity.holiday.getTitle());
                    AutoCompleteTextView dropdown = activity.durationDropdown;
                    String selected = activity.holiday.getDuration();
                    // The values and labels lists run in parallel: the raw duration is looked up
                    // in durationValues and the label at that position is shown, so a value found
                    // at index 2 shows durationLabels.get(2). The duration must be one of the
                    // listed values, because the index is used directly.
                    int index = activity.durationValues.indexOf(selected);
                    // Passing false sets the text without running the dropdown's filtering, so no
                    // suggestion list pops up while the form is filled.
                    dropdown.setText((String)activity.durationLabels.get(index), false);
                    dropdown = activity.visibilityDropdown;
                    // The visibility dropdown uses the same lookup, keyed on the holiday's type
                    // instead of its duration.
                    selected = activity.holiday.getType();
                    index = activity.visibilityValues.indexOf(selected);
                    dropdown.setText((CharSequence)activity.visibilityLabels.get(index), false);
                }
                else
                {
                    int code = HolidayDetailsEditActivity.NONE;
                }
                break;
            default:
                ResponseModel model = (ResponseModel) value;
                int code = HolidayDetailsEditActivity.NONE;
                if (model != null && model.getSuccess())
                {
                    activity.finish();
                }
        }
    }
}
