/*
 * Exposes two paged LiveData streams: voucher partners from partner referrals, and school sales
 * for a code. Each method creates its own Gson and list Type and builds an ApiRequest. An
 * ApiCallSupplier then produces PagingSources for a Pager, and the resulting LiveData is cached in
 * this ViewModel's scope.
 */
package com.app.iblib.view_model;

import com.google.gson.Gson;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.lang.reflect.Type;

import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;
import kotlin.jvm.functions.Function0;
import androidx.paging.Pager;


public class VoucherPartnerViewModel
        extends ViewModel {

    public final ViewModelRepository cache = new ViewModelRepository(19);

    public LiveData loadVoucherPartners(
    ) {
        Gson gson = new Gson();

        Type type =
                new VoucherPartnerListToken()
                        .getType();

        // Kind 0 sends page requests to getPartnerReferrals and parses them as
        // List<ModelVoucherPartner>.
        ParsedPageRequest source =
                new ParsedPageRequest(
                        0,
                        gson,
                        type
                );

        PagingConfig config =
                new PagingConfig(
                        20, 20,
                        true
                );

        // Supplier kind 0 casts to ParsedPageRequest with page size 20, matching the config above.
        ApiCallSupplier supplier =
                new ApiCallSupplier(
                        0,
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

        // Each call builds a new Pager, so keep the returned LiveData instead of calling again
        // when re-subscribing.
        liveData = PagingLiveData.cachedIn(
                liveData,
                this
        );

        return liveData;
    }

    public LiveData loadSchoolSales(String code) {
        Gson gson = new Gson();

        Type schoolSaleListType =
                new SchoolSaleListToken()
                        .getType();

        // Pages of school sales come from this source, built with the code, the Gson and the
        // List<ModelSchoolSale> type.
        MessageSendCallback source =
                new MessageSendCallback(
                        code,
                        gson,
                        schoolSaleListType
                );

        PagingConfig pagingConfig =
                new PagingConfig(10, 10, true);

        // Kind 1 casts the source to MessageSendCallback and passes page size 10, as in
        // pagingConfig.
        ApiCallSupplier supplier =
                new ApiCallSupplier(1, source);

        Function0 pageFetcher =
                supplier;

        Pager pager =
                new Pager(pagingConfig, null, pageFetcher);

        LiveData liveData =
                FlowLiveDataConversions.asLiveData(pager.getFlow());

        liveData = PagingLiveData.cachedIn(liveData, this);

        return liveData;
    }

}
