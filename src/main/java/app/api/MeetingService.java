/*
 * Declares calendar and meeting calls: calendar entries and meetings for a date, paged upcoming or
 * past live sessions, creating, reading and deleting a meeting, its config, and member changes.
 * Dates go into the path as given, so the caller must pass the string format the server expects.
 * Members are added, replaced and removed through one members path, where the verb selects the
 * action.
 */
package app.api;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;

import com.app.iblib.model.ModelCalendarNew;
import com.app.iblib.model.ModelMeeting;
import com.app.iblib.model.ModelMeetingConfig;
import com.app.iblib.model.ModelMeetingInvitee;
import com.app.iblib.model.ResponseModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public interface MeetingService {
    @GET("calendar/{date}")
    Call<ArrayList<ModelCalendarNew>> getCalendarByDate(@Path("date") String date, @Query("isMonthly") int isMonthly);

    // Meetings
    @GET("calendar/meetings/{date}")
    Call<ArrayList<ModelMeeting>> getMeetingsByDate(@Path("date") String date);

    /**
     * Both ints are sent as decimal query text, and the reply is a raw JsonArray for the caller to
     * parse.
     */
    @GET("calendar/live/upcoming")
    Call<JsonArray> getUpcomingLiveMeetings(@Query("page") int page, @Query("isPast") int isPast);

    @POST("calendar/meetings/info")
    Call<ModelMeeting> createMeeting(@Body ModelMeeting meeting);

    @GET("calendar/meetings/info/{id}")
    Call<ModelMeeting> getMeetingInfo(@Path("id") String id);

    /**
     * Uses POST on the info path that GET reads and DELETE removes. The dateTime query carries the
     * value passed as occurrenceDate.
     */
    @POST("calendar/meetings/info/{id}")
    Call<ModelMeeting> getMeetingAtTime(@Path("id") String id, @Query("dateTime") String occurrenceDate);

    @DELETE("calendar/meetings/info/{id}")
    Call<ResponseModel> deleteMeeting(@Path("id") String id);

    @GET("calendar/meetings/config/{id}")
    Call<ModelMeetingConfig> getMeetingConfig(@Path("id") String id);

    @POST("calendar/meetings/{id}/members")
    Call<ModelMeetingInvitee> addMeetingMembers(@Path("id") String id, @Body ModelMeetingInvitee members);

    @PUT("calendar/meetings/{id}/members")
    Call<JsonArray> updateMeetingMembers(@Path("id") String id, @Body JsonArray members);

    @HTTP(path = "calendar/meetings/{id}/members", method = "DELETE", hasBody = true)
    Call<ResponseModel> removeMeetingMembers(@Path("id") String id, @Body JsonObject req);
}
