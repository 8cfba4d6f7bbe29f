package com.app.iblib.view_model;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts a list response into one of two LiveData of a ViewModel, chosen by flag. Kind 5 is
 * CalendarViewModel (flag = monthly: status, otherwise events); kind 6 is RequestViewModel (flag =
 * sent requests: errorState, otherwise received requests: loadingState); kind 7 is
 * MeetingViewModel2 (the day's meetings, after which its loading flag is cleared so the next day
 * can be asked for). An error response shows the error body and posts null, a failure toasts and
 * posts null.
 */
public final class ListResultCallback implements Callback {
    public final ViewModel viewModel;
    public final boolean flag;
    public final Context context;
    public final int kind;

    public ListResultCallback(ViewModel viewModel, boolean flag, Context context, int kind) {
        this.viewModel = viewModel;
        this.flag = flag;
        this.context = context;
        this.kind = kind;
    }

    private MutableLiveData target() {
        switch (kind) {
            case 5: {
                CalendarViewModel calendarViewModel = (CalendarViewModel) viewModel;
                return flag ? calendarViewModel.status : calendarViewModel.events;
            }
            case 7:
                return ((MeetingViewModel2) viewModel).meetings;
            default: {
                RequestViewModel requestViewModel = (RequestViewModel) viewModel;
                return flag ? requestViewModel.errorState : requestViewModel.loadingState;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            target().setValue(response.body());
        } else {
            AppUtils.showErrorToast(context, response.errorBody());
            target().setValue(null);
        }
        finished();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Toast.makeText(context, "Request Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
        target().setValue(null);
        finished();
    }

    private void finished() {
        if (kind == 7) {
            ((MeetingViewModel2) viewModel).loading.setValue(Boolean.FALSE);
        }
    }
}
