/*
 * Fetches year groups from the school API on demand.
 */
package com.app.iblib.view_model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


import app.api.ApiClient;

import com.app.iblib.repository.ResultCallback;

public class DataFetchViewModel extends ViewModel {

    public final ViewModelRepository cache = new ViewModelRepository(20);

    public MutableLiveData fetchData(Context context) {
        // Each call makes a new LiveData that is returned empty and filled later by
        // ResultCallback, so observers must use the object returned by that same call.
        MutableLiveData liveData = new MutableLiveData();

        ApiClient.getSchoolApi()
                .getYearGroups(
                        1
                )
                .enqueue(
                        new ResultCallback(
                                liveData,
                                context,
                                23
                        )
                );

        return liveData;
    }

}
