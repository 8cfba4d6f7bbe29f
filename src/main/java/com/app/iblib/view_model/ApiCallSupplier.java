/*
 * Factory that Pager calls whenever it needs a fresh PagingSource. kind chooses the ApiRequest
 * type that source is cast to and the first PagingSource argument. In every caller here that
 * argument equals the PagingConfig page size: kinds 0 and 2 use 20, kind 3 uses 30, kind 6 uses
 * 21, and kinds 1 and 7 use 10.
 */
package com.app.iblib.view_model;

import kotlin.jvm.functions.Function0;

import paged.ApiRequest;
import paged.PagingSource;



import com.app.iblib.repository.MultiModeResponseHandler;

public final class ApiCallSupplier implements Function0 {

    /**
     * Must match the concrete type of source, or the cast in invoke throws ClassCastException.
     */
    public final int kind;
    public final ApiRequest source;

    public ApiCallSupplier(int kind, ApiRequest source) {
        this.kind = kind;
        this.source = source;
    }

    // Builds the paging source for the request kind with its page size
    @Override
    public Object invoke(
    ) {
        ApiRequest source = this.source;
        // Each call returns a new PagingSource, since Pager needs a new one after every
        // invalidation. An unmatched kind gets 20 with the uncast source.
        switch (kind) {
            case 0:
                return new PagingSource(20, (ParsedPageRequest) source);
            case 1:
                return new PagingSource(10, (MessageSendCallback) source);
            case 2:
                return new PagingSource(20, (MeetingListRequest) source);
            case 3:
                return new PagingSource(30, (MeetingListRequest) source);
            case 4: {
                String tag = MeetingViewModel2.logTag;
                return new PagingSource(20, (MeetingPageRequest) source);
            }
            case 5:
                return new PagingSource(30, (ParsedPageRequest) source);
            case 6:
                return new PagingSource(21, (SchoolSaleSearchRequest) source);
            case 7:
                return new PagingSource(10, (MultiModeResponseHandler) source);
            default:
                return new PagingSource(20, source);
        }
    }

}
