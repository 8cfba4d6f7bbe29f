package com.app.iblib.view_model;

import paging.FlowScope;
import paging.PageConfig;
import paging.PageFetcher;
import paging.PagerBuilder;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import source.OpenHelperFactory;
import util.StringUtils;
import handler.ResponseHandler;
import request.RequestHelper;
import app.api.ApiClient;
import http.Call;
import com.app.iblib.model.ModelMeetingInvitee;
import com.app.iblib.repository.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import host.ActivityHost;

/**
 * Exposes meeting config, the paged meeting list and invitee updates as LiveData; every request
 * runs asynchronously and fills the LiveData it returns.
 */
public class MeetingViewModel2 extends ViewModel {

    public final MutableLiveData loading = new MutableLiveData(Boolean.FALSE);
    public static final String logTag = StringUtils.buildTag(MeetingViewModel2.class, new StringBuilder("IBLIB_LOG_"));
    public final RequestHelper requestHelper = new RequestHelper(19);

    public MeetingViewModel2(){
        super();
    }

    /**
     * Each call returns a new MutableLiveData that ResponseCallback fills when the request
     * completes, so callers must observe the returned instance.
     */
    public final MutableLiveData getMeetingConfig(Context context, String meetingID){
        Log.d(logTag, StringUtils.concat("getMeetingConfig: ", meetingID));
        MutableLiveData data = new MutableLiveData();
        Call request = ApiClient.getSessionApi().fetchMeetingConfig(meetingID);
        request.enqueue(new ResponseCallback(data, context, 19));
        return data;
    }

    public final MutableLiveData meetings = new MutableLiveData();

    public final LiveData fetchMeetings(boolean past){
        // A new pager is built on every call, so each call starts its own stream from the first
        // page; past passes 1, otherwise 0.
        PagerBuilder result = new PagerBuilder(
                new PageFetcher(new ApiCallSupplier(4, new OpenHelperFactory(past ? 1 : 0, new Gson(),
                        new MeetingsTypeToken().getType())), null),
                null,
                new PageConfig(20, true));
        LiveData mtNetworkData =  FlowLiveDataConversions
                .asLiveData(result.flow);
        // This ViewModel is passed in, so collection is tied to it.
        FlowScope.launchIn(mtNetworkData, this);
        return mtNetworkData;
    }

    /**
     * Only idEvent and invitee go into the body; userId travels as a separate request argument.
     */
    public final MutableLiveData updateInvitee(ActivityHost context, String userId, ModelMeetingInvitee invitee){
        JsonObject payload = new JsonObject();
        payload.v("idEvent", invitee.getIdEvent());
        payload.v("invitee", invitee.getInvitee());
        Call request = ApiClient.getSessionApi().updateInvitee(userId, payload);
        MutableLiveData data = new MutableLiveData();
        request.enqueue(new ResponseHandler(data, 29, context));
        return data;
    }
}
