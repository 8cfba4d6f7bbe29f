/*
 * Searches contacts and exposes results, loading and error LiveData. loadItems enqueues the search
 * with MultiModeResponseHandler, passing it this ViewModel and the activity.
 */
package com.app.iblib.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiClient;

import com.app.iblib.repository.MultiModeResponseHandler;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;

public class RequestViewModel extends ViewModel {

    public final MutableLiveData results = new MutableLiveData<>(
    );
    public final MutableLiveData loadingState = new MutableLiveData<>();
    public final MutableLiveData errorState = new MutableLiveData<>();

    public MutableLiveData cachedLoading;
    public MutableLiveData cachedData;
    public MutableLiveData cachedError;

    public MutableLiveData loadItems(
            final AppCompatActivity activityHost,
            String requestId,
            boolean status
    ) {
        // status true sends 1 and false sends 0.
        Call call =
                ApiClient.getUserApi()
                        .searchContacts(
                                status ? 1 : 0,
                                requestId
                        );
        call.enqueue(
                new MultiModeResponseHandler(
                        15,
                        this,
                        activityHost,
                        false
                )
        );
        // Every call returns the same results object, so observers from earlier calls also see
        // later results.
        return results;
    }
}
