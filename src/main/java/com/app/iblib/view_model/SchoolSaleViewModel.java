package com.app.iblib.view_model;

import store.PageCache;

import binding.ItemStatusBinding;

import com.app.iblib.repository.MultiModeResponseHandler;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import paging.flow.PagingConfig;
import paging.flow.PagingHelper;
import paging.flow.PageFetcher;
import paging.flow.Pager;

/**
 * Serves the paged school sale list and comment posting. The gson instance and list types are kept
 * here for the request sources to parse pages.
 */
public class SchoolSaleViewModel extends ViewModel {

    public final PageCache cache = new PageCache(20);

    public final Gson gson = new Gson();

    public final Type schoolSaleListType =
            new SchoolSaleListTypeToken()
                    .getType();

    public final Type commentListType =
            new SchoolSaleCommentListTypeToken()
                    .getType();

    /**
     * Each call builds a new Pager, so every returned LiveData is an independent stream starting
     * from the first page.
     */
    public LiveData loadSchoolSales(String code) {
        MultiModeResponseHandler source =
                new MultiModeResponseHandler(
                        12,
                        this,
                        code,
                        false
                );

        // The 10 matches the page size ApiCallSupplier uses for kind 7; keep the two in step.
        PagingConfig config =
                new PagingConfig(
                        10,
                        true
                );

        // Kind 7 casts the source to MultiModeResponseHandler; any other kind would throw
        // ClassCastException when the pager calls get().
        ApiCallSupplier supplier =
                new ApiCallSupplier(
                        7,
                        source
                );

        PageFetcher fetcher =
                new PageFetcher(supplier, null);

        Pager pager =
                new Pager(fetcher, null, config);

        LiveData liveData =
                FlowLiveDataConversions.asLiveData(
                        pager.flow
                );

        PagingHelper.attach(
                liveData,
                this
        );

        return liveData;
    }

    /**
     * Kind 6 casts to ItemStatusBinding with size 21, which is the same 21 used in this config.
     */
    public LiveData addComment(String salesId, String orgCode, String comment) {
        ItemStatusBinding source =
                new ItemStatusBinding(
                        this,
                        salesId,
                        orgCode,
                        comment
                );

        PagingConfig config =
                new PagingConfig(
                        21,
                        false
                );

        ApiCallSupplier supplier =
                new ApiCallSupplier(
                        6,
                        source
                );

        PageFetcher fetcher =
                new PageFetcher(supplier, null);

        Pager pager =
                new Pager(fetcher, null, config);

        LiveData liveData =
                FlowLiveDataConversions.asLiveData(
                        pager.flow
                );

        PagingHelper.attach(
                liveData,
                this
        );

        return liveData;
    }

}
