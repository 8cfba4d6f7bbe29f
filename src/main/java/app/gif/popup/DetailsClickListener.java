package app.gif.popup;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AppUtils;
import app.ui.DateSelectionListener;

/**
 * Click on a date field of an edit form: opens the date picker at the date already in the field
 * (yyyy-MM-dd, or today when empty) and hands the picked date to the listener, which writes it
 * back. Kinds 1/2 are the absence end/start fields, 3/4 the weekday start/end fields and 5 the
 * holiday date; all kinds open the same unrestricted picker. The listener is kept as an Object
 * because the holiday form passes its CallbackAdapter; it must be a DateSelectionListener.
 */
public class DetailsClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int kind;
    public final Object listener;

    public DetailsClickListener(AppCompatActivity activity, int kind, Object listener) {
        this.activity = activity;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        String current = ((TextView) view).getText().toString();
        AppUtils.showDatePicker(activity.getSupportFragmentManager(), (DateSelectionListener) listener, 0, current);
    }
}
