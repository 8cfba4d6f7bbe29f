package com.app.iblib.view_model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiClient;

import com.app.iblib.repository.ApiCallback;


public class ItemViewModel extends ViewModel {

    public final ViewModelRepository cache = new ViewModelRepository(20);

    /**
     * Returns a new LiveData per call, filled asynchronously once getStudy(id) completes, so
     * nothing is set when it is returned.
     */
    public MutableLiveData fetchItem(Context context, String id) {
        MutableLiveData liveData = new MutableLiveData();

        ApiClient.getStudyApi()
                .getYears(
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

    /**
     * StudyFragment asks for its filter options (the years of a curriculum) under this name; it is
     * the same request as fetchItem.
     */
    public MutableLiveData getFilterOptions(Context context, String curriculum) {
        return fetchItem(context, curriculum);
    }

}
