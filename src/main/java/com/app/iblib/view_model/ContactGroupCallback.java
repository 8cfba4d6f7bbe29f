/*
 * Handles Retrofit results for three contact requests, chosen by kind: 0 for a single contact, 1
 * for group info, and any other value for the contact list. Each outcome is written to the
 * matching LiveData on the shared ContactViewModel. A failure shows a toast and writes null. A
 * successful kind 0 response then starts a second request for the contact's info, handled by
 * ContactInfoCallback with kind 0, so contact is set before contactInfo.
 */
package com.app.iblib.view_model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.api.ApiClient;
import app.ui.AppUtils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelGroupInfo;
import com.app.iblib.repository.ErrorFormatter;

import java.util.List;

public final class ContactGroupCallback implements Callback {
    /**
     * Fixed at construction and must match the call this callback is enqueued on, because
     * onResponse casts the body to that kind's model type.
     */
    public final int kind;
    public final ContactViewModel viewModel;

    public final Context context;

    public ContactGroupCallback(ContactViewModel viewModel, Context context, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
    }
    /**
     * Formats the throwable after a prefix and shows it in a short toast (0 is
     * Toast.LENGTH_SHORT). It then clears the target LiveData so observers still get a result.
     */
    @Override // Callback
    public final void onFailure(Call list, Throwable modelContactInfo) {
        switch (kind){
            case 0:
                String error = ErrorFormatter.format(modelContactInfo, new StringBuilder("Request Failed : "));
                Toast.makeText(context, error, 0).show();
                viewModel.contact.setValue(null);
                return;
            case 1:
                String error1 = ErrorFormatter.format(modelContactInfo, new StringBuilder("Request Failed: "));
                Toast.makeText(context, error1, 0).show();
                viewModel.groupInfo.setValue(null);
                return;
            default:
                String error2 = ErrorFormatter.format(modelContactInfo, new StringBuilder("Request Failed : "));
                Toast.makeText(context, error2, 0).show();
                viewModel.contactList.setValue(null);
        }
    }

    @Override // Callback
    public final void onResponse(Call list, Response response) {
        switch (kind){
            case 0:
                // isSuccessful is true only for HTTP 200–299. Other statuses carry their payload
                // in errorBody, not body.
                if (response.raw().isSuccessful()) {
                    Object responseBody = response.body();
                    // contact is set before the follow-up request is enqueued, so its observers
                    // run first.
                    viewModel.contact.setValue((ModelContact) responseBody);

                    //調用 getContactInfo
                    String contactName = ((ModelContact) responseBody).getContactName();
                    // The contact's name is the key for the info lookup, whose result goes to
                    // viewModel.contactInfo.
                    Call request = ApiClient.getUserApi().getContactInfo(contactName);
                    request.enqueue(new ContactInfoCallback(viewModel, context, 0));
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    viewModel.contact.setValue(null);
                }
                return;
            case 1:
                if (response.raw().isSuccessful()) {
                    Object responseBody2 = response.body();
                    Log.d("IBLIB_LOG_", "onResponse: " + responseBody2);
                    viewModel.groupInfo.setValue((ModelGroupInfo) responseBody2);
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    viewModel.groupInfo.setValue(null);
                }
                return;
            // Every kind other than 0 and 1 lands here and treats the body as the contact list.
            default:
                if (response.raw().isSuccessful()) {
                    viewModel.contactList.setValue((List) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    viewModel.contactList.setValue(null);
                }
        }
    }
}
