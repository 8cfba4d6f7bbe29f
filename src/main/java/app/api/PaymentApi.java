package app.api;

import Zd.a_2;
import Zd.f_2;
import Zd.o_2;
import Zd.s_2;
import Zd.t_2;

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
import com.google.gson.l_2;
import com.google.gson.r_2;

import java.util.List;

import Wd.d_2;

/**
 * Payment, invoice and voucher endpoints. Paths resolve against the root api base set in
 * ApiClient.getPaymentApi, not against a module base.
 */
public interface PaymentApi {
    @f_2("payments")
    d_2<List<ModelPayment>> getPayments(@t_2("username") String username);

    @f_2("payments/ledger")
    d_2<List<ModelLedger>> getLedger(@t_2("username") String username);

    @f_2("payments/school")
    d_2<List<ModelLedger>> getSchoolPayments(@t_2("date") String date);

    /**
     * id fills the path, while module and code go alongside as t_2 values.
     */
    @f_2("payments/methods/{id}")
    d_2<ModelPaymentParams> getPaymentMethods(@s_2("id") String id, @t_2("module") String module, @t_2("code") String code);

    @f_2("invoices")
    d_2<List<ModelInvoice>> getInvoices(@t_2("username") String username, @t_2("status") String status);

    /**
     * module is a t_2 value, and the details travel as the a_2 argument.
     */
    @o_2("payments/update")
    d_2<ResponseModel> updatePayment(@t_2("module") String module, @a_2 ModelPaymentDetails params);

    /**
     * Paged by an int page. Unlike most calls here, it returns l_2 rather than a model class.
     */
    @f_2("payments/schools/balance")
    d_2<l_2> getSchoolBalance(@t_2("sales") String sales, @t_2("page") int page);

    @f_2("invoices/monthly")
    d_2<List<ModelInvoice>> getMonthlyInvoices(@t_2("type") String type, @t_2("date") String date,
                                                @t_2("yearGroup") String yearGroup, @t_2("status") String status);

    @f_2("vouchers")
    d_2<List<ModelVoucher>> getVouchers(@t_2("type") String type);

    @f_2("vouchers/discount/{code}")
    d_2<ModelVoucherDiscount> getVoucherDiscount(@s_2("code") String code);

    @f_2("vouchers/partner")
    d_2<ModelVoucherPartner> getPartnerVoucher();

    @f_2("vouchers/partner/referrals")
    d_2<l_2> getPartnerReferrals(@t_2("page") int page);

    /**
     * The voucher id is sent only in the path. No a_2 argument is attached.
     */
    @o_2("vouchers/{id}")
    d_2<ResponseModel> redeemVoucher(@s_2("id") String id);

    /**
     * Shares the vouchers/partner path with getPartnerVoucher. Only the o_2 annotation and the r_2
     * argument differ.
     */
    @o_2("vouchers/partner")
    d_2<ModelVoucherPartner> updatePartnerVoucher(@a_2 r_2 jsonObject);

    @f_2("vouchers/points")
    d_2<ModelVoucherPoints> getVoucherPoints();

    @f_2("invoices/incomeexpense")
    d_2<List<ModelInvoice>> getIncomeExpenseInvoices(@t_2("status") String status);

    @f_2("payments/balance")
    d_2<ModelDataResponse> getBalance(@t_2("username") String username);
}
