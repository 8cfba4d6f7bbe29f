package com.app.iblib.repository;

import app.ui.AppUtils;

import Wd.P_2;
import Wd.d_2;
import Wd.g_2;

import android.widget.Toast;

import androidx.lifecycle.O_2;

import com.app.iblib.activity.TimetableEditDetailsActivity;
import com.app.iblib.model.ModelTimetable;

import java.util.List;

/**
 * Same contract as ApiResponseCallback, with the activity used as the toast context. Type 0
 * expects a ModelTimetable body and every other value expects a List.
 */
public final class TimetableDetailsCallback implements g_2 {
    public final int type;
    public final O_2 liveData;
    public final TimetableEditDetailsActivity activity;

    public TimetableDetailsCallback(O_2 liveData, TimetableEditDetailsActivity timetableEditDetailsActivity, int i) {
        this.type = i;
        this.liveData = liveData;
        this.activity = timetableEditDetailsActivity;
    }

    @Override // Wd.g_2
    public final void m0(d_2 call, P_2 response) {
        switch (this.type) {
            case 0:
                if (response.a.d()) {
                    this.liveData.l((ModelTimetable) response.b);
                    return;
                } else {
                    AppUtils.showErrorToast(this.activity, response.c);
                    this.liveData.l(null);
                    return;
                }
            default:
                if (response.a.d()) {
                    // This is a raw List cast. Element types are not checked here, so a wrong
                    // element type fails later, where items are read.
                    this.liveData.l((List) response.b);
                    return;
                } else {
                    AppUtils.showErrorToast(this.activity, response.c);
                    this.liveData.l(null);
                    return;
                }
        }
    }

    /**
     * Both types toast the formatted throwable and pass null on, so type only matters on the
     * response path.
     */
    @Override // Wd.g_2
    public final void P(d_2 call, Throwable throwable) {
        switch (this.type) {
            case 0:
                Toast.makeText(this.activity, ErrorFormatter.format(throwable, new StringBuilder("Request Failed : ")), 0).show();
                this.liveData.l(null);
                return;
            default:
                Toast.makeText(this.activity, ErrorFormatter.format(throwable, new StringBuilder("Request Failed : ")), 0).show();
                this.liveData.l(null);
                return;
        }
    }
}
