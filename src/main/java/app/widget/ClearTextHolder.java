package app.widget;

import android.widget.EditText;

/**
 * A text field's clear-text end icon (R8 merged its click into app.ui.list.ClickHandler, kind 26):
 * the field it clears and the icon state it refreshes afterwards. The app itself builds none.
 */
public class ClearTextHolder {
    public EditText input;

    /** Refreshes the icon after the text changed; the base icon has no state to refresh. */
    public void update() {
    }
}
