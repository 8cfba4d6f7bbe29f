/*
 * Serves the received-requests screen as its refresh listener and its row click listener. A
 * refresh fetches new contacts from the user API into the fragment's RequestViewModel. A click on
 * the accept or reject button shows a confirmation that names the requester. The accept dialog is
 * handled by ConfirmDialogListener kind 21 and the reject dialog by TaskHandler kind 26.
 * acceptRequest carries out the accept itself.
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
import app.listeners.ConfirmDialogListener;

public final class RequestActionListener implements ContactClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final RefreshListFragment fragment;

    public RequestActionListener(RefreshListFragment refreshListFragment) {
        this.fragment = refreshListFragment;
    }

    /**
     * Positive action of the accept confirmation (ConfirmDialogListener kind 21): the request is
     * saved as ACCEPTED, and on success a toast is shown and the received list is fetched again, as
     * the reject confirmation does with DENIED.
     */
    public static void acceptRequest(RefreshListFragment fragment, ModelContact modelContact) {
        // The status is set on the caller's model before saving, so that object is changed even if
        // the save fails.
        modelContact.setContactStatus("ACCEPTED");
        RequestViewModel requestViewModel = fragment.viewModel;
        // A new LiveData replaces cachedError before each save, so the observer below sees only
        // the result of this save.
        requestViewModel.cachedError = new androidx.lifecycle.MutableLiveData();
        ApiClient.getUserApi().saveContactInfo(modelContact).enqueue(new com.app.iblib.repository.MultiModeResponseHandler(16, requestViewModel, fragment.context, false));
        // The activity is the lifecycle owner, so this observer stays registered until the
        // activity is destroyed. ResultObserver2 kind 16 receives the success message.
        requestViewModel.cachedError.observe(fragment.requireActivity(), new app.listeners.ResultObserver2(fragment, 16, "User Request Accepted Successfully."));
    }

    @Override // refresh.RefreshListener
    public void onRefresh() {
        RequestViewModel requestViewModel = fragment.viewModel;
        Context context = fragment.context;
        // Throws NullPointerException here, before the request is sent, if the fragment has no
        // view model.
        requestViewModel.getClass();

        // Uses the same callback kind 6 as the sent-requests refresh, but passes false where that
        // refresh passes true.
        ListResultCallback callback = new ListResultCallback(
                requestViewModel, false, context, 6
        );
        ApiClient.getUserApi().getNewContacts().enqueue(callback);
    }

    @Override // app.ui.list.ContactClickListener
    public void onContactClick(final View view, final ModelContact modelContact) {
        String title;
        final RefreshListFragment contactListActivity = fragment;
        Context context = contactListActivity.context;
        // A null contact, or a click on any other view, does nothing.
        if (modelContact != null) {
            if (view.getId() == 2131362465) {
                String name = AppUtils.fetchUser(modelContact.getContactName(), false).getDisplayName();
                title = String.join("", "Are You Sure? You Want To Accept "
                        , name, "'s Request?");
                AppUtils.showInputDialog(context, title, null, new ConfirmDialogListener(
                        21, contactListActivity, modelContact, false
                ));
            } else if (view.getId() == 2131362466) {
                String name = AppUtils.fetchUser(modelContact.getContactName(), false).getDisplayName();
                title = String.join("", "Are You Sure? You Want To Reject "
                        , name, "'s Request?");
                AppUtils.showInputDialog(context, title, null, new TaskHandler(
                        contactListActivity, 26, modelContact
                ));
            }
        }
    }
}
