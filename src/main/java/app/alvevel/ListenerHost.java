package app.alvevel;

import android.view.View;

/**
 * A view's click listener wrapped together with a refresh that runs after every click (R8 merged
 * the click into app.ui.list.ClickHandler's default kind). The app itself builds none.
 */
public class ListenerHost {
    public View.OnClickListener listener;
    public Refresher refresher;

    /** Runs after each click, whether or not a listener is set. */
    public interface Refresher {
        void refresh();
    }
}
