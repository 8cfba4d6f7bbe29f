package com.app.iblib.view_model;

import com.google.gson.JsonElement;

import java.util.List;

import app.api.ApiClient;
import paged.ApiRequest;
import retrofit2.Call;

/**
 * Paged school search by criteria and search text, optionally for one sales user, parsed with the
 * owner's school sale list type.
 */
public final class SchoolSaleSearchRequest implements ApiRequest {
    public final SchoolSaleViewModel owner;
    public final String criteria;
    public final String search;
    public final String sales;

    public SchoolSaleSearchRequest(SchoolSaleViewModel owner, String criteria, String search, String sales) {
        this.owner = owner;
        this.criteria = criteria;
        this.search = search;
        this.sales = sales;
    }

    @Override
    public Call createCall(int page) {
        return ApiClient.getSalesApi().searchSchools(criteria, search, sales, page);
    }

    @Override
    public List parse(JsonElement json) {
        return owner.gson.fromJson(json, owner.schoolSaleListType);
    }
}
