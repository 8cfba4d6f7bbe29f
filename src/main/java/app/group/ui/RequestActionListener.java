package app.group.ui;

import app.api.ApiClient;
import app.compat.TaskHandler;
import app.ui.AppUtils;
import app.ui.list.ContactClickListener;

import callback.RequestListCallback;
import refresh.RefreshListener;
import util.StringUtils;

import android.content.Context;
import android.view.View;

import com.app.iblib.model.ModelContact;
import com.app.iblib.view_model.RequestViewModel;
import com.google.android.gms.internal.measurement.I1_2;

/**
 * Handles item clicks and pull-to-refresh for the received requests list in RefreshListFragment.
 */
public final class RequestActionListener implements ContactClickListener, RefreshListener {
    public final RefreshListFragment fragment;

    public RequestActionListener(RefreshListFragment refreshListFragment) {
        this.fragment = refreshListFragment;
    }

    @Override // refresh.RefreshListener
    public void onRefresh() {
        RequestViewModel requestViewModel = fragment.viewModel;
        Context context = fragment.context;
        requestViewModel.getClass();

        // Unlike the sent list in ContactActionListener, this passes false and fetches received
        // requests.
        RequestListCallback callback = new RequestListCallback(
                requestViewModel, false, context, 6
        );
        ApiClient.getUserApi().getReceivedRequests().enqueue(callback);
    }

    @Override // app.ui.list.ContactClickListener
    public void onContactClick(final View view, final ModelContact modelContact) {
        String title;
        final RefreshListFragment contactListActivity = fragment;
        Context context = contactListActivity.context;
        // A null contact, or a click on any view other than the two ids below, does nothing.
        if (modelContact != null) {
            // Accept asks for confirmation before acting.
            if (view.getId() == 2131362465) {
                String name = AppUtils.fetchUser(modelContact.getContactName(), false).getName();
                title = StringUtils.concat("Are You Sure? You Want To Accept "
                        , name, "'s Request?");
                AppUtils.showInputDialog(context, title, null, new I1_2(
                        21, contactListActivity, modelContact, false
                ));
            } else if (view.getId() == 2131362466) {
                // Reject uses the same confirmation dialog, worded for rejecting the named
                // contact.
                String name = AppUtils.fetchUser(modelContact.getContactName(), false).getName();
                title = StringUtils.concat("Are You Sure? You Want To Reject "
                        , name, "'s Request?");
                AppUtils.showInputDialog(context, title, null, new TaskHandler(
                        contactListActivity, 26, modelContact
                ));
            }
        }
    }
}
