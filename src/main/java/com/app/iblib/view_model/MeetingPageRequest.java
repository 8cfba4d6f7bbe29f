/*
 * Gives a pager one Retrofit call per page number and a Gson parse of each page's JSON into a List
 * of the configured element type.
 */
package com.app.iblib.view_model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.List;

import app.api.ApiClient;
import paged.ApiRequest;
import retrofit2.Call;

/**
 * Paged upcoming (isPast 0) or past (isPast 1) live meetings, parsed with the given list type.
 */
public final class MeetingPageRequest implements ApiRequest {
    public final int isPast;
    public final Gson gson;
    public final Type type;

    public MeetingPageRequest(int isPast, Gson gson, Type type) {
        this.isPast = isPast;
        this.gson = gson;
        this.type = type;
    }

    @Override
    public Call createCall(int page) {
        // The same isPast value goes with every page, so one instance pages through only one of
        // the two meeting lists.
        return ApiClient.getSessionApi().getUpcomingLiveMeetings(page, isPast);
    }

    @Override
    public List parse(JsonElement json) {
        return gson.fromJson(json, type);
    }
}
