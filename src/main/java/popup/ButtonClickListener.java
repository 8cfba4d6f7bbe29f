package popup;

import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.listeners.SchoolSaleActionListener;
import app.ui.AppUtils;

import com.app.iblib.activity.SchoolSaleDetailsActivity;

/**
 * Buttons of the sale details screen. Kind 7 (follow-up button) opens a date picker limited to
 * today and later, starting at the current follow-up date; kind 8 (status button) opens a menu of
 * the client statuses. The listener receives the picked date or status.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final SchoolSaleDetailsActivity activity;
    public final int kind;
    public final SchoolSaleActionListener listener;

    public ButtonClickListener(SchoolSaleDetailsActivity activity, int kind, SchoolSaleActionListener listener) {
        this.activity = activity;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            AppUtils.showDatePicker(activity.getSupportFragmentManager(), listener, 2,
                    activity.schoolSale.getNextFollowupDate());
        } else {
            PopupMenu popupMenu = new PopupMenu(activity, view);
            for (Object status : activity.clientStatuses) {
                popupMenu.getMenu().add(Menu.NONE, Menu.NONE, Menu.NONE, (String) status);
            }
            popupMenu.setOnMenuItemClickListener(item -> {
                listener.onMenuItemClick(item);
                return true;
            });
            popupMenu.show();
        }
    }
}
