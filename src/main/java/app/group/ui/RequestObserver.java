/*
 * Observes LiveData for a ContactRequestsFragment. Kind 0 stores the delivered list as both the
 * fragment's requests and the adapter's items, redraws the list and stops the refresh spinner.
 * Other kinds handle the result of revoking a request. A non-null contact shows a success toast
 * and fetches the sent requests again through the fragment's view model.
 */
package app.group.ui;

import android.content.Context;
import android.widget.Toast;

import app.api.ApiClient;
import app.ui.list.MultiTypeAdapter;

import com.app.iblib.view_model.ListResultCallback;

import com.app.iblib.model.ModelContact;
import com.app.iblib.view_model.RequestViewModel;

import java.util.List;

public final class RequestObserver implements androidx.lifecycle.Observer {
    // 0: delivers the request list, otherwise: result of revoking a request
    public final int kind;

    public final ContactRequestsFragment owner;

    public RequestObserver(ContactRequestsFragment contactRequestsFragment, int kind) {
        this.kind = kind;
        this.owner = contactRequestsFragment;
    }

    @Override // androidx.lifecycle.P_2
    public final void onChanged(Object obj) {
        MultiTypeAdapter adapter;
        Context context;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                ContactRequestsFragment contactRequestsFragment = owner;
                // The fragment field and the adapter end up sharing the same list object.
                contactRequestsFragment.requests = list;
                adapter = contactRequestsFragment.adapter;
                adapter.items = list;
                adapter.notifyDataSetChanged();
                // Ends the spinner started by swipe-to-refresh once the new list is shown.
                contactRequestsFragment.swipeRefresh.setRefreshing(false);
                return;
            default:
                ModelContact modelContact = (ModelContact) obj;
                ContactRequestsFragment contactRequestsFragment2 = owner;
                // A null contact shows no toast and starts no fetch.
                if (modelContact != null) {
                    context = contactRequestsFragment2.context;
                    Toast.makeText(context, "Sent Request Revoked Successfully.", 0).show();
                    RequestViewModel requestViewModel = contactRequestsFragment2.viewModel;
                    Context context2 = contactRequestsFragment2.context;
                    requestViewModel.getClass();
                    // The same true flag and kind 6 that ContactActionListener passes when
                    // refreshing the sent requests.
                    ApiClient.getUserApi().getSentRequests().enqueue(new ListResultCallback(requestViewModel, true, context2, 6));
                    return;
                } else {
                    contactRequestsFragment2.getClass();
                    return;
                }
        }
    }
}
