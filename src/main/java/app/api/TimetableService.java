/*
 * Declares timetable and period calls: a timetable by id, the daily list for a day and year group,
 * creation, period data, reading, creating and deleting periods, deleting a timetable, and an
 * available-teachers query.
 */
package app.api;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;

import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelTimePeriod;
import com.app.iblib.model.ModelTimetable;
import com.app.iblib.model.ResponseModel;

import java.util.List;

public interface TimetableService {
    /**
     * A bare {id} shares the path space with daily, periods and periodsdata, so an id equal to one
     * of those requests that route's URL instead.
     */
    @GET("{id}")
    Call<ModelTimetable> getTimetable(@Path("id") String id);

    @GET("daily")
    Call<List<ModelTimetable>> getDailyTimetable(@Query("day") String day, @Query("yearGroup") String yearGroup);

    /**
     * The path "." posts to the base URL itself, with the timetable model as the JSON body.
     */
    @POST(".")
    Call<ModelTimetable> createTimetable(@Body ModelTimetable timetable);

    @GET("periodsdata")
    Call<List<ModelDataResponse>> getPeriodsData();

    @GET("periods")
    Call<List<ModelTimePeriod>> getPeriods();

    /**
     * The value passed as periodNumber fills the {id} segment.
     */
    @GET("periods/{id}")
    Call<ModelTimePeriod> getPeriod(@Path("id") String periodNumber);

    @POST("periods")
    Call<ModelTimePeriod> createPeriod(@Body ModelTimePeriod timePeriod);

    @DELETE("periods/{id}")
    Call<ResponseModel> deletePeriod(@Path("id") String id);

    @DELETE("{id}")
    Call<ResponseModel> deleteTimetable(@Path("id") String id);

    /**
     * This is a POST so the timetable model goes in the body. The available teachers come back as
     * ModelDataResponse entries.
     */
    @POST("availableteachers")
    Call<List<ModelDataResponse>> getAvailableTeachers(@Body ModelTimetable timetable);
}
