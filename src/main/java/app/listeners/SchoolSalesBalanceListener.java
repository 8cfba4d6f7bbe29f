/*
 * Handles sale clicks and pull-to-refresh on the school sales balance screen. A clicked sale is
 * reduced to its id and name in a ModelDataResponse. That object is put into an intent for
 * BillingsActivity under the username key. A refresh asks the sales adapter to reload.
 */
package app.listeners;

import android.content.Intent;

import com.app.iblib.activity.BillingsActivity;
import com.app.iblib.activity.SchoolSalesBalanceActivity;
import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelSchoolSale;

import app.ui.list.SaleClickListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class SchoolSalesBalanceListener implements SaleClickListener, OnRefreshListener
{
	public final SchoolSalesBalanceActivity activity;
	
	public SchoolSalesBalanceListener(SchoolSalesBalanceActivity activity)
	{ this.activity = activity; }
	
	@Override
	public final void onSaleClick(ModelSchoolSale ms)
	{
		SchoolSalesBalanceActivity host = activity;
		ModelDataResponse data = new ModelDataResponse(ms.getId(), ms.getName());
		
		Intent it = new Intent(host.activity, BillingsActivity.class);
		it.putExtra("username", data);
		host.startActivity(it);
	}
	
	@Override
	public final void onRefresh()
	{
		activity.salesAdapter.refresh();
	}
}
