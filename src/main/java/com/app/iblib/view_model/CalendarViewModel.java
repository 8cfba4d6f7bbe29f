/*
 * Keeps calendar state for a screen, with selectedDate starting at today. loadCalendarInfo asks
 * the session API for a date's entries and passes the reply to ListResultCallback together with
 * this ViewModel, whose events and status LiveData are public.
 */
package com.app.iblib.view_model;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.time.LocalDate;

import app.api.ApiClient;


import retrofit2.Call;


public class CalendarViewModel extends ViewModel {

    public static final String TAG =
            "IBLIB_LOG_".concat(
                    CalendarViewModel.class.getSimpleName()
            );

    public final MutableLiveData<LocalDate> selectedDate =
            new MutableLiveData<>(
                    LocalDate.now()
            );

    public final MutableLiveData events =
            new MutableLiveData<>(
            );

    public final MutableLiveData status =
            new MutableLiveData<>(
            );

    // Loads the calendar info of the date, monthly when the flag is set
    public void loadCalendarInfo(Context context, String selectedDate, boolean status) {
        String message = "loadCalendarInfo: " + (status ? "Monthly" : "");
        Log.d(TAG, message);
        Call call = ApiClient.getSessionApi()
                .getCalendarByDate(
                        selectedDate,
                        status ? 1 : 0
                );
        call.enqueue(new ListResultCallback(
                this, status, context, 5
        )
        );
    }

}
