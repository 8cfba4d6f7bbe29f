package com.app.iblib.repository;

import app.ui.AppUtils;

import Wd.P_2;

import android.widget.Toast;

import androidx.lifecycle.O_2;

import com.app.iblib.activity.TimetableEditDetailsActivity;
import com.app.iblib.model.ModelStringArray;

import java.util.List;

/**
 * Kind 0 posts a ModelStringArray body and any other kind posts a List. Every failure or error
 * response posts null after a toast, so the observer always receives a value.
 */
public final class TimetableEditResponseHandler implements Wd.g_2 {
    public final int kind;
    public final O_2 liveData;
    public final TimetableEditDetailsActivity activity;

    public TimetableEditResponseHandler(O_2 liveData, TimetableEditDetailsActivity activity, int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.activity = activity;
    }

    /**
     * Both branches behave the same; kind only matters in m0.
     */
    @Override
    public final void P(Wd.d_2 mode, Throwable error) {
        switch (this.kind) {
            case 0:
                android.widget.Toast.makeText(activity, ThrowableUtils.buildMessage(error, new StringBuilder("Request Failed : ")), Toast.LENGTH_SHORT).show();
                liveData.l(null);
                return;
            default:
                android.widget.Toast.makeText(activity, ThrowableUtils.buildMessage(error, new StringBuilder("Request Failed : ")), 0).show();
                liveData.l(null);
                return;
        }
    }

    @Override
    public final void m0(Wd.d_2 mode, P_2 mainResponse) {
        switch (this.kind) {
            case 0:
                if (mainResponse.a.d()) {
                    liveData.l((ModelStringArray) mainResponse.b);
                } else {
                    AppUtils.showErrorToast(activity, mainResponse.c);
                    liveData.l(null);
                }
                return;
            default:
                if (mainResponse.a.d()) {
                    liveData.l((List) mainResponse.b);
                } else {
                    AppUtils.showErrorToast(activity, mainResponse.c);
                    liveData.l(null);
                }
        }
    }
}
