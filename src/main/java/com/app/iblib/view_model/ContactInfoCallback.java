/*
 * Writes contact-info results into ContactViewModel. Kind 0 fills the single contactInfo value and
 * any other kind fills contactList. Success stores the cast response body. An HTTP error or a
 * transport failure shows a toast and stores null, so observers get a value in both cases.
 * ContactGroupCallback enqueues this with kind 0 after a contact loads.
 */
package com.app.iblib.view_model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.AppUtils;

import android.content.Context;
import android.widget.Toast;

import com.app.iblib.model.ModelContactInfo;
import com.app.iblib.repository.ErrorFormatter;

import java.util.List;

public final class ContactInfoCallback implements Callback {
    /**
     * Kind 0 expects a ModelContactInfo body and any other value expects a List. A mismatch makes
     * the cast in onResponse fail.
     */
    public final int kind;

    public final ContactViewModel viewModel;

    public final Context context;

    public ContactInfoCallback(ContactViewModel viewModel, Context context, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override // Callback
    public final void onFailure(Call list, Throwable modelContactInfo) {
        switch (kind){
            case 0:
                String error = ErrorFormatter.format(modelContactInfo, new StringBuilder("Request Failed : "));
                Toast.makeText(context, error, 0).show();
                viewModel.contactInfo.setValue(null);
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
                if (response.raw().isSuccessful()) {
                    viewModel.contactInfo.setValue((ModelContactInfo) response.body());
                    return;
                } else {
                    // On a non-2xx status, the error body goes to the shared toast helper and null
                    // marks the failure.
                    AppUtils.showErrorToast(context, response.errorBody());
                    viewModel.contactInfo.setValue(null);
                    return;
                }
            default:
                if (response.raw().isSuccessful()) {
                    viewModel.contactList.setValue((List) response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    viewModel.contactList.setValue(null);
                    return;
                }
        }
    }
}
