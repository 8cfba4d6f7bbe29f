package popup;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.app.iblib.activity.SearchActivity;

/**
 * Keyboard search action of the contact search input (kind 3): runs the search and hides the
 * keyboard, like the input's search icon.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final SearchActivity activity;
    public final int kind;

    public EditorActionHandler(SearchActivity activity, int kind) {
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
