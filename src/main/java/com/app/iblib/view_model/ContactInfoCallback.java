package com.app.iblib.view_model;

import http.Call;
import http.Callback2;
import http.Response;
import app.ui.AppUtils;

import android.content.Context;
import android.widget.Toast;

import com.app.iblib.model.ModelContactInfo;
import com.app.iblib.repository.ErrorFormatter;

import java.util.List;

/**
 * One callback serves two requests: kind 0 writes contactInfo, any other kind writes contactList.
 */
public final class ContactInfoCallback implements Callback2 {
    public final int kind;

    public final ContactViewModel viewModel;

    public final Context context;

    public ContactInfoCallback(ContactViewModel viewModel, Context context, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Failure shows the formatted error and posts null, so observers still get a result and can
     * stop waiting.
     */
    @Override // Callback2
    public final void onFailure(Call list, Throwable modelContactInfo) {
        switch (kind){
            case 0:
                String error = ErrorFormatter.format(modelContactInfo, new StringBuilder("Request Failed : "));
                Toast.makeText(context, error, 0).show();
                viewModel.contactInfo.l(null);
                return;
            default:
                String error2 = ErrorFormatter.format(modelContactInfo, new StringBuilder("Request Failed : "));
                Toast.makeText(context, error2, 0).show();
                viewModel.contactList.l(null);
        }
    }

    /**
     * An unsuccessful status is handled like a failure: an error toast, then null posted to the
     * same LiveData.
     */
    @Override // Callback2
    public final void onResponse(Call list, Response response) {
        switch (kind){
            case 0:
                if (response.raw.isSuccessful()) {
                    // The cast relies on the kind 0 request returning ModelContactInfo.
                    viewModel.contactInfo.l((ModelContactInfo) response.body);
                    return;
                } else {
                    AppUtils.showErrorToast(context, response.errorBody);
                    viewModel.contactInfo.l(null);
                    return;
                }
            default:
                if (response.raw.isSuccessful()) {
                    viewModel.contactList.l((List) response.body);
                    return;
                } else {
                    AppUtils.showErrorToast(context, response.errorBody);
                    viewModel.contactList.l(null);
                    return;
                }
        }
    }
}
