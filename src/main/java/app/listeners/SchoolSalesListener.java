/*
 * Handles user actions on the school sales list screen. A picked date opens the sales search for
 * that next follow-up date, limited to the chosen sales user if one is set. Picking a user name or
 * Show All sets or clears that user, updates the subtitle, and reruns onResume with firstLoad set.
 * Tapping a sale opens its details for a result, and that result's school_sale_updated flag is
 * copied into firstLoad; swipe-to-refresh refreshes the adapter.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import com.app.iblib.activity.SchoolSaleDetailsActivity;
import com.app.iblib.activity.SchoolSalesActivity;
import com.app.iblib.activity.SchoolSalesSearchActivity;
import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelSchoolSale;

import app.ui.AppUtils;
import app.ui.DateSelectionListener;
import app.ui.list.SaleClickListener;
import app.ui.list.StringSelectionListener;

import java.time.LocalDate;
import java.util.Objects;

public final class SchoolSalesListener implements DateSelectionListener, StringSelectionListener,
        ActivityResultCallback, SaleClickListener, OnRefreshListener {

    public final SchoolSalesActivity activity;

    public SchoolSalesListener(SchoolSalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(LocalDate localDate) {
        SchoolSalesActivity activity = this.activity;
        Bundle bundle = new Bundle();
        bundle.putString("school_sales_search_query", localDate.toString());
        bundle.putString("school_sales_search_type", "NextFollowupDate");
        // The user key is left out of the bundle when no sales user is chosen.
        if (AppUtils.isNotEmpty(activity.salesUser)) {
            bundle.putString("school_sales_search_User", activity.salesUser);
        }
        AppUtils.openActivityWithBundle(activity.owner, SchoolSalesSearchActivity.class, bundle);
    }

    @Override
    public void onStringSelected(String item) {
        SchoolSalesActivity activity = this.activity;
        if ("Show All".equals(item)) {
            activity.salesUser = null;
            androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
            Objects.requireNonNull(actionBar);
            actionBar.setSubtitle(null);
        } else {
            // The user list is shown after the leading "Show All" entry.
            int tabPosition = activity.searchResults.indexOf(item) - 1;
            // The offset maps a picked name at searchResults index 3 to salesList index 2.
            ModelDataResponse selectedSales = (ModelDataResponse) activity.salesList.get(tabPosition);
            // The record's data becomes salesUser, while its response text is shown as the
            // subtitle.
            activity.salesUser = selectedSales.getData();
            androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
            Objects.requireNonNull(actionBar);
            actionBar.setSubtitle(selectedSales.getResponse());
        }
        activity.invalidateOptionsMenu();
        // Closes the shared popup window, if one is open, after a choice.
        PopupWindow result = AppUtils.popupWindow;
        if (result != null) {
            result.dismiss();
        }
        // firstLoad is set before onResume is called directly; it is the same flag that a details
        // result writes.
        activity.firstLoad = true;
        activity.onResume();
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult result1 = (ActivityResult) result;
        SchoolSalesActivity activity = this.activity;
        // Any other result code, such as RESULT_CANCELED after back navigation, leaves firstLoad
        // unchanged.
        if (result1.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result1.getData();
            // RESULT_OK with no data intent throws here.
            Objects.requireNonNull(intent);
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // A result without the flag sets firstLoad to false.
                activity.firstLoad = extras.getBoolean("school_sale_updated", false);
            }
        }
    }

    @Override
    public void onRefresh() {
        activity.adapter.refresh();
    }

    @Override
    public void onSaleClick(ModelSchoolSale modelSales) {
        SchoolSalesActivity activity = this.activity;
        Intent intent = new Intent(activity.owner, SchoolSaleDetailsActivity.class);
        intent.putExtra("school_sale", modelSales);
        // Started for a result so that onActivityResult receives the school_sale_updated flag.
        activity.activityResultLauncher.launch(intent);
    }
}
