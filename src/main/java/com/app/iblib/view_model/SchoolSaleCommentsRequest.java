package com.app.iblib.view_model;

import com.google.gson.JsonElement;

import java.util.List;

import app.api.ApiClient;
import paged.ApiRequest;
import retrofit2.Call;

/**
 * Paged comments of one school sale, parsed with the owner's comment list type. The sale details
 * screen's list pages through it.
 */
public final class SchoolSaleCommentsRequest implements ApiRequest {
    public final SchoolSaleViewModel owner;
    public final String saleId;

    public SchoolSaleCommentsRequest(SchoolSaleViewModel owner, String saleId) {
        this.owner = owner;
        this.saleId = saleId;
    }

    @Override
    public Call createCall(int page) {
        return ApiClient.getSalesApi().getSchoolComments(saleId, page);
    }

    @Override
    public List parse(JsonElement json) {
        return owner.gson.fromJson(json, owner.commentListType);
    }
}
