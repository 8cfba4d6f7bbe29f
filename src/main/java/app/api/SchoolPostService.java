/*
 * Declares school post calls: list, read one, create, like and comment. Like and comment both
 * return a ModelSchoolPost, and their isFullPost int goes as decimal query text. commentOnPost
 * sends the comment as a JsonObject body, so the caller sets its field names.
 */
package app.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;

import com.app.iblib.model.ModelSchoolPost;
import com.google.gson.JsonObject;

import java.util.List;

public interface SchoolPostService {
    @GET("posts")
    Call<List<ModelSchoolPost>> getPosts();

    @GET("posts/{id}")
    Call<ModelSchoolPost> getPost(@Path("id") String id);

    @POST("posts")
    Call<ModelSchoolPost> createPost(@Body ModelSchoolPost post);

    @POST("posts/like/{id}")
    Call<ModelSchoolPost> likePost(@Path("id") String id, @Query("isFullPost") int isFullPost);

    @POST("posts/comment/{id}")
    Call<ModelSchoolPost> commentOnPost(@Path("id") String id, @Query("isFullPost") int isFullPost, @Body JsonObject comment);
}
