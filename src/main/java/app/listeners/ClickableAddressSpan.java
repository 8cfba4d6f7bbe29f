/*
 * Makes part of a text clickable. Modes 0 and 1 split a school sale's address at its first comma
 * and open the sales search, filtered by area (the part before the comma) or by city (the part
 * after it). Any other mode treats the target as an OtpResendTimer and asks for a fresh one-time
 * password.
 */
package app.listeners;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.app.iblib.activity.SchoolSaleDetailsActivity;
import com.app.iblib.activity.SchoolSalesSearchActivity;

import app.ui.AppUtils;

public final class ClickableAddressSpan extends ClickableSpan {

    public final Object target;

    public final int mode;

    public ClickableAddressSpan(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            SchoolSaleDetailsActivity activity = (SchoolSaleDetailsActivity) target;
            String saleAddress = activity.schoolSale.getAddress();
            // For an address such as "North Park, Riverton" the area query becomes "North Park".
            String area = saleAddress.substring(0, saleAddress.indexOf(","));
            Bundle bundle = new Bundle();
            bundle.putString("school_sales_search_type", "Area");
            bundle.putString("school_sales_search_query", area);
            AppUtils.openActivityWithBundle(activity.activity, SchoolSalesSearchActivity.class, bundle);
        } else if (mode == 1) {
            SchoolSaleDetailsActivity activity = (SchoolSaleDetailsActivity) target;
            String saleAddress = activity.schoolSale.getAddress();
            // Adding 2 skips both the comma and the space after it, so "North Park, Riverton"
            // gives "Riverton".
            String city = saleAddress.substring(saleAddress.indexOf(",") + 2);
            Bundle bundle = new Bundle();
            bundle.putString("school_sales_search_type", "City");
            bundle.putString("school_sales_search_query", city);
            AppUtils.openActivityWithBundle(activity.activity, SchoolSalesSearchActivity.class, bundle);
        } else {
            OtpResendTimer presenter = (OtpResendTimer) target;
            // The requested flag is cleared before validation so that requestOtp can run again;
            // the request is only sent when the phone number passes validatePhone.
            presenter.activity.otpRequested = false;
            if (presenter.activity.validatePhone())
                presenter.activity.requestOtp();
        }
    }
}
