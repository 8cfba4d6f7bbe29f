/*
 * Uploads a list of local files in one multipart request. Each file becomes a part under the form
 * field file, with its MIME type found from a FileProvider content URI. The parts go to
 * uploadFiles with the module and id, and the outcome reaches the given FileCallback through
 * MultiModeResponseHandler.
 */
package com.app.iblib.view_model;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModel;

import app.api.ApiClient;

import okhttp3.MediaType;

import app.ui.MediaFiles;

import retrofit2.Call;
import okhttp3.RequestBody;

import okhttp3.MultipartBody;


import com.app.iblib.model.ModelLocalFile;

import com.app.iblib.repository.MultiModeResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FileSharingViewModel extends ViewModel {

    public static void shareFiles(
            Context context,
            List<ModelLocalFile> files,
            String module,
            String uniqueId,
            FileCallback callback
    ) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>(
        );

        // An empty list still sends the request, with no parts.
        for (ModelLocalFile item : files) {
            File itemFile = item.getFile();
            String fileName = itemFile.getName();
            String storagePath = MediaFiles.getMediaDir();
            // The authority string is the one passed to FileProvider.getUriForFile for every file.
            Uri localUri = FileProvider.getUriForFile(context, "com.app.iblib.provider", itemFile);
            // The MIME type is looked up from the content URI. getUriForFile throws
            // IllegalArgumentException for a file outside the provider's configured paths.
            String mimeTypeString = MediaFiles.getMimeType(localUri, null);
            File file = item.getFile();
            MediaType parsedMediaType = MediaType.parse(mimeTypeString);
            RequestBody requestBody = RequestBody.create(file, parsedMediaType);
            // Every part shares the field name file and keeps the file's name on disk.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, requestBody);
            parts.add(part);
        }

        Call call =
                ApiClient.getUserApi()
                        .uploadFiles(
                                parts,
                                module,
                                uniqueId
                        );

        call.enqueue(
                new MultiModeResponseHandler(
                        callback,
                        9,
                        context
                )
        );

    }
}
