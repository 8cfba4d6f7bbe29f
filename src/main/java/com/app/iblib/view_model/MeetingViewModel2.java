/*
 * Exposes meeting requests as LiveData. getMeetingConfig and updateInvitee each enqueue one
 * Retrofit call and return a new MutableLiveData that the callback fills later, so each call gets
 * its own holder. fetchMeetings builds a Paging pager whose pages come from a MeetingPageRequest
 * flagged 1 for past and 0 otherwise. The pager's flow is cached in this ViewModel's scope.
 */
package com.app.iblib.view_model;

import androidx.paging.PagingLiveData;
import androidx.paging.PagingConfig;
import androidx.paging.Pager;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.app.iblib.repository.ApiCallback;
import app.api.ApiClient;
import retrofit2.Call;
import com.app.iblib.model.ModelMeetingInvitee;
import com.app.iblib.repository.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import androidx.appcompat.app.AppCompatActivity;

public class MeetingViewModel2 extends ViewModel {

    public final MutableLiveData loading = new MutableLiveData(Boolean.FALSE);
    public static final String logTag = new StringBuilder("IBLIB_LOG_").append(MeetingViewModel2.class.getSimpleName()).toString();
    public final ViewModelRepository requestHelper = new ViewModelRepository(19);

    public MeetingViewModel2(){
        super();
    }

    public final MutableLiveData getMeetingConfig(Context context, String meetingID){
        Log.d(logTag, "getMeetingConfig: " + meetingID);
        MutableLiveData data = new MutableLiveData();
        Call request = ApiClient.getSessionApi().getMeetingConfig(meetingID);
        // The holder is returned while the call is still pending. Callers must observe it, because
        // ResponseCallback sets its value later.
        request.enqueue(new ResponseCallback(data, context, 19));
        return data;
    }

    /**
     * The name its callers use for joining a class: each of them (past classes, a course's lecture
     * schedule, a moderator's classes) observes the result as the meeting's ModelMeetingConfig and
     * joins with it, so this fetches the config like getMeetingConfig. (Deleting a meeting goes
     * through the service directly, from the meeting details.)
     */
    public final MutableLiveData deleteMeeting(Context context, String id){
        // Delegates directly, so the result is a new holder that receives the config response for
        // id.
        return getMeetingConfig(context, id);
    }

    public final MutableLiveData meetings = new MutableLiveData();

    public final LiveData fetchMeetings(boolean past){
        // PagingConfig(20, 20, true) sets a page size of 20, a prefetch distance of 20 and
        // placeholders on. The null argument leaves the initial key to the paging source.
        Pager result = new Pager(
                new PagingConfig(20, 20, true),
                null,
                new ApiCallSupplier(4, new MeetingPageRequest(past ? 1 : 0, new Gson(),
                        new MeetingListToken().getType())));
        LiveData mtNetworkData =  FlowLiveDataConversions
                .asLiveData(result.getFlow());
        // cachedIn keeps loaded pages for this ViewModel's lifetime, so observing again replays
        // them without new requests. Each call to fetchMeetings still builds a new pager.
        mtNetworkData = PagingLiveData.cachedIn(mtNetworkData, this);
        return mtNetworkData;
    }

    public final MutableLiveData updateInvitee(AppCompatActivity context, String userId, ModelMeetingInvitee invitee){
        // The body holds only the invitee's event id and invitee value as JSON. It is sent with
        // userId to the member-removal endpoint.
        JsonObject payload = new JsonObject();
        payload.addProperty("idEvent", invitee.getIdEvent());
        payload.addProperty("invitee", invitee.getInvitee());
        Call request = ApiClient.getSessionApi().removeMeetingMembers(userId, payload);
        MutableLiveData data = new MutableLiveData();
        request.enqueue(new ApiCallback(data, context, 29));
        return data;
    }
}
