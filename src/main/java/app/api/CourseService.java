/*
 * Declares Retrofit calls for curriculum data: years, subjects, chapters and their details, recent
 * performance, and test papers with their assignment and scores. Each method only builds a
 * request, and nothing is sent until the caller executes or enqueues the returned Call. A Call
 * runs once unless it is cloned. A null query value is left out of the URL, and int flags are sent
 * as decimal text, so 1 becomes isDashboard=1. The converter set on the Retrofit instance turns
 * each reply into the shared model classes.
 */
package app.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;

import com.app.iblib.model.ModelPerformanceScores;
import com.app.iblib.model.ModelStringArray;
import com.app.iblib.model.ModelSubject;
import com.app.iblib.model.ModelTopic;
import com.app.iblib.model.ModelTopicDetails;
import com.app.iblib.model.ModelWorksheet;
import com.app.iblib.model.ModelWorksheetScore;
import com.app.iblib.model.ResponseModel;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public interface CourseService {
    @GET("getyear")
    Call<ModelStringArray> getYears(@Query("curr") String curr);

    @GET("courses")
    Call<List<ModelStringArray>> getCourses();

    @GET("getsubjects")
    Call<ModelStringArray> getSubjectsForYear(@Query("curr") String curr, @Query("currYear") String currYear);

    /**
     * This call uses the getsubjects path, like getSubjectsForYear, but sends different query
     * parameters.
     */
    @GET("getsubjects")
    Call<ModelStringArray> getSubjectOptions(@Query("isAllSubjects") int isAllSubjects, @Query("includeNonSubjects") int includeNonSubjects);

    @GET("subjects")
    Call<ArrayList<ModelSubject>> getSubjects(@Query("curr") String curr, @Query("currYear") String currYear);

    @GET("performance/recent")
    Call<ArrayList<ModelPerformanceScores>> getRecentPerformance(@Query("tid") String tid, @Query("isDashboard") int isDashboard);

    /**
     * This is a POST so the whole subject model goes in the JSON body instead of the URL.
     */
    @POST("chapters")
    Call<ArrayList<ModelTopic>> getChapters(@Body ModelSubject subject);

    @GET("chapters/{tid}")
    Call<ModelTopicDetails> getChapterDetails(@Path("tid") String tid);

    @GET("testpaper/{id}")
    Call<ModelWorksheet> getTestPaper(@Path("id") String id);

    @GET("testpaper/assign/{id}")
    Call<ArrayList<ModelWorksheetScore>> getAssignedTestPaperScores(@Path("id") String id, @Query("includeScore") int includeScore);

    /**
     * Assignment uses POST on the same path whose GET lists scores. userName and startTime go as
     * query strings and are dropped when null.
     */
    @POST("testpaper/assign/{id}")
    Call<ResponseModel> assignTestPaper(@Path("id") String id, @Query("userName") String userName, @Query("startTime") String startTime);

    @POST("testpaper/add")
    Call<JsonObject> addTestPaper(@Query("isClear") int isClear);

    @GET("testpapers")
    Call<ArrayList<ModelWorksheet>> getTestPapers(@Query("TestType") String testType);
}
