/*
 * Exposes two paged streams as LiveData: school sales for a code, and one driven by a
 * SchoolSaleSearchRequest built from a sale id, an org code and a comment. Each method picks an
 * ApiRequest and wraps it in an ApiCallSupplier for Pager. It then turns the flow into LiveData
 * cached in this ViewModel's scope. The request objects receive this ViewModel, whose Gson and
 * list Types are public.
 */
package com.app.iblib.view_model;



import com.app.iblib.repository.MultiModeResponseHandler;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;
import kotlin.jvm.functions.Function0;
import androidx.paging.Pager;

public class SchoolSaleViewModel extends ViewModel {

    public final ViewModelRepository cache = new ViewModelRepository(20);

    public final Gson gson = new Gson();

    public final Type schoolSaleListType =
            new SchoolSaleListTypeToken()
                    .getType();

    public final Type commentListType =
            new SchoolSaleCommentListTypeToken()
                    .getType();

    public LiveData loadSchoolSales(String code) {
        // The response handler acts as the ApiRequest here, and supplier kind 7 casts it back to
        // MultiModeResponseHandler with page size 10.
        MultiModeResponseHandler source =
                new MultiModeResponseHandler(
                        12,
                        this,
                        code,
                        false
                );

        // 10 per page with prefetch 10 and placeholders on.
        PagingConfig config =
                new PagingConfig(
                        10, 10,
                        true
                );

        ApiCallSupplier supplier =
                new ApiCallSupplier(
                        7,
                        source
                );

        Function0 fetcher =
                supplier;

        Pager pager =
                new Pager(config, null, fetcher);

        LiveData liveData =
                FlowLiveDataConversions.asLiveData(
                        pager.getFlow()
                );

        // Each call builds a new Pager, so two calls give two independent streams.
        liveData = PagingLiveData.cachedIn(
                liveData,
                this
        );

        return liveData;
    }

    public LiveData addComment(String salesId, String orgCode, String comment) {
        // The result is a paged stream from this request, and the three strings travel inside it.
        SchoolSaleSearchRequest source =
                new SchoolSaleSearchRequest(
                        this,
                        salesId,
                        orgCode,
                        comment
                );

        // 21 per page with no placeholders, matching the 21 that supplier kind 6 passes to
        // PagingSource.
        PagingConfig config =
                new PagingConfig(
                        21, 21,
                        false
                );

        ApiCallSupplier supplier =
                new ApiCallSupplier(
                        6,
                        source
                );

        Function0 fetcher =
                supplier;

        Pager pager =
                new Pager(config, null, fetcher);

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
