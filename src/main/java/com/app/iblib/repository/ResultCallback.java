/*
 * Routes the outcome of a Retrofit call into a MutableLiveData, using the integer kind to pick the
 * type the response body is cast to before it is posted. The constructor fixes the live data, the
 * context used for toasts and the kind, and Retrofit then calls onResponse or onFailure. On a
 * status from 200 to 299 the body is posted. On other statuses most kinds show an error toast and
 * post null, while kind 1 parses the error body as a ResponseModel and posts that instead. Any
 * failure without a usable response shows a "Request Failed" toast and posts null, so the kind
 * given at construction must match the body type of the call the callback is attached to.
 */
package com.app.iblib.repository;

import app.ui.AppUtils;

import retrofit2.Call;
import retrofit2.Response;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.app.iblib.model.ModelAbsence;
import com.app.iblib.model.ModelAttendanceSummary;
import com.app.iblib.model.ModelSchoolPost;
import com.app.iblib.model.ModelSchoolSale;
import com.app.iblib.model.ModelSchoolSalesCount;
import com.app.iblib.model.ModelSchoolUsersList;
import com.app.iblib.model.ModelStringArray;
import com.app.iblib.model.ModelVoucherDiscount;
import com.app.iblib.model.ResponseModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;

/**
 * Implements the raw Callback interface, so the compiler ties neither the call's body type nor the
 * live data's value type to this class. The casts in onResponse are the only place the body type
 * is checked, and they run only when a response arrives.
 */
public final class ResultCallback implements retrofit2.Callback {

    // Selects which response type is delivered to the live data.
    public final int kind;

    /**
     * Receives every outcome of the call: the cast body on success, a parsed ResponseModel or null
     * on an error status for kind 1, and null on every other failure path. setValue is used
     * throughout, and LiveData allows it only on the main thread, so this callback depends on
     * being delivered there.
     */
    public final MutableLiveData liveData;

    /**
     * Used only to show toasts, both through AppUtils.showErrorToast and through Toast.makeText.
     */
    public final Context context;


    /**
     * Stores the arguments unchanged. kind must be chosen to match the return type declared for
     * the Retrofit call this callback is enqueued with, because onResponse casts the body
     * according to it.
     */
    public ResultCallback(MutableLiveData liveData, Context context, int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.context = context;
    }

    /**
     * Retrofit calls this for every HTTP response, whatever its status code, and isSuccessful,
     * true for codes 200 to 299, chooses between posting the body and the error path. A null body,
     * as on a successful response with no content, passes every cast and is posted as null.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        // Cases differ only in the type the body is cast to, plus kind 1's error handling. For
        // example, kind 10 with status 200 posts the body as a ModelAttendanceSummary, while kind
        // 10 with status 500 shows an error toast and posts null.
        switch (this.kind) {

            case 0:
                // This pattern is shared by every case except 1: on success post the body,
                // otherwise show a toast built from the error body and then post null, which is
                // how observers learn that the request failed.
                if (response.isSuccessful()) {
                    // A body that is not a ResponseModel throws ClassCastException here, before
                    // anything is posted.
                    liveData.setValue((ResponseModel) response.body());
                } else {
                    // The error body is passed on unread, and AppUtils decides how the toast text
                    // is built from it.
                    AppUtils.showErrorToast(context, response.errorBody());
                    // Posting null replaces any earlier value, so an observer that was showing
                    // older data sees it cleared.
                    liveData.setValue(null);
                }
                break;
            case 1:
                // Kind 1 posts a ResponseModel both on success and on a parsed error status, so
                // its observers cannot tell the two apart by the type of the value.
                if (response.isSuccessful()) {
                    liveData.setValue((ResponseModel) response.body());
                } else {
                    // When the error response carries no body, this branch does nothing: no toast
                    // is shown and the live data keeps its previous value.
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        // A new Gson with default settings is created for each error response.
                        com.google.gson.Gson gson = new com.google.gson.Gson();

                        // If the body cannot be read as a ResponseModel, null is posted, as the
                        // other kinds do on failure.
                        Object errorResponse;
                        try {
                            // Reading through the character stream consumes the body, so it cannot
                            // be read again afterwards. JsonSyntaxException and JsonIOException
                            // both extend JsonParseException, so malformed JSON and read errors
                            // both end in the catch below.
                            errorResponse = gson.fromJson(errorBody.charStream(), TypeToken.get(ResponseModel.class));
                        } catch (com.google.gson.JsonParseException e) {
                            errorResponse = null;
                        }
                        // Primitives.wrap returns ResponseModel.class unchanged because it is not
                        // a primitive type, so this is a checked cast to ResponseModel that lets
                        // null through. fromJson with this token yields a ResponseModel or null,
                        // so the cast succeeds either way.
                        liveData.setValue((ResponseModel) Primitives.wrap(ResponseModel.class).cast(errorResponse));
                    }
                }
                break;
            // Kinds 2 to 5 behave exactly like kind 0.
            case 2:
                if (response.isSuccessful()) {
                    liveData.setValue((ResponseModel) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            case 3:
                if (response.isSuccessful()) {
                    liveData.setValue((ResponseModel) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            case 4:
                if (response.isSuccessful()) {
                    liveData.setValue((ResponseModel) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            case 5:
                if (response.isSuccessful()) {
                    liveData.setValue((ResponseModel) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            // Kinds 6, 7, 9, 16, 17, 18, 19 and 27 cast to the List interface, so any list
            // implementation is accepted, and a body that is not a List throws ClassCastException.
            case 6:
                if (response.isSuccessful()) {
                    liveData.setValue((List) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            case 7:
                if (response.isSuccessful()) {
                    liveData.setValue((List) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            // Kinds 8, 11, 13, 15 and 28 also post a ResponseModel and use the same error path as
            // kind 0.
            case 8:
                if (response.isSuccessful()) {
                    liveData.setValue((ResponseModel) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            case 9:
                if (response.isSuccessful()) {
                    liveData.setValue((List) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            // Kinds 10, 12, 14, 22, 23, 25 and 26 each deliver their own single model type, and a
            // body of any other type throws ClassCastException before posting.
            case 10:
                if (response.isSuccessful()) {
                    liveData.setValue((ModelAttendanceSummary) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            case 11:
                if (response.isSuccessful()) {
                    liveData.setValue((ResponseModel) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            case 12:
                if (response.isSuccessful()) {
                    liveData.setValue((ModelAbsence) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            case 13:
                if (response.isSuccessful()) {
                    liveData.setValue((ResponseModel) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            case 14:
                if (response.isSuccessful()) {
                    liveData.setValue((ModelVoucherDiscount) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            case 15:
                if (response.isSuccessful()) {
                    liveData.setValue((ResponseModel) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            case 16:
                if (response.isSuccessful()) {
                    liveData.setValue((List) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;

            case 17:
                if (response.isSuccessful()) {
                    liveData.setValue((List) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;

            case 18:
                if (response.isSuccessful()) {
                    liveData.setValue((List) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            case 19:
                if (response.isSuccessful()) {
                    liveData.setValue((List) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            case 20:
                if (response.isSuccessful()) {
                    liveData.setValue((ModelSchoolPost) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            // Kinds 20 and 21 both deliver ModelSchoolPost, so one observer of that type fits
            // either.
            case 21:
                if (response.isSuccessful()) {
                    liveData.setValue((ModelSchoolPost) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            case 22:
                if (response.isSuccessful()) {
                    liveData.setValue((ModelSchoolUsersList) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            case 23:
                if (response.isSuccessful()) {
                    liveData.setValue((ModelStringArray) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            // Kind 24 casts to ArrayList rather than List, so a list body of another List
            // implementation throws here, even though kinds such as 6 and 7 would accept it.
            case 24:
                if (response.isSuccessful()) {
                    liveData.setValue((ArrayList) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            case 25:
                if (response.isSuccessful()) {
                    liveData.setValue((ModelSchoolSalesCount) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            case 26:
                if (response.isSuccessful()) {
                    liveData.setValue((ModelSchoolSale) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            case 27:
                if (response.isSuccessful()) {
                    liveData.setValue((List) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
            case 28:
                if (response.isSuccessful()) {
                    liveData.setValue((ResponseModel) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;

            // Reached by any kind outside 0 to 28, and like kind 24 it requires a successful body
            // to be an ArrayList.
            default:
                if (response.isSuccessful()) {
                    liveData.setValue((ArrayList) response.body());
                } else {
                    AppUtils.showErrorToast(context, response.errorBody());
                    liveData.setValue(null);
                }
                break;
        }
    }

    /**
     * Retrofit calls this instead of onResponse when no HTTP response could be obtained, or when
     * building the request or converting the response threw, for example a successful body the
     * converter could not parse.
     */
    @Override
    public final void onFailure(retrofit2.Call call, Throwable t) {

        // Every branch, default included, runs the same three steps, so kind has no effect on
        // failure handling and a new kind needs no case here.
        switch (kind) {

            case 0:
                // msg is declared under case 0, but its scope is the whole switch block, and each
                // later case assigns it before reading it, which is why they reuse it without
                // redeclaring it. RequestErrors.describe receives the throwable and a builder
                // already holding the prefix, and the string it returns becomes the toast text.
                String msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                // Unlike the error-status path, the text here comes from the throwable rather than
                // from a response body.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                // This null looks the same to observers as the null posted for an error status in
                // onResponse, so they cannot tell a network failure from a failed status code by
                // the value.
                liveData.setValue(null);
                break;
            case 1:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;

            case 2:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;

            case 3:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 4:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 5:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 6:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 7:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 8:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 9:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 10:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 11:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 12:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 13:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 14:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 15:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 16:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 17:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 18:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 19:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 20:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 21:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 22:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 23:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 24:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 25:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 26:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            case 27:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;

            case 28:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;
            // Catches kinds outside 0 to 28, matching the default branch of onResponse.
            default:
                msg = RequestErrors.describe(t, new StringBuilder("Request Failed : "));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                liveData.setValue(null);
                break;

        }


    }


}
