package status;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by the holiday details screen (edit icon, date, title and type texts) and the
 * list load state footer (message, progress and retry button). Fields of the other layout stay
 * null. classId is the layout's merge id and is not used. Callers cast the fields to the view
 * class they expect.
 */
public final class ItemStatusBinding implements ViewBinding {
    public View root;
    public View editIcon;
    public View dateText;
    public View titleText;
    public View typeText;
    public View messageText;
    public View progressBar;
    public View retryButton;

    /** Holiday details screen. */
    public ItemStatusBinding(ConstraintLayout root, ImageView editIcon, TextView dateText,
            TextView titleText, TextView typeText, int classId) {
        this.root = root;
        this.editIcon = editIcon;
        this.dateText = dateText;
        this.titleText = titleText;
        this.typeText = typeText;
    }

    /** Load state footer. */
    public ItemStatusBinding(LinearLayout root, TextView messageText, ProgressBar progressBar,
            Button retryButton, int classId) {
        this.root = root;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
