/*
 * Paged request whose parse step uses a Gson and a Type supplied by the caller. kind 0 pages
 * partner referrals from the payment API, and any other kind pages latest messages from the
 * message API.
 */
package com.app.iblib.view_model;

import app.api.ApiClient;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import paged.ApiRequest;

import retrofit2.Call;

import java.lang.reflect.Type;
import java.util.List;

public final class ParsedPageRequest
        implements ApiRequest {
    public final int kind;

    public final Gson gson;
    public final Type type;

    public ParsedPageRequest(int kind,
                             Gson gson,
                             Type type) {
        this.kind = kind;

        this.gson = gson;
        this.type = type;
    }

    @Override
    public List parse(
            JsonElement el
    ) {
        // Both branches parse with the same Type, so kind matters only for createCall.
        switch (kind) {
            default:
                return gson.fromJson(el,
                        type);
            case 0:
                return gson.fromJson(el,
                        type);
        }
    }

    @Override
    public Call createCall(
            int page
    ) {
        // page is forwarded to the endpoint unchanged.
        switch (kind) {
            default:
                return ApiClient.getMessageApi()
                        .getLatestMessages(
                                page
                        );
            case 0:
                return ApiClient.getPaymentApi()
                        .getPartnerReferrals(
                                page
                        );
        }
    }

}
