/*
 * Gathers most of the app's general REST calls: account creation and OTP checks, login and token
 * refresh, notifications, contacts and groups, activity and past-paper subjects, event schedules,
 * cloud folders, ads, invites and file upload. Many bodies are loose Gson JsonObjects, so the
 * caller sets the field names sent, not a model class. Several paths are reused with different
 * verbs, and the verb picks the action: GET activity/subject lists subjects, while POST with a
 * subject returns its chapters. Paged lists such as test series and event schedules come back as
 * raw JsonArray for the caller to parse.
 */
package app.api;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import retrofit2.Call;

import com.app.iblib.model.DataTypeModel;
import com.app.iblib.model.ModelAccount;
import com.app.iblib.model.ModelActivityChapter;
import com.app.iblib.model.ModelActivitySubject;
import com.app.iblib.model.ModelAdsItem;
import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelContactInfo;
import com.app.iblib.model.ModelCourseSeries;
import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelGroupInfo;
import com.app.iblib.model.ModelMeeting;
import com.app.iblib.model.ModelNotification;
import com.app.iblib.model.ModelPyqChapter;
import com.app.iblib.model.ModelUser;
import com.app.iblib.model.ModelUserRegistration;
import com.app.iblib.model.ResponseModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public interface MainService {
    // Account & OTP

    @POST("account/forgotpassword")
    Call<ResponseModel> forgotPassword(@Body JsonObject data, @Query("isReset") int reset);


    /**
     * Account OTP replies come back as ResponseModel, while phone/sendotp returns
     * ModelDataResponse, so callers read the two replies differently.
     */
    @POST("account/sendotp")
    Call<ResponseModel> sendAccountOtp(@Body JsonObject accountInfo);

    @POST("phone/sendotp")
    Call<ModelDataResponse> sendPhoneOtp(@Body JsonObject phone);

    @POST("account/verifyotp")
    Call<ResponseModel> verifyAccountOtp(@Body JsonObject data);

    @POST("account/create")
    Call<ResponseModel> createAccount(@Body ModelUserRegistration user);

    @POST("free/sendotp?isRetail=1")
    Call<ResponseModel> sendFreeOtp(@Body JsonObject user);

    @POST("free/verifyotp?isRetail=1")
    Call<ResponseModel> verifyFreeOtp(@Body JsonObject data);

    /**
     * The reply is a list, so a caller must handle zero or several usernames for one phone.
     */
    @POST("phone/usernames")
    Call<List<ModelDataResponse>> getPhoneUsernames(@Body JsonObject phone);

    /**
     * A null accountName drops the query parameter entirely instead of sending an empty value.
     */
    @GET("account/isavailable")
    Call<ResponseModel> isAccountAvailable(@Query("accountName") String accountName);

    @GET("account/info")
    Call<ModelAccount> getAccountInfo(@Query("accountName") String accountName);

    @POST("account/changecourse")
    Call<ResponseModel> changeCourse(@Body JsonObject course);

    @POST("account/vouchercode")
    Call<ResponseModel> redeemVoucher(@Body JsonObject voucher);

    @POST("account/changeemail")
    Call<ResponseModel> changeEmail(@Body JsonObject data);

    // Login & refresh token

    @POST("login")
    Call<JsonObject> login(@Body JsonObject accInfo);

    /**
     * Sends no body and no parameters, so the request carries only what the HTTP client adds, such
     * as headers.
     */
    @POST("refreshtoken")
    Call<ModelUser> refreshToken();

    @POST("updatefcm")
    Call<JsonObject> updateFcmToken(@Body JsonObject fcm);

    // Notifications

    @GET("notifications")
    Call<List<ModelNotification>> getNotifications(@Query("isDashboard") int dashboard);

    // Contacts & groups

    @GET("contacts")
    Call<List<ModelContact>> searchContacts(@Query("includeGroup") int isGroup, @Query("searchName") String searchName);

    /**
     * Unlike the contacts search, this one returns ModelContactInfo records and takes no group
     * flag.
     */
    @GET("contact/search")
    Call<List<ModelContactInfo>> searchContactInfos(@Query("searchName") String searchName);

    /**
     * GET and POST share contact/info. GET reads by name from the query, while POST
     * (saveContactInfo) sends a ModelContact body and returns a ModelContact.
     */
    @GET("contact/info")
    Call<ModelContactInfo> getContactInfo(@Query("contactName") String contactName);

    @GET("contacts/new")
    Call<List<ModelContact>> getNewContacts();

    /**
     * This is the same path as getNewContacts, with sentRequests=1 fixed in the URL.
     */
    @GET("contacts/new?sentRequests=1")
    Call<List<ModelContact>> getSentRequests();

    /**
     * The count arrives as a raw JsonObject, and the caller reads the field by name.
     */
    @GET("contacts/new/count")
    Call<JsonObject> getNewContactsCount();

    @POST("contact/info")
    Call<ModelContact> saveContactInfo(@Body ModelContact contact);

    @GET("group/{idGroup}")
    Call<ModelGroupInfo> getGroup(@Path("idGroup") String idGroup);

    /**
     * Retrofit percent-encodes the path value, and a null gId fails with IllegalArgumentException.
     */
    @GET("group/{idGroup}/members")
    Call<List<ModelContact>> getGroupMembers(@Path("idGroup") String gId, @Query("excludeCommonContacts") int commonContacts);

    @POST("group")
    Call<ModelGroupInfo> createGroup(@Body ModelGroupInfo groupInfo);

    /**
     * Members are added with POST and the reply is a list of contacts. Removal (removeGroupMember)
     * uses DELETE on the same path with one memberName query.
     */
    @POST("group/{idGroup}/members")
    Call<List<ModelContact>> addGroupMembers(@Path("idGroup") String idGroup, @Body List<ModelContact> members);

    @DELETE("group/{idGroup}/members")
    Call<ResponseModel> removeGroupMember(@Path("idGroup") String idGroup, @Query("memberName") String idGm);

    @POST("group/hide/{idGroup}")
    Call<ResponseModel> hideGroup(@Path("idGroup") String idGroup, @Query("allowHide") int allowHide);

    /**
     * The path name idGroup is bound here to the argument idGm, and isHidden carries the allowHide
     * int as decimal text.
     */
    @POST("group/member/hide/{idGroup}")
    Call<ResponseModel> hideGroupMember(@Path("idGroup") String idGm, @Query("isHidden") int allowHide);

    // Courses & subjects

    @GET("activity/subject")
    Call<List<ModelActivitySubject>> getActivitySubjects(@Query("curr") String curr, @Query("currYear") String currYear);

    /**
     * This is a POST on the same path as the GET above: sending a subject model returns its
     * chapters instead of a subject list.
     */
    @POST("activity/subject")
    Call<List<ModelActivityChapter>> getActivityChapters(@Body ModelActivitySubject subject);

    @GET("pyq/subject")
    Call<List<ModelActivitySubject>> getPyqSubjects(@Query("curr") String curr, @Query("currYear") String currYear);

    /**
     * Mirrors activity/subject for past papers: GET lists subjects, and POST with a subject
     * returns ModelPyqChapter entries.
     */
    @POST("pyq/subject")
    Call<List<ModelPyqChapter>> getPyqChapters(@Body ModelActivitySubject subject);

    /**
     * Query parameters follow argument order, so id "x" with alreadyPurchased 1 and page 2
     * requests study/testpapers/testseries/x?alreadyPurchased=1&page=2.
     */
    @GET("study/testpapers/testseries/{id}")
    Call<JsonArray> getTestSeries(@Path("id") String id, @Query("alreadyPurchased") int alreadyPurchased, @Query("page") int page);

    // Course events & series

    @GET("events/schedule/{id}")
    Call<JsonArray> getEventSchedule(@Path("id") String id, @Query("alreadyPurchased") int alreadyPurchased, @Query("page") int page);

    @GET("events/series/{id}")
    Call<ModelCourseSeries> getCourseSeries(@Path("id") String id);

    // Folders

    @PUT("folder")
    Call<List<DataTypeModel>> updateFolder(@Body DataTypeModel folder);

    /**
     * The folder calls share one path and differ by verb: PUT updates, POST creates and DELETE
     * removes. Each returns a list of DataTypeModel entries.
     */
    @POST("folder")
    Call<List<DataTypeModel>> createFolder(@Body DataTypeModel folder);

    @HTTP(path = "folder", method = "DELETE", hasBody = true)
    Call<List<DataTypeModel>> deleteFolder(@Body DataTypeModel folder);

    // Listing of the folder named by data (CloudStorageActivity); the path is inferred.
    @POST("folder/list")
    Call<List<DataTypeModel>> getFolder(@Body DataTypeModel folder);

    @HTTP(path = "file/delete", method = "DELETE", hasBody = true)
    Call<ResponseModel> deleteFile(@Body JsonObject data);

    // Events moderator

    @POST("events/moderator/demos")
    Call<List<ModelMeeting>> getModeratorDemos(@Body ModelDataResponse criteria);

    // Ads

    @GET("ads")
    Call<List<ModelAdsItem>> getAds();

    /**
     * The three ad listings differ only by path, and each returns ModelAdsItem entries.
     */
    @GET("ads/courses")
    Call<List<ModelAdsItem>> getAdCourses();

    @GET("ads/courses/purchased")
    Call<List<ModelAdsItem>> getPurchasedAdCourses();

    /**
     * Posts with no body; only the id in the path is sent.
     */
    @POST("ads/increment/{id}")
    Call<ResponseModel> incrementAdCount(@Path("id") String id);

    // Streamed download from a full URL, sent without authentication

    @GET
    @Headers("requireAuth: false")
    @Streaming
    Call<ResponseBody> getAuthorized(@Url String path);

    @GET("invite")
    Call<ModelDataResponse> getInvite();

    // File upload

    @Multipart
    @POST("uploadfile")
    Call<String> uploadFiles(@Part ArrayList<MultipartBody.Part> file, @Part("prefix") String prefix, @Part("module") String module);

    @Multipart
    @POST("uploadfile")
    Call<String> uploadFile(@Part MultipartBody.Part file, @Part("Receiver") String receiver, @Part("FileName") String fileName);
}
