/*
 * Declares school user lookups: year groups, users by type and year group, the students of a year
 * group, employees, one user's details and a users summary.
 */
package app.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import retrofit2.Call;

import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelSchoolUserDetails;
import com.app.iblib.model.ModelSchoolUsersList;
import com.app.iblib.model.ModelSchoolUsersSummary;
import com.app.iblib.model.ModelStringArray;

import java.util.ArrayList;

public interface SchoolUserService {
    @GET("yeargroups")
    Call<ModelStringArray> getYearGroups(@Query("includeSections") int includeSections);

    @GET("users")
    Call<ModelSchoolUsersList> getSchoolUsers(@Query("type") String type, @Query("yearGroup") String yearGroup);

    @GET("yeargroup/students")
    Call<ArrayList<ModelDataResponse>> getYearGroupStudents(@Query("yearGroup") String yearGroup);

    /**
     * The leading slash makes this path absolute, so Retrofit replaces any path in the base URL
     * with /employees instead of appending to it. No other call in this interface does this.
     */
    @GET("/employees")
    Call<ArrayList<ModelDataResponse>> getEmployees(@Query("includePast") int includePast);

    @GET("user")
    Call<ModelSchoolUserDetails> getSchoolUserDetails(@Query("userName") String userName);

    @GET("users/summary")
    Call<ModelSchoolUsersSummary> getSchoolUsersSummary();
}
