package com.app.iblib.view_model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiClient;

import com.app.iblib.repository.ApiCallback;

import item.ItemCache;

public class ItemViewModel extends ViewModel {

    public final ItemCache cache = new ItemCache(20);

    /**
     * Returns a new LiveData per call, filled asynchronously once getStudy(id) completes, so
     * nothing is set when it is returned.
     */
    public MutableLiveData fetchItem(Context context, String id) {
        MutableLiveData liveData = new MutableLiveData();

        ApiClient.getStudyApi()
                .getStudy(
                        id
                )
                .enqueue(
                        new ApiCallback(
                                liveData,
                                context,
                                1
                        )
                );

        return liveData;
    }

}
