/*
 * Declares payment, invoice and voucher endpoints as Retrofit calls. ApiClient.getPaymentApi roots
 * them at the bare /api/ base, so "payments/ledger" resolves to .../api/payments/ledger. Most
 * calls map to model types; the two paged listings return a raw Gson JsonArray for the caller to
 * parse.
 */
package app.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelInvoice;
import com.app.iblib.model.ModelLedger;
import com.app.iblib.model.ModelPayment;
import com.app.iblib.model.ModelPaymentDetails;
import com.app.iblib.model.ModelPaymentParams;
import com.app.iblib.model.ModelVoucher;
import com.app.iblib.model.ModelVoucherDiscount;
import com.app.iblib.model.ModelVoucherPartner;
import com.app.iblib.model.ModelVoucherPoints;
import com.app.iblib.model.ResponseModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;

public interface PaymentApi {
    @GET("payments")
    Call<List<ModelPayment>> getPayments(@Query("username") String username);

    @GET("payments/ledger")
    Call<List<ModelLedger>> getLedger(@Query("username") String username);

    @GET("payments/school")
    Call<List<ModelLedger>> getSchoolPayments(@Query("date") String date);

    /**
     * id fills the path segment; module and code are query parameters, and Retrofit drops either
     * one when it is passed as null.
     */
    @GET("payments/methods/{id}")
    Call<ModelPaymentParams> getPaymentMethods(@Path("id") String id, @Query("module") String module, @Query("code") String code);

    @GET("invoices")
    Call<List<ModelInvoice>> getInvoices(@Query("username") String username, @Query("status") String status);

    @POST("payments/update")
    Call<ResponseModel> updatePayment(@Query("module") String module, @Body ModelPaymentDetails params);

    /**
     * page is a primitive int, so every request carries it, while a null sales value is left out.
     */
    @GET("payments/schools/balance")
    Call<JsonArray> getSchoolBalance(@Query("sales") String sales, @Query("page") int page);

    @GET("invoices/monthly")
    Call<List<ModelInvoice>> getMonthlyInvoices(@Query("type") String type, @Query("date") String date,
                                                @Query("yearGroup") String yearGroup, @Query("status") String status);

    @GET("vouchers")
    Call<List<ModelVoucher>> getVouchers(@Query("type") String type);

    @GET("vouchers/discount/{code}")
    Call<ModelVoucherDiscount> getVoucherDiscount(@Path("code") String code);

    @GET("vouchers/partner")
    Call<ModelVoucherPartner> getPartnerVoucher();

    @GET("vouchers/partner/referrals")
    Call<JsonArray> getPartnerReferrals(@Query("page") int page);

    /**
     * A POST with no body, so the voucher id in the path is the whole request.
     */
    @POST("vouchers/{id}")
    Call<ResponseModel> redeemVoucher(@Path("id") String id);

    /**
     * The body is a free-form JsonObject written by the shared Gson converter, so its field names
     * are whatever the caller puts in.
     */
    @POST("vouchers/partner")
    Call<ModelVoucherPartner> updatePartnerVoucher(@Body JsonObject jsonObject);

    @GET("vouchers/points")
    Call<ModelVoucherPoints> getVoucherPoints();

    @GET("invoices/incomeexpense")
    Call<List<ModelInvoice>> getIncomeExpenseInvoices(@Query("status") String status);

    @GET("payments/balance")
    Call<ModelDataResponse> getBalance(@Query("username") String username);
}
