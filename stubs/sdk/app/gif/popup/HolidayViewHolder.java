package app.gif.popup;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.giphy.sdk.core.models.Media;

import kotlin.jvm.internal.Lambda;

/**
 * Stand-in for the Giphy UI SDK's media preview dialog (com.giphy.sdk:ui, which no registry
 * serves), under the name the app's GIF picker code uses: a dialog on one media item with its
 * actions (primaryAction takes a username, secondaryAction a media id, tertiaryAction the media).
 * Only what app.gif.popup.FragmentClickHandler calls is here, under the names R8 left on its
 * calls, handing on to DialogFragment and Fragment.
 */
public class HolidayViewHolder extends DialogFragment {
    public Media media;
    public Object primaryAction;
    public Object secondaryAction;
    public Lambda tertiaryAction;

    /** DialogFragment's dismiss(allowStateLoss, fromOnDismiss), here through its public calls. */
    public void a0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /** Fragment's context, null while the dialog is not attached. */
    public Context j() {
        return getContext();
    }
}
