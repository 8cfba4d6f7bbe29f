/*
 * Paged request for a school's meetings or worksheets. kind 0 selects the event schedule endpoint
 * and parses pages as meetings, and any other kind selects the test series endpoint and parses
 * pages as worksheets. Both use the owner ViewModel's Gson and list Types.
 */
package com.app.iblib.view_model;

import com.google.gson.JsonElement;

import paged.ApiRequest;

import app.api.ApiClient;

import retrofit2.Call;

import java.util.List;

public final class MeetingListRequest
        implements ApiRequest {
    public final int kind;
    public final MeetingViewModel owner;
    public final String schoolId;
    /**
     * Sent to the server as 1 when true and as 0 when false.
     */
    public final boolean list;

    public MeetingListRequest(MeetingViewModel owner,
                              String schoolId, boolean list,
                              int kind) {
        this.kind = kind;

        this.owner = owner;

        this.schoolId = schoolId;
        this.list = list;
    }

    @Override
    public List parse(
            JsonElement el
    ) {
        // default is written first, but Java still sends 0 to case 0, so only kind 0 parses
        // meetings.
        switch (kind) {
            default:
                return owner.gson.fromJson(el,
                        owner.worksheetListType);
            case 0:
                return owner.gson.fromJson(el,
                        owner.meetingListType);
        }
    }

    @Override
    public Call createCall(
            int page
    ) {
        // page is passed to the endpoint unchanged.
        switch (kind) {
            default:
                return ApiClient.getUserApi()
                        .getTestSeries(
                                schoolId,
                                list ? 1 : 0,
                                page
                        );
            case 0:
                return ApiClient.getUserApi()
                        .getEventSchedule(
                                schoolId,
                                list ? 1 : 0,
                                page
                        );
        }
    }
}
