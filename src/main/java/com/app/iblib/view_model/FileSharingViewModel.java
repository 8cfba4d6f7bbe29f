package com.app.iblib.view_model;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModel;

import app.api.ApiClient;

import app.diagnostics.encoding.MediaTypeParser;

import app.ui.MediaFiles;

import remote.Call;
import remote.FileRequestBody;

import http.FormPart;

import http.MediaType2;

import com.app.iblib.model.ModelLocalFile;

import com.app.iblib.repository.MultiModeResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FileSharingViewModel extends ViewModel {

    /**
     * Sends one multipart part per file, named by file name and typed from its content Uri. An
     * empty list still sends the request with no parts.
     */
    public static void shareFiles(
            Context context,
            List<ModelLocalFile> files,
            String module,
            String uniqueId,
            FileCallback callback
    ) {
        List<FormPart> parts = new ArrayList<>(
        );

        for (ModelLocalFile item : files) {
            File itemFile = item.getFile();
            String fileName = itemFile.getName();
            String storagePath = MediaFiles.storagePath;
            // The authority string is the one passed to FileProvider.d for every file.
            Uri localUri = FileProvider.d(context, itemFile, "com.app.iblib.provider");
            String mimeTypeString = MediaFiles.getMimeType(localUri, null);
            File file = item.getFile();
            Pattern compile = MediaType2.PATTERN;
            MediaType2 parsedMediaType = MediaTypeParser.parse(mimeTypeString);
            FileRequestBody requestBody = new FileRequestBody(parsedMediaType, file, 2);
            FormPart part = FormPart.create(fileName, requestBody);
            parts.add(part);
        }

        Call call =
                ApiClient.getUserApi()
                        .uploadFiles(
                                parts,
                                module,
                                uniqueId
                        );

        // The handler gets the caller's FileCallback with mode 9; this method returns before the
        // upload finishes.
        call.enqueue(
                new MultiModeResponseHandler(
                        callback,
                        9,
                        context
                )
        );

    }
}
