/*
 * Provides the paged message list and a holder for server error responses. MessageSendCallback
 * fills that holder on one specific 500 error and clears it after a successful send.
 */
package com.app.iblib.view_model;

import androidx.paging.PagingLiveData;
import androidx.paging.PagingConfig;
import androidx.paging.Pager;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.app.iblib.model.ResponseModel;
import com.google.gson.Gson;

public class MessageViewModel extends ViewModel {

    public final MutableLiveData<ResponseModel> messages = new MutableLiveData<>();

    public MessageViewModel() {
    }

    public final LiveData loadMessages() {
        Pager pager = new Pager(
                new PagingConfig(30, 30, true),
                null,
                new ApiCallSupplier(5,
                        new ParsedPageRequest(1, new Gson(), new MessageListTypeToken().getType())));
        LiveData liveData = FlowLiveDataConversions.asLiveData(pager.getFlow());
        // Caches pages in this ViewModel's scope, so observing again does not reload them.
        return PagingLiveData.cachedIn(liveData, this);
    }
}
