package app.gif.popup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Date field click of the weekdays form (kinds 3 and 4); same picker as DetailsClickListener.
 */
public final class DayClickListener extends DetailsClickListener {
    public DayClickListener(AppCompatActivity activity, int kind, Object listener) {
        super(activity, kind, listener);
    }
}
