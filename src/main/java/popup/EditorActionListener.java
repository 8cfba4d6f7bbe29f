package popup;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.SessionManager;

import com.app.iblib.activity.SchoolSaleDetailsActivity;

/**
 * Keyboard action of the sale comment input (kind 1): sends the comment the same way as the
 * input's send icon, by asking for the location permissions; the comment goes out with the
 * location once it is known (SchoolSaleActionListener).
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final SchoolSaleDetailsActivity activity;
    public final int kind;

    public EditorActionListener(SchoolSaleDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
            SessionManager.requestPermissions(activity.activity, activity.locationPermissions, activity.saleDetailsHelper);
            return true;
        }
        return false;
    }
}
