package app.gif.popup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Date of birth field click of the profile form (kind 9); same picker as DetailsClickListener.
 */
public final class DelegatingClickListener extends DetailsClickListener {
    public DelegatingClickListener(AppCompatActivity activity, int kind, Object listener) {
        super(activity, kind, listener);
    }
}
