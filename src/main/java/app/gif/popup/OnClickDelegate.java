package app.gif.popup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Date field click of the holiday form (kind 5); same picker as DetailsClickListener.
 */
public final class OnClickDelegate extends DetailsClickListener {
    public OnClickDelegate(AppCompatActivity activity, int kind, Object listener) {
        super(activity, kind, listener);
    }
}
