package app.gif.popup;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.app.iblib.activity.SchoolSalesSearchActivity;

/**
 * Keyboard search action of the school sales search input (kind 2): runs the search and hides
 * the keyboard, like the input's search icon.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final SchoolSalesSearchActivity activity;
    public final int kind;

    public EditorActionListener(SchoolSalesSearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            activity.performSearch(false);
            return true;
        }
        return false;
    }
}
