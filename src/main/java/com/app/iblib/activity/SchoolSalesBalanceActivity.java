/*
 * Shows a paged list of school sales for one user, whose name comes in as the "salesUser" extra.
 * onCreate inflates the layout, builds the binding, gets the VoucherPartnerViewModel and puts a
 * SaleAdapter, wrapped with a load-state footer, on the recycler view, but requests no data.
 * onResume starts observing the view model's school sales once, guarded by firstLoad. onDestroy
 * removes this activity's observers from the sales LiveData. salesUser must be set before the
 * first onResume, and onCreate sets it when extras are present.
 */
package com.app.iblib.activity;

import app.listeners.LectureResultMapper;
import app.listeners.ResultObserver;
import app.listeners.SchoolSalesBalanceListener;

import app.ui.list.ContactDiffCallback;
import app.ui.list.MultiViewAdapter;
import app.ui.list.LoadStateFooter;
import app.ui.list.SaleAdapter;

import app.binding.FragmentListBinding;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.app.iblib.utils.LCEERecyclerView;
import com.app.iblib.view_model.VoucherPartnerViewModel;
import com.bumptech.glide.c_2;

public class SchoolSalesBalanceActivity extends AppCompatActivity{
    public static final int emptyFlag=0;
    public final SchoolSalesBalanceActivity activity=this;
    public FragmentListBinding binding;
    public String salesUser;

    /**
     * Stays true until the first onResume subscribes, so coming back to the screen does not add a
     * second observer to the sales data.
     */
    public boolean firstLoad = true;

    public SaleAdapter salesAdapter;
    public VoucherPartnerViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558483, null, false);
        LCEERecyclerView recyclerView = (LCEERecyclerView) c_2.d(2131362929, view);
        // If the inflated layout has no recycler view, creation stops here with a
        // NullPointerException that names the resource, instead of failing later on first use.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362929)));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new FragmentListBinding(root, recyclerView);
        setContentView(root);

        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        // Taken from the activity's ViewModelStore, so the same instance is returned after a
        // configuration change.
        viewModel = new ViewModelProvider(store, factory, extras).get(VoucherPartnerViewModel.class);

        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("School Dues");
        }

        Bundle bundle = this.getIntent().getExtras();
        // With no extras or an empty bundle, salesUser stays null and is passed as null to
        // loadSchoolSales.
        if(bundle!=null&&!bundle.isEmpty()){
            salesUser = bundle.getString("salesUser");
        }

        SchoolSalesBalanceListener schoolSalesBalanceListener = new SchoolSalesBalanceListener(activity);
        SchoolSalesBalanceListener listener = new SchoolSalesBalanceListener(activity);

        MultiViewAdapter multiViewAdapter = new MultiViewAdapter(activity,listener);
        salesAdapter = new SaleAdapter(activity,schoolSalesBalanceListener, new ContactDiffCallback(15));
        // The layout mode is set before the adapter is placed on the recycler view, and
        // notifyDataSetChanged makes any rows already bound rebind with it.
        salesAdapter.layoutMode = 2;
        salesAdapter.notifyDataSetChanged();
        // The footer adapter is built around multiViewAdapter, so load progress and load errors
        // appear after the last sale row.
        binding.recyclerView.getRecyclerView().setAdapter(salesAdapter.withLoadStateFooter(new LoadStateFooter(multiViewAdapter)));
        salesAdapter.addLoadStateListener(new LectureResultMapper(this, 4));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes every observer owned by this activity from the LiveData that the view model
        // returns for salesUser.
        viewModel.loadSchoolSales(salesUser).removeObservers(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Treats the action bar's Up arrow like Back by finishing this activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sales are only loaded on the first resume
        if(firstLoad){
            viewModel.loadSchoolSales(salesUser).observe(this, new ResultObserver(20, this));
            firstLoad = false;
        }
    }
}
