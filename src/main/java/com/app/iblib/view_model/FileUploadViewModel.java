/*
 * Sends a request to the user API's deleteFile that names one stored file by module, id, file name
 * and folder, and returns a LiveData that ApiCallback fills.
 */
package com.app.iblib.view_model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;

import app.api.ApiClient;

import retrofit2.Call;

import com.app.iblib.repository.ApiCallback;

public class FileUploadViewModel extends ViewModel {

    public static MutableLiveData uploadFile(
            Context context,
            String module,
            String id,
            String uri
    ) {
        // The uri is split at its last slash. docs/a/b.pdf gives slashIndex 6 and index 7, so the
        // file name is b.pdf and the folder is docs/a/. With no slash, index is 0 and the whole
        // uri becomes the file name. A null uri throws NullPointerException.
        int slashIndex = uri.lastIndexOf(
                "/"
        );

        int index = slashIndex + 1;
        String fileUploadLink = uri.substring(
                index
        );

        // folder part keeps the trailing slash
        String filePath = uri.substring(
                0,
                index
        );

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(
                "id",
                id
        );

        jsonObject.addProperty(
                "module",
                module
        );

        jsonObject.addProperty(
                "fileName",
                fileUploadLink
        );

        jsonObject.addProperty(
                "folderName",
                filePath
        );

        MutableLiveData mutableLiveData =
                new MutableLiveData<>();

        Call call =
                ApiClient.getUserApi()
                        .deleteFile(
                                jsonObject
                        );

        call.enqueue(
                new ApiCallback(
                        mutableLiveData,
                        context,
                        9
                )
        );

        return mutableLiveData;
    }

}
