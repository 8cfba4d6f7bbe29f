/*
 * Declares messaging calls: a paged list of latest messages, the messages for one contact, sending
 * and deleting a message, and the unread count. GET and POST share the contact path, and the verb
 * decides between reading a contact's messages and sending one.
 */
package app.api;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;

import com.app.iblib.model.ModelMessage;
import com.app.iblib.model.ResponseModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public interface MessageService {
    @GET("latest")
    Call<JsonArray> getLatestMessages(@Query("page") int page);

    @GET("contact")
    Call<ArrayList<ModelMessage>> getMessagesByContact(@Query("contactName") String contactName);

    @POST("contact")
    Call<ModelMessage> sendMessage(@Body ModelMessage message);

    @DELETE("contact/{idMessage}")
    Call<ResponseModel> deleteMessage(@Path("idMessage") String idMessage);

    @GET("unreadcount")
    Call<JsonObject> getUnreadCount();
}
