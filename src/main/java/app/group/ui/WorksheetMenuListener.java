/*
 * Adds a View action to the host's menu. When it is picked, it opens the worksheet's test page in
 * a web view, using the owner's worksheet id or, without a model, its worksheetId.
 */
package app.group.ui;

import app.listeners.ToolbarStyle;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import app.ui.AppUtils;

public final class WorksheetMenuListener implements MenuProvider {
    public final WorksheetDetailFragment owner;

    public WorksheetMenuListener(WorksheetDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        // Other items return false so that other menu handlers get them.
        if (item.getItemId() != owner.requestCode) return false;
        Intent intent = AppUtils.createWebViewIntent(owner.context, "https://www.portal.example/user/qbank/test/" + (owner.worksheet != null ? owner.worksheet.getId() : owner.worksheetId), ToolbarStyle.TOOLBAR_BACK_WITH_TITLE, "View Details", null, Boolean.TRUE);
        owner.context.startActivity(intent);
        return true;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        MenuItem menuItem;
        menuItem = menu.add(0, owner.requestCode, 0, "View");
        menuItem.setIcon(2131231155);
        // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, which keeps the item on the app bar.
        menuItem.setShowAsAction(2);
    }
}
