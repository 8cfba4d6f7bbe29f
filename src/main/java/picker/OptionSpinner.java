package picker;

import android.widget.PopupWindow;

/**
 * A spinner that shows its options in a popup (popup). Written from its caller
 * (app.gif.popup.ClickHandler's option-row kind): a tapped row selects its option, and the popup
 * closes. What selecting does is the spinner's own; nothing in the app makes one.
 */
public abstract class OptionSpinner {
    public PopupWindow popup;

    public static void select(OptionSpinner spinner, Object option) {
        spinner.select(option);
    }

    protected abstract void select(Object option);
}
