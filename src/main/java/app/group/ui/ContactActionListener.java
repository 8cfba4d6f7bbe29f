/*
 * Serves the sent-requests screen as both its swipe-to-refresh listener and its row click
 * listener. A refresh asks the user API for sent requests and hands the reply to the fragment's
 * RequestViewModel through a ListResultCallback. A click on a row's revoke button asks for
 * confirmation and passes the contact to a TaskHandler bound to the fragment.
 */
package app.group.ui;

import app.api.ApiClient;
import app.compat.TaskHandler;
import app.ui.AppUtils;
import app.ui.list.ContactClickListener;

import com.app.iblib.view_model.ListResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.content.Context;
import android.view.View;

import com.app.iblib.model.ModelContact;
import com.app.iblib.view_model.RequestViewModel;

public final class ContactActionListener implements ContactClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final ContactRequestsFragment fragment;

    public ContactActionListener(ContactRequestsFragment contactRequestsFragment) {
        this.fragment = contactRequestsFragment;
    }

    @Override // refresh.RefreshListener
    public void onRefresh() {
        RequestViewModel requestViewModel = fragment.viewModel;
        Context context = fragment.context;
        // Throws NullPointerException here, before any request is sent, if the fragment has no
        // view model yet.
        requestViewModel.getClass();
        ApiClient.getUserApi().getSentRequests().enqueue(new ListResultCallback(requestViewModel, true, context, 6));
    }

    @Override // app.ui.list.ContactClickListener
    public void onContactClick(final View view, final ModelContact contact) {
        final ContactRequestsFragment contactActivity = fragment;
        Context context = contactActivity.context;
        // Clicks with a null contact, or from any other view id, are ignored.
        if (contact != null && view.getId() == 2131362466) {
            String name = AppUtils.fetchUser(contact.getContactName(), false).getDisplayName();
            AppUtils.showInputDialog(
                    context,
                    String.join("", "Are You Sure? You Want To Revoke Request Sent to "
                            , name, "?"), null, new TaskHandler(contactActivity, 25, contact)
            );
        }
    }
}
