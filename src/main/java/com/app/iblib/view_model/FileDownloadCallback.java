package com.app.iblib.view_model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.ui.AppUtils;
import app.ui.MediaFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves a downloaded file under MediaFiles' media dir in folder, named after the last segment of
 * url, and posts the progress in percent to liveData; 100 means the file is complete. The copy
 * runs on its own thread because the response arrives on the main thread.
 */
public final class FileDownloadCallback implements Callback<ResponseBody> {
    public final int kind;
    public FileDownloadViewModel viewModel;
    public String folder;
    public String url;
    public MutableLiveData<Integer> liveData;
    public Context context;

    public FileDownloadCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            AppUtils.showErrorToast(context, response.errorBody());
            return;
        }
        new Thread(() -> save(body)).start();
    }

    private void save(ResponseBody body) {
        File dir = new File(MediaFiles.getMediaDir() + folder);
        dir.mkdirs();
        File file = new File(dir, MediaFiles.getFileNameFromPath(url));
        long total = body.contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0 && done < total) {
                    liveData.postValue((int) (done * 100 / total));
                }
            }
            out.flush();
            liveData.postValue(100);
        } catch (IOException e) {
            file.delete();
            // Reported as a failed request, on the main thread where toasts are shown.
            new Handler(Looper.getMainLooper()).post(() -> onFailure(null, e));
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(context, "Request Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
