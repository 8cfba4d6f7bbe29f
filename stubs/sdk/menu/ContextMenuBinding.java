package menu;

import android.widget.TextView;

/**
 * Stand-in for the view binding of the Giphy UI SDK's actions popup (com.giphy.sdk:ui, which no
 * registry serves), under the name the app uses: its four rows, in the order of their ids
 * (search more, remove, open GIPHY, copy link). app.gif.popup.ContextMenuPopup makes it from the
 * rows it found and shows the rows its actions ask for.
 */
public final class ContextMenuBinding {
    public final TextView searchMore;
    public final TextView remove;
    public final TextView openGiphy;
    public final TextView copyLink;

    public ContextMenuBinding(TextView searchMore, TextView remove, TextView openGiphy,
            TextView copyLink) {
        this.searchMore = searchMore;
        this.remove = remove;
        this.openGiphy = openGiphy;
        this.copyLink = copyLink;
    }
}
