/*
 * Declares calls for schools tracked per sales id: a count, paged lists, search, comments, status
 * and follow-up updates. The sales query carries the value passed as consultantId or sId and is
 * dropped when null.
 */
package app.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;

import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelSchoolSale;
import com.app.iblib.model.ModelSchoolSaleComment;
import com.app.iblib.model.ModelSchoolSalesCount;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public interface SchoolSaleService {
    @GET("schools/count")
    Call<ModelSchoolSalesCount> getSchoolSalesCount(@Query("sales") String consultantId);

    @GET("schools")
    Call<JsonArray> getSchools(@Query("sales") String consultantId, @Query("page") int page);

    /**
     * page is the only int here; criteria, search and sales are each left out of the URL when
     * null.
     */
    @GET("schools/search")
    Call<JsonArray> searchSchools(@Query("criteria") String criteria, @Query("search") String sName, @Query("sales") String sId, @Query("page") int page);

    @POST("schools/comments/{id}")
    Call<List<ModelSchoolSaleComment>> addSchoolComment(@Path("id") String id, @Body JsonObject comment);

    @GET("schools/comments/{id}")
    Call<JsonArray> getSchoolComments(@Path("id") String id, @Query("page") int page);

    @POST("schools/status/{id}")
    Call<ModelSchoolSale> updateSchoolStatus(@Path("id") String id, @Query("status") String status);

    /**
     * The path "." resolves to the base URL itself, so this fetches the base URL with no extra
     * segment or query.
     */
    @GET(".")
    Call<List<ModelDataResponse>> getSchoolList();

    @POST("schools/followup/{id}")
    Call<ModelSchoolSale> updateFollowUp(@Path("id") String id, @Query("date") String followUpDate);
}
