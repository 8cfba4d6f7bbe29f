/*
 * Exposes paged meeting and worksheet lists as LiveData. Each load method builds a
 * MeetingListRequest tied to this ViewModel and wraps it in an ApiCallSupplier that serves as the
 * Pager's source factory. It then turns the Pager flow into LiveData cached in this ViewModel's
 * scope. MeetingListRequest reads the Gson and the two Type fields back when it parses pages.
 */
package com.app.iblib.view_model;

import com.google.gson.Gson;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.lang.reflect.Type;

import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;
import kotlin.jvm.functions.Function0;
import androidx.paging.Pager;

import androidx.lifecycle.FlowLiveDataConversions;


public class MeetingViewModel extends ViewModel {

    public final ViewModelRepository cache = new ViewModelRepository(19);

    public final Gson gson = new Gson();

    /**
     * MeetingListRequest reads this Type for kind 0, and worksheetListType for every other kind.
     */
    public final Type meetingListType =
            new MeetingListTypeToken()
                    .getType();

    public final Type worksheetListType =
            new WorksheetListTypeToken()
                    .getType();

    public LiveData loadMeetings(String schoolId, boolean list) {
        MeetingListRequest source = new MeetingListRequest(
                this,
                schoolId,
                list,
                0
        );

        // Page size 20, prefetch distance 20, placeholders on.
        PagingConfig config =
                new PagingConfig(
                        20, 20,
                        true
                );

        // Kind 2 casts the source to MeetingListRequest with page size 20.
        ApiCallSupplier supplier =
                new ApiCallSupplier(
                        2,
                        source
                );

        Function0 fetcher =
                supplier;

        Pager pager =
                new Pager(
                        config,
                        null,
                        fetcher
                );

        LiveData liveData =
                FlowLiveDataConversions.asLiveData(
                        pager.getFlow()
                );

        // cachedIn keeps loaded pages in this ViewModel's scope, so observers that re-subscribe
        // after a configuration change get them without a reload. Each call still builds a
        // separate Pager.
        liveData = PagingLiveData.cachedIn(
                liveData,
                this
        );

        return liveData;
    }

    public LiveData loadWorksheets(String schoolId, boolean list) {
        // Kind 1 in the request selects worksheets.
        MeetingListRequest source = new MeetingListRequest(
                this,
                schoolId,
                list,
                1
        );

        // 30 per page with prefetch 30 and no placeholders. Supplier kind 3 passes the same 30.
        PagingConfig config =
                new PagingConfig(
                        30, 30,
                        false
                );

        ApiCallSupplier supplier =
                new ApiCallSupplier(
                        3,
                        source
                );

        Function0 fetcher =
                supplier;

        Pager pager =
                new Pager(
                        config,
                        null,
                        fetcher
                );

        LiveData liveData =
                FlowLiveDataConversions.asLiveData(
                        pager.getFlow()
                );

        liveData = PagingLiveData.cachedIn(
                liveData,
                this
        );

        return liveData;
    }

}
