/*
 * Submits a response for a module, choosing getActivitySubjects or getPyqSubjects by module name.
 * The reply goes to MultiModeResponseHandler together with this ViewModel, whose four LiveData
 * fields are public.
 */
package com.app.iblib.view_model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiClient;

import retrofit2.Call;

import com.app.iblib.repository.MultiModeResponseHandler;

public class ModuleSubmitViewModel extends ViewModel {

    public final MutableLiveData<Boolean> isLoading =
            new MutableLiveData<>(
                    false
            );

    public final MutableLiveData successData =
            new MutableLiveData<>();

    public final MutableLiveData errorData =
            new MutableLiveData<>();

    public final MutableLiveData pendingData =
            new MutableLiveData<>();

    public void submit(
            Context context,
            String module,
            String requestId,
            String response
    ) {
        Boolean loading =
                isLoading.getValue();

        // The call is skipped while isLoading is true, and null or false let it through. This
        // method itself never changes isLoading.
        if (Boolean.TRUE.equals(loading)) {
            return;
        }

        Call call;
        // Only the exact string activity_module picks getActivitySubjects. Any other value, null
        // included, goes to getPyqSubjects.
        if ("activity_module".equals(module)) {
            call = ApiClient.getUserApi()
                    .getActivitySubjects(
                            requestId,
                            response
                    );
        } else {
            call = ApiClient.getUserApi()
                    .getPyqSubjects(
                            requestId,
                            response
                    );
        }

        call.enqueue(
                new MultiModeResponseHandler(
                        13,
                        this,
                        context,
                        false
                )
        );
    }

}
