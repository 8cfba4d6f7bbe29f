/*
 * Holds one dashboard module tile and sends taps on its root to a ClickDispatcher (code 9).
 * openModule reads the stored session user through SessionManager. It then starts
 * ActivitiesPyqSubjectActivity with the module key plus the user's curr and currYear values in a
 * bundle.
 */
package app.ui.list;

import app.listeners.ClickDispatcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.iblib.activity.ActivitiesPyqSubjectActivity;
import com.app.iblib.model.ModelUser;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.SessionManager;
import app.footer.ItemFooterBinding;

public final class ModuleHolder extends ViewHolder {

    public final DashboardAdapter adapter;
    public final ItemFooterBinding binding;

    public ModuleHolder(DashboardAdapter dashboardAdapter, ItemFooterBinding itemFooterBinding) {
        super((ConstraintLayout) itemFooterBinding.root);
        this.adapter = dashboardAdapter;
        this.binding = itemFooterBinding;
        ((ConstraintLayout) itemFooterBinding.root).setOnClickListener(new ClickDispatcher(9, this));
    }

    public final void openModule(String str) {
        DashboardAdapter dashboardAdapter = this.adapter;
        // Reads the user again on each call, so the values passed on reflect the session when the
        // tile is tapped, not when it was bound. A missing user throws here.
        ModelUser user = SessionManager.createPreferences(dashboardAdapter.context).getUser();
        String curr = user.getCurr();
        String currYear = user.getCurrYear();
        int i = ActivitiesPyqSubjectActivity.DEFAULT_VALUE;
        Bundle bundle = new Bundle();
        bundle.putString("module", str);
        bundle.putString("curr", curr);
        bundle.putString("currYear", currYear);
        Context context = dashboardAdapter.context;
        // Starts the activity from the adapter's context, the same context that opened the session
        // preferences.
        context.startActivity(new Intent(context, ActivitiesPyqSubjectActivity.class).putExtras(bundle));
    }
}
