/*
 * Handles sale clicks and pull-to-refresh on the school sales search screen. A clicked sale is
 * passed whole, as a parcelable under school_sale, to the sale details screen. A refresh asks the
 * sales adapter to reload its data.
 */
package app.listeners;

import android.os.Bundle;

import com.app.iblib.activity.SchoolSaleDetailsActivity;
import com.app.iblib.activity.SchoolSalesSearchActivity;
import com.app.iblib.model.ModelSchoolSale;

import app.ui.AppUtils;
import app.ui.list.SaleClickListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class SchoolSalesSearchListener implements SaleClickListener, OnRefreshListener
{
	public final SchoolSalesSearchActivity activity;
	
	public SchoolSalesSearchListener(SchoolSalesSearchActivity activity)
	{ this.activity = activity; }
	
	@Override
	public final void onSaleClick(ModelSchoolSale ms)
	{
		SchoolSalesSearchActivity host = activity;
		Bundle b = new Bundle();
		b.putParcelable("school_sale", ms);
		AppUtils.openActivityWithBundle(host.activity, SchoolSaleDetailsActivity.class, b);
	}
	
	@Override
	public final void onRefresh()
	{
		activity.salesAdapter.refresh();
	}
}
