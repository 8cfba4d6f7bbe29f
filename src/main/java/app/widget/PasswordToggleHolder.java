package app.widget;

import android.widget.EditText;

/**
 * A password field's show/hide end icon (R8 merged its click into app.ui.list.ClickHandler, kind
 * 28): the field whose masking it toggles and the icon state it refreshes afterwards. The app
 * itself builds none.
 */
public class PasswordToggleHolder {
    public EditText textView;

    /** Refreshes the icon after the masking changed; the base icon has no state to refresh. */
    public void update() {
    }
}
