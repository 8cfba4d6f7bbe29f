/*
 * Declares the attendance, absence, weekend and holiday endpoints as Retrofit calls.
 * ApiClient.getAttendanceApi resolves them under CALENDAR_URL, so "holiday/{holidayId}" lands
 * under .../api/calendar/. Each method returns an unexecuted Call that the caller must enqueue or
 * execute.
 */
package app.api;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.app.iblib.model.ModelAbsence;
import com.app.iblib.model.ModelAbsenceList;
import com.app.iblib.model.ModelAttendanceSummary;
import com.app.iblib.model.ModelCalendarNew;
import com.app.iblib.model.ModelHoliday;
import com.app.iblib.model.ModelMarkAttendance;
import com.app.iblib.model.ModelStringArray;
import com.app.iblib.model.ModelWeekday;
import com.app.iblib.model.ResponseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public interface AttendanceApi {
    /**
     * Sends the student ids as a JSON body and puts the year group and SMS flag in the query
     * string; Retrofit leaves out any query parameter whose value is null.
     */
    @POST("yeargroup/students")
    Call<ResponseModel> submitYearGroupStudents(@Query("yearGroup") String yearGroup, @Query("isSms") String isSms, @Body ModelStringArray studentIds);

    @GET("absence/{yearStr}")
    Call<ModelAbsenceList> getAbsenceList(@Path("yearStr") String yearStr);

    @GET("attendance/summary/{dateStr}")
    Call<ModelAttendanceSummary> getAttendanceSummary(@Path("dateStr") String dateStr);

    @GET("yeargroup/students")
    Call<List<ModelMarkAttendance>> getYearGroupStudents(@Query("yearGroup") String yearGroup, @Query("date") String date);

    /**
     * isMonthly is a primitive int, so unlike the String query parameters it is always sent.
     */
    @GET("attendance/{date}")
    Call<ArrayList<ModelCalendarNew>> getAttendanceCalendar(@Path("date") String date, @Query("isMonthly") int isMonthly);

    @GET("absence")
    Call<ModelAbsence> getAbsence(@Query("id") String studentId);

    @GET("weekend/{yearStr}")
    Call<ModelWeekday> getWeekend(@Path("yearStr") String yearStr);

    @GET("holiday")
    Call<ModelHoliday> getHoliday(@Query("id") String holidayId);

    @GET("holidays/{yearStr}")
    Call<List<ModelHoliday>> getHolidays(@Path("yearStr") String yearStr);

    @POST("absence")
    Call<ResponseModel> saveAbsence(@Body ModelAbsence absence);

    @POST("weekend")
    Call<ResponseModel> saveWeekend(@Body ModelWeekday weekday);

    @POST("holiday")
    Call<ResponseModel> saveHoliday(@Body ModelHoliday holiday);

    /**
     * Uses DELETE with no body; the id travels only in the path.
     */
    @DELETE("holiday/{holidayId}")
    Call<ResponseModel> deleteHoliday(@Path("holidayId") String holidayId);

    @DELETE("absence/{absenceId}")
    Call<ResponseModel> deleteAbsence(@Path("absenceId") String absenceId);

}
