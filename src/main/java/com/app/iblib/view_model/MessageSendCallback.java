/*
 * Serves two roles through three shared untyped fields. The first constructor makes a Retrofit
 * callback: it stores an ArrayList body in a LiveData and toasts errors on the activity. On a 500
 * whose error body has a matching code, it also posts that ResponseModel to
 * MessageViewModel.messages. The second constructor makes a paging request whose createCall and
 * parse use a stored string, Gson and Type. Each instance works only in the role its constructor
 * set up, since each method casts the fields to that role's types.
 */
package com.app.iblib.view_model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import paged.ApiRequest;
import okhttp3.ResponseBody;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.model.ResponseModel;
import com.app.iblib.repository.ErrorFormatter;
import com.google.gson.Gson;
import app.api.ApiClient;
import app.ui.AppUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class MessageSendCallback implements Callback, ApiRequest {

    /**
     * The LiveData in the callback role, or the string passed to getSchoolBalance in the paging
     * role.
     */
    public final Object configK;

    /**
     * The activity in the callback role, or the Gson in the paging role.
     */
    public final Object  apiUrl;

    /**
     * The MessageViewModel in the callback role, or the target Type in the paging role.
     */
    public final Object requestReceiver;

    public MessageSendCallback(MessageViewModel viewModel, MutableLiveData messages1, MessageChatActivity context2) {
        this.configK = messages1;
        this.apiUrl = context2;
        this.requestReceiver = viewModel;
    }

    public MessageSendCallback(String url, Gson bodyEncoder, Type responseTokenType) {
        this.configK = url;
        this.apiUrl = bodyEncoder;
        this.requestReceiver = responseTokenType;
    }

    @Override // Callback
    public void onFailure(Call call, Throwable th) {
        String error = ErrorFormatter.format(th, new StringBuilder("Error Occurred : "));
        Toast.makeText((MessageChatActivity)apiUrl, error, 0).show();
        ((MutableLiveData)configK).setValue(null);
    }

    @Override // Callback
    public void onResponse(Call call, Response response) {
        // On success, any earlier error stored in messages is cleared to null.
        if (response.raw().isSuccessful()) {
            ((MutableLiveData)configK).setValue((ArrayList) response.body());
            ((MessageViewModel) requestReceiver).messages.setValue(null);
            return;
        }
        // For every non-2xx status, the send LiveData ends as null after the branches below.
        ResponseBody errorBody = response.errorBody();
        int code = response.raw().code();
        MessageChatActivity context = (MessageChatActivity)apiUrl;
        if (code == 500) {
            Type type = new ResponseTypeToken().getType();
            Gson bodyEncoder = new Gson();
            // The 500 error body is read as a ResponseModel. Only the MSG-ERR-1001 code is posted
            // and toasted; other 500 codes give no toast.
            ResponseModel responseModel = (ResponseModel) bodyEncoder.fromJson(errorBody.charStream(), TypeToken.get(type));
            if (responseModel.getCode().equalsIgnoreCase("MSG-ERR-1001")) {
                ((MessageViewModel)requestReceiver).messages.setValue(responseModel);
                Toast.makeText(context, responseModel.getMessage(), 0).show();
            }
        } else {
            AppUtils.showErrorToast(context, errorBody);
        }
        ((MutableLiveData)configK).setValue(null);
    }

    @Override // ApiRequest
    public List parse(com.google.gson.JsonElement jsonElement) {
        // Converts one page's JSON with the stored Gson and Type.
        return ((Gson)apiUrl).fromJson(jsonElement, ((Type)requestReceiver));
    }

    @Override // ApiRequest
    public Call createCall(int i) {
        // Passes the page number from the pager together with the stored string.
        return ApiClient.getPaymentApi().getSchoolBalance((String)configK, i);
    }
}
