/*
 * Routes the results of many kinds of request into one LiveData, with an int requestType that
 * names the response type to expect. onResponse checks the raw HTTP status. On a 2xx reply it
 * casts the body to the type tied to that requestType and publishes it; on any other status it
 * passes the error body to AppUtils.showErrorToast and publishes null. onFailure shows a toast
 * built by ThrowableUtils.buildMessage and publishes null for every requestType. Case 3 differs in
 * both methods: it has its own failure prefix, turns a null 2xx body into an "Invalid Credentials"
 * message, and parses the error body itself.
 */
package com.app.iblib.repository;

import app.ui.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.app.iblib.model.ModelAbsenceList;
import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelHoliday;
import com.app.iblib.model.ModelMeetingConfig;
import com.app.iblib.model.ModelPaymentParams;
import com.app.iblib.model.ModelSchoolPost;
import com.app.iblib.model.ModelSchoolSale;
import com.app.iblib.model.ModelSchoolUserDetails;
import com.app.iblib.model.ModelSchoolUsersSummary;
import com.app.iblib.model.ModelSchoolVehicleDetails;
import com.app.iblib.model.ModelUser;
import com.app.iblib.model.ModelWeekday;
import com.app.iblib.model.ResponseModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;

        public final class ResponseCallback implements Callback {

            /**
             * Fixed for the life of the callback. Values 0 to 28 each have their own case; any
             * other value, negative included, takes the default branch, which in onResponse casts
             * to ArrayList.
             */
            private final int requestType;

            /**
             * Gets exactly one setValue per onFailure or onResponse call. Null stands for every
             * kind of failure, including a 2xx reply whose body is null.
             */
            private final MutableLiveData liveData;
            /**
             * Used only for showing toasts and for passing to AppUtils.showErrorToast; it need not
             * be an Activity.
             */
            private final Context context;

            public ResponseCallback(MutableLiveData liveData, Context context, int requestType) {
                this.requestType = requestType;
                this.liveData = liveData;
                this.context = context;
            }

            @Override
            public void onFailure(Call call, Throwable t) {

                // The failure branches differ only in their message prefix: case 3 starts with
                // "Error Occurred : " and every other case, default included, starts with "Request
                // Failed : ".
                switch (requestType) {
                    case 0: {
                        // Retrofit calls onFailure for a network error, or for an unexpected
                        // exception while it builds the request or processes the reply. No HTTP
                        // status is available here, so this handling cannot depend on one.
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        // This is the same null that an error status produces in onResponse, so
                        // the observer cannot tell a dropped connection from a rejected request.
                        liveData.setValue(null);
                        break;
                    }

                    case 1: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 2: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 3: {
                        // This is the only case with a different prefix, matching the one
                        // LoginCallback uses in its own onFailure.
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Error Occurred : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 4: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 5: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 6: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 7: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 8: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 9: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }
                    case 10: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }
                    case 11: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }
                    case 12: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 13: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 14: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 15: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 16: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }
                    case 17: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 18: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 19: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 20: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 21: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 22: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 23: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 24: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 25: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 26: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 27: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    case 28: {
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                    default: {
                        // A requestType with no case of its own still publishes null here, so the
                        // observer is never left without a value after a failure.
                        String error = ThrowableUtils.buildMessage(t, new StringBuilder("Request Failed : "));
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        liveData.setValue(null);
                        break;
                    }

                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                // Every case has the same shape: test isSuccessful on the raw response, then
                // either cast and publish, or show the error toast and publish null. Only the cast
                // target differs, and case 3 adds its own handling. Example: requestType 7 with a
                // 404 reply skips the ModelHoliday cast, passes the error body to
                // AppUtils.showErrorToast and sets null.
                switch (requestType) {

                    case 0: {
                        // The if has no braces, so it covers only the following setValue and the
                        // else binds to it; adding a second statement there without braces would
                        // detach the else and stop compilation. Each cast in this switch is
                        // checked at run time, so a requestType that does not match the call's
                        // declared body type throws ClassCastException and skips setValue.
                        if (response.raw().isSuccessful())
                            liveData.setValue((ResponseModel) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 1: {
                        // This case has no cast, so any body type, or null, is published as is;
                        // the observer must already know what type it receives.
                        if (response.raw().isSuccessful())
                            liveData.setValue(response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 2: {
                        if (response.raw().isSuccessful())
                            liveData.setValue((ResponseModel) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 3: {
                        // The outer if has no braces. The first else pairs with the inner null
                        // check and the second with isSuccessful, so a 2xx reply with no body
                        // shows "Invalid Credentials", while a non-2xx reply goes to the error
                        // parsing below.
                        if (response.raw().isSuccessful())
                            if (response.body() != null) {
                                // Unlike the other cases, a 2xx reply without a body produces a
                                // visible message here instead of a silent null.
                                liveData.setValue((ModelUser) response.body());
                            } else {
                                Toast.makeText(context, "Invalid Credentials", Toast.LENGTH_SHORT).show();
                                liveData.setValue(null);
                            }

                        else {
                            // Case 3 reads the error body itself instead of calling
                            // AppUtils.showErrorToast, so it can prefix the server's message with
                            // "Refresh Token : ".
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            ResponseBody errorResponse = response.errorBody();
                            // errorBody is checked for null before charStream is called; a missing
                            // body gets the generic message.
                            if (errorResponse != null) {
                                try {
                                    // Gson throws a subclass of JsonParseException for malformed
                                    // JSON or a read error, and the catch below handles it.
                                    // Parsing can still produce null, which the check that follows
                                    // handles.
                                    Object parsed = gson.fromJson(errorResponse.charStream(), TypeToken.get(ResponseModel.class));
                                    // Primitives.wrap returns a non-primitive class such as
                                    // ResponseModel unchanged, so this is an ordinary checked
                                    // cast, and cast(null) returns null.
                                    ResponseModel responseModel = (ResponseModel) Primitives.wrap(ResponseModel.class).cast(parsed);
                                    if (responseModel != null)
                                        Toast.makeText(context, "Refresh Token : " + responseModel.getMessage(), Toast.LENGTH_SHORT).show();
                                    else
                                        Toast.makeText(context, "Something Went Wrong.!!", Toast.LENGTH_SHORT).show();
                                } catch (com.google.gson.JsonParseException e) {
                                    Toast.makeText(context, "Something Went Wrong.!!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, "Something Went Wrong.!!", Toast.LENGTH_SHORT).show();
                            }
                            // Every error path in case 3 ends here, so the observer gets null
                            // whichever message was shown.
                            liveData.setValue(null);

                        }

                        break;
                    }
                    case 4: {
                        // Cases 0, 2, 4, 8, 9 and 12 all expect a ResponseModel body, so a change
                        // to that model affects all six request types.
                        if (response.raw().isSuccessful())
                            liveData.setValue((ResponseModel) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 5: {
                        // Cases 5 and 14 both expect a ModelDataResponse body.
                        if (response.raw().isSuccessful())
                            liveData.setValue((ModelDataResponse) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 6: {
                        // The raw List cast checks only that the body is some List, not its
                        // element type, so a wrong element type shows up later where the elements
                        // are read. Cases 6, 15 to 18, 25 and 26 use this same cast.
                        if (response.raw().isSuccessful())
                            liveData.setValue((List) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 7: {
                        // A 204 or 205 reply counts as successful, but Retrofit gives it a null
                        // body. The cast of null succeeds, so the observer gets null, the same
                        // value an error would give.
                        if (response.raw().isSuccessful())
                            liveData.setValue((ModelHoliday) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 8: {
                        if (response.raw().isSuccessful())
                            liveData.setValue((ResponseModel) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 9: {
                        if (response.raw().isSuccessful())
                            liveData.setValue((ResponseModel) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 10: {
                        // Like every typed case, this works only if the call behind requestType 10
                        // declares ModelWeekday, or a subclass of it, as its body type.
                        if (response.raw().isSuccessful())
                            liveData.setValue((ModelWeekday) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 11: {
                        if (response.raw().isSuccessful())
                            liveData.setValue((ModelAbsenceList) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 12: {
                        if (response.raw().isSuccessful())
                            liveData.setValue((ResponseModel) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 13: {
                        // A 2xx reply publishes the ModelPaymentParams body without checking it
                        // for null, unlike case 3.
                        if (response.raw().isSuccessful())
                            liveData.setValue((ModelPaymentParams) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 14: {
                        if (response.raw().isSuccessful())
                            liveData.setValue((ModelDataResponse) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 15: {
                        if (response.raw().isSuccessful())
                            liveData.setValue((List) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 16: {
                        if (response.raw().isSuccessful())
                            liveData.setValue((List) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 17: {
                        if (response.raw().isSuccessful())
                            liveData.setValue((List) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 18: {
                        if (response.raw().isSuccessful())
                            liveData.setValue((List) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 19: {
                        // The ModelMeetingConfig body passes through without any field checks;
                        // validating it is left to the observer.
                        if (response.raw().isSuccessful())
                            liveData.setValue((ModelMeetingConfig) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 20: {
                        if (response.raw().isSuccessful())
                            liveData.setValue((ModelSchoolPost) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 21: {
                        if (response.raw().isSuccessful())
                            liveData.setValue((ModelSchoolPost) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 22: {
                        // Case 22 gets a summary type and case 23 a details type; the two are
                        // separate request types with separate model classes.
                        if (response.raw().isSuccessful())
                            liveData.setValue((ModelSchoolUsersSummary) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 23: {
                        if (response.raw().isSuccessful())
                            liveData.setValue((ModelSchoolUserDetails) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                    case 24: {
                        // Casting to ArrayList is stricter than the List cases: a body that is
                        // some other List implementation throws ClassCastException. The default
                        // branch uses the same cast.
                        if (response.raw().isSuccessful())
                            liveData.setValue((ArrayList) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }
                    case 25: {
                        if (response.raw().isSuccessful())
                            liveData.setValue((List) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }
                    case 26: {
                        if (response.raw().isSuccessful())
                            liveData.setValue((List) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }

                        break;
                    }

                    case 27: {
                        if (response.raw().isSuccessful())
                            liveData.setValue((ModelSchoolSale) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }

                        break;
                    }

                    case 28: {
                        // Case 28 is the highest case number; any larger requestType falls to the
                        // default branch below.
                        if (response.raw().isSuccessful())
                            liveData.setValue((ModelSchoolVehicleDetails) response.body());

                        else {
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }

                        break;
                    }

                    default: {
                        // Any requestType outside 0 to 28 lands here, so it must come from a call
                        // whose body is an ArrayList, or null.
                        if (response.raw().isSuccessful())
                            liveData.setValue((ArrayList) response.body());

                        else {
                            // This error handling is the same as in the numbered cases: the error
                            // body goes to AppUtils.showErrorToast and null is published.
                            AppUtils.showErrorToast(context, response.errorBody());
                            liveData.setValue(null);
                        }
                        break;
                    }

                }

            }

        }
