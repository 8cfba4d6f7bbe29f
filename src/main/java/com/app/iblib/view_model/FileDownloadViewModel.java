/*
 * Downloads a file into a folder unless it is already there, reporting through an Integer LiveData
 * that starts at 0.
 */
package com.app.iblib.view_model;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiClient;

import app.ui.AppUtils;
import app.ui.MediaFiles;


import okhttp3.ResponseBody;

import retrofit2.Call;

public class FileDownloadViewModel extends ViewModel {

    public MutableLiveData<Integer> downloadFile(
            Context context,
            String folder,
            String newPath
    ) {
        // A null path returns null instead of a LiveData, so callers must check before observing.
        if (newPath == null) {
            return null;
        }
        MutableLiveData<Integer> mutableLiveData =
                new MutableLiveData<>(0);

        String fileName =
                MediaFiles.getFileNameFromPath(newPath);

        boolean fileExists =
                MediaFiles.fileExists(folder, fileName);

        // If the file is already present, 100 is posted and no network call is made.
        if (fileExists) {
            mutableLiveData.postValue(100);

            return mutableLiveData;
        }

        Toast.makeText(context,
                "Please wait, File downloading is in progress",
                Toast.LENGTH_SHORT
        ).show();

        String extractedFileUrl =
                AppUtils.extractUrl(newPath);

        Call<ResponseBody> call = ApiClient.getUserApi()
                .getAuthorized(extractedFileUrl);

        // All fields are set before enqueue because the response may arrive at any point after
        // enqueue.
        FileDownloadCallback callback = new FileDownloadCallback(0);
        callback.viewModel = this;
        callback.folder = folder;
        callback.url = extractedFileUrl;
        callback.liveData = mutableLiveData;
        callback.context = context;
        call.enqueue(
                callback
        );

        return mutableLiveData;
    }

}
