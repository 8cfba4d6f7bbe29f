/*
 * Feeds the school sale details screen from LiveData results. Modes 0 and 1 store a returned sale
 * and call onResume to redraw. Mode 2 fires after a comment is posted: it clears the message box,
 * refreshes the list, posts a scroll and marks the screen's result as updated. Any other mode
 * hands paging data to the list adapter.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.SchoolSaleDetailsActivity;
import com.app.iblib.model.ModelSchoolSale;
import com.google.android.material.textfield.TextInputEditText;

import app.reactnative.packages.ScrollRunnable;

import java.util.List;

public final class SaleDetailsObserver implements Observer<Object> {

    public final SchoolSaleDetailsActivity activity;

    public SaleDetailsObserver(SchoolSaleDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;

    @Override
    public void onChanged(Object result) {
        if (mode == 0) {
            ModelSchoolSale modelSchoolSale = (ModelSchoolSale) result;
            if (modelSchoolSale != null) {
                activity.schoolSale = modelSchoolSale;
                activity.onResume();
            }
        } else if (mode == 1) {
            ModelSchoolSale modelSchoolSale = (ModelSchoolSale) result;
            if (modelSchoolSale != null) {
                activity.schoolSale = modelSchoolSale;
                activity.onResume();
            }
        } else if (mode == 2) {
            List contactList = (List) result;
            // Any non-null list counts as success; its contents are not read.
            if (contactList != null) {
                ((TextInputEditText) activity.binding.messageInput).setText("");
                // The scroll is posted to the RecyclerView, so it runs after the current work on
                // the main thread rather than during the refresh.
                activity.adapter.refresh();
                ((RecyclerView) activity.binding.recyclerView).post(new ScrollRunnable(13, activity));
                Intent intent = new Intent();
                intent.putExtra("school_sale_updated", true);
                // RESULT_OK with school_sale_updated is what SchoolSalesListener.onActivityResult
                // reads to set the sales list's firstLoad flag.
                activity.setResult(Activity.RESULT_OK, intent);
            }
        } else {
            // Hands the new page data to the list adapter.
            androidx.paging.PagingData pagingData = (androidx.paging.PagingData) result;
            activity.adapter.submitData(activity.getLifecycle(), pagingData);
        }
    }
}
